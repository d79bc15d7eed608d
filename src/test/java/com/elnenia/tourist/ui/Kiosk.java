/*
 * Base class for the kiosk screen tests. setUpKiosk points TouristFinal at a temporary copy of the
 * settings file and at a fresh data folder, reloads the settings, and builds a shell holding
 * MainUi's clock label and scrolled area. tearDownKiosk disposes every popup and the shell,
 * deletes the folder and the copy, and restores both paths. In between, tests open a screen into
 * the scrolled area, press labels by text with MouseDown events, type through the on-screen
 * keyboard popup, and read private fields by reflection. MainUi's statics and TouristFinal's paths
 * are shared by every test.
 */
package com.elnenia.tourist.ui;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.basic.XmldataFinal;
import com.elnenia.tourist.model.OperInfo;
import com.elnenia.util.DateUtils;
import com.service.comm.JsonUtil;

/**
 * Frame for the kiosk's screen tests: the settings from a temporary copy of config_tourist.xml,
 * the data files in a folder of their own, and a shell holding MainUi's scrolled area and clock
 * label, in which a screen is opened directly and worked as the administrator works it.
 */
public abstract class Kiosk {

	/**
	 * Captured when the class loads, before any test changes TouristFinal, so tearDownKiosk can
	 * restore the real paths.
	 */
	static final String CONFIG = TouristFinal.CONFIG_FILE;
	static final String XMLDATA = TouristFinal.XMLDATA_FILE;
	File config;
	Shell shell;

	@Before
	public void setUpKiosk() throws Exception {
		config = File.createTempFile("config_tourist", ".xml");
		Files.copy(Paths.get(CONFIG), config.toPath(), StandardCopyOption.REPLACE_EXISTING);
		TouristFinal.CONFIG_FILE = config.getPath();
		// nanoTime gives each test its own data folder; tearDownKiosk removes it.
		TouristFinal.XMLDATA_FILE = "xmldata/test-" + System.nanoTime();
		TouristFinal.modules.clear();
		TouristFinal.initializeConfig();
		shell = new Shell(Display.getDefault());
		shell.setLayout(new FillLayout(SWT.VERTICAL));
		MainUi.lbSysTime = new CLabel(shell, SWT.NONE);
		MainUi.scrolled = new ScrolledComposite(shell, SWT.NONE);
		shell.setSize(1280, 1000);
	}

	@After
	public void tearDownKiosk() throws Exception {
		// Iterates over a copy, so the loop is unaffected if disposing a popup changes
		// MainUi.shells.
		for (Shell pop : new ArrayList<Shell>(MainUi.shells))
			pop.dispose();
		MainUi.shells.clear();
		if (shell != null)
			shell.dispose();
		File folder = new File(TouristFinal.XMLDATA_FILE);
		// File.delete cannot remove a non-empty folder, so its files are deleted first. Only one
		// level is cleared.
		if (folder.isDirectory())
			for (File file : folder.listFiles())
				file.delete();
		folder.delete();
		config.delete();
		TouristFinal.CONFIG_FILE = CONFIG;
		TouristFinal.XMLDATA_FILE = XMLDATA;
	}

	/** Opens a screen in the scrolled area, as the buttons do. */
	<T extends Composite> T open(Class<T> screen) throws Exception {
		// A screen needs a public (ScrolledComposite, int) constructor; otherwise getConstructor
		// throws NoSuchMethodException.
		T ui = screen.getConstructor(ScrolledComposite.class, int.class).newInstance(MainUi.scrolled, SWT.NONE);
		MainUi.scrolled.setContent(ui);
		return ui;
	}

	static Control content() {
		return MainUi.scrolled.getContent();
	}

	static void press(Control control) {
		// Sends only MouseDown with an empty Event, so listeners that wait for MouseUp or read
		// coordinates see nothing useful.
		control.notifyListeners(SWT.MouseDown, new Event());
	}

	/** Presses the label showing the text (a button, a tile, a key) inside the composite. */
	static void press(Composite parent, String text) {
		Control label = find(parent, text);
		if (label == null)
			throw new AssertionError("no " + text);
		press(label);
	}

	/**
	 * Searches depth-first in child order and returns the first CLabel whose text matches exactly.
	 * Text held by other widget types is not searched.
	 */
	private static Control find(Composite parent, String text) {
		for (Control child : parent.getChildren()) {
			if (child instanceof CLabel && text.equals(((CLabel) child).getText()))
				return child;
			if (child instanceof Composite) {
				Control found = find((Composite) child, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** Opens the field's on-screen keyboard, types the text on its keys and confirms. */
	static void type(Control field, String text) {
		press(field);
		// The keyboard is taken to be the popup added last to MainUi.shells. 清空 first empties what
		// the field held. Each character is then pressed by its one-character key label, so a
		// character without a key throws AssertionError from press.
		Shell pop = MainUi.shells.get(MainUi.shells.size() - 1);
		press(pop, "清空");
		for (char c : text.toCharArray())
			press(pop, String.valueOf(c));
		press(pop, "确认");
	}

	static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the runtime class itself, not its superclasses, so the
		// name must be declared on the screen's own class.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static String message(Object screen) throws Exception {
		return ((CLabel) field(screen, "lbMessage")).getText();
	}

	/** Today's operation-log rows. */
	@SuppressWarnings("unchecked")
	static List<OperInfo> operRows() {
		// Reads only the OperInfo file keyed by today's short date.
		String json = XmldataFinal.readXml(TouristFinal.XMLDATA_FILE, OperInfo.class.getSimpleName(),
				DateUtils.getNow(DateUtils.FORMAT_SHORT));
		return new ArrayList<OperInfo>((java.util.Collection<OperInfo>) JsonUtil.convertArray(json, new OperInfo()));
	}
}
