/*
 * Drives the terminal's UI from tests. run() reloads the DriverFinal config, points the usage log
 * at a per-process temp folder, queues the test steps on the SWT display and then opens MainUi,
 * whose event loop executes them. The steps end that loop by throwing, and run() rethrows whatever
 * the steps themselves threw. Screens are reached through the static MainUi.scrolled and
 * MainUi.shells, which every test shares. Controls are found by walking the widget tree and are
 * clicked by sending MouseDown straight to their listeners. Tests that write settings call
 * useCopyOfSettings before run() and restoreSettings after it.
 */
package com.elnenia.driver.ui;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.ui.bar.ButtonBar;
import com.elnenia.driver.ui.bar.RightBar;

/**
 * Test support: starts the terminal as LoginUi does and works its screens as a user does.
 * The usage log goes to a temporary folder.
 */
class DriverScreens {

	/**
	 * Like Runnable, but the steps may throw checked exceptions such as those from reflection.
	 */
	interface Steps {
		void run() throws Exception;
	}

	/**
	 * Captured at class load, before any test repoints CONFIG_FILE, so restoreSettings can always
	 * put the shipped path back.
	 */
	static final String SHIPPED_CONFIG = DriverFinal.CONFIG_FILE;

	/** The usage log of one test; emptied before each run and removed at exit. */
	private static final File LOG = new File(System.getProperty("java.io.tmpdir"), "driver-xmldata-" + ProcessHandle.current().pid());

	static {
		// The folder is emptied first because File.delete does not remove a non-empty directory.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			clearLog();
			LOG.delete();
		}));
	}

	private static void clearLog() {
		// listFiles returns null when the folder does not exist yet, which is the case before the
		// first log write.
		File[] files = LOG.listFiles();
		if (files != null)
			for (File file : files)
				file.delete();
	}

	/** Loads DriverFinal.CONFIG_FILE, opens MainUi and runs the steps inside its event loop. */
	static void run(Steps steps) throws Exception {
		// Both lists are static and outlive a test. They are emptied so that the reload starts
		// from nothing.
		DriverFinal.modules.clear();
		DriverFinal.pictures.clear();
		DriverFinal.initializeConfig();
		clearLog();
		// The log path is stored relative to the working directory; resolved against user.dir, it
		// leads back to LOG.
		DriverFinal.XMLDATA_FILE = Paths.get(System.getProperty("user.dir")).relativize(LOG.toPath()).toString();
		Display display = Display.getDefault();
		// The one-element array lets the lambda hand a failure back to this method.
		Throwable[] failure = new Throwable[1];
		// asyncExec only queues the task; it runs once the event loop inside open() starts
		// dispatching.
		display.asyncExec(() -> {
			try {
				steps.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
			// an exception leaves MainUi's event loop; closing its shell would end the JVM
			throw new IllegalStateException("leave the event loop");
		});
		// Blocks in MainUi's event loop until the steps' closing exception ends it. The lines
		// after it depend on open() returning at that point.
		new MainUi().open(display);
		// The window is disposed and the pop-up list cleared so that the next run starts with a
		// fresh shell and no stale pop-ups.
		MainUi.scrolled.getShell().dispose();
		MainUi.shells.clear();
		// Exceptions are rethrown as they are, so JUnit reports the step's own failure. A failed
		// assertion is an AssertionError and goes through the Error branch.
		if (failure[0] instanceof Exception)
			throw (Exception) failure[0];
		if (failure[0] != null)
			throw (Error) failure[0];
	}

	/** Points DriverFinal.CONFIG_FILE at a temporary copy of the shipped settings. */
	static File useCopyOfSettings() throws Exception {
		File copy = File.createTempFile("config_driver", ".xml");
		// createTempFile has already created an empty file, so the copy needs REPLACE_EXISTING to
		// overwrite it.
		Files.copy(new File(SHIPPED_CONFIG).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// From here on, every initializeConfig and every settings submit reads or writes the copy,
		// not the shipped file.
		DriverFinal.CONFIG_FILE = copy.getPath();
		return copy;
	}

	static void restoreSettings(File copy) {
		DriverFinal.CONFIG_FILE = SHIPPED_CONFIG;
		copy.delete();
	}

	/** Shows a screen as a module tile does (the driver screens sit behind the licence check). */
	static <T extends Composite> T show(Class<T> type) throws Exception {
		// The old content is disposed first so that later find calls cannot match widgets of the
		// previous screen.
		for (Control control : MainUi.scrolled.getChildren())
			control.dispose();
		// The screen class needs a public (ScrolledComposite, int) constructor; otherwise
		// getConstructor throws NoSuchMethodException.
		T screen = type.getConstructor(ScrolledComposite.class, int.class).newInstance(MainUi.scrolled, SWT.NONE);
		MainUi.scrolled.setContent(screen);
		return screen;
	}

	static Object content() {
		return MainUi.scrolled.getContent();
	}

	/** Presses the module tile (ButtonBar or RightBar) with this name, spaces ignored. */
	static void press(String name) {
		// Clicks the first tile whose subtree holds a CLabel that matches the name after text()
		// has removed spaces, so press("登录") also matches a label "登 录". If no tile matches, click
		// gets null and throws NullPointerException.
		click(find(MainUi.scrolled, c -> (c instanceof ButtonBar || c instanceof RightBar)
				&& find((Composite) c, l -> l instanceof CLabel && name.equals(text(l))) != null));
	}

	/** Presses the button with this name in the last opened pop-up. */
	static void pressInPopup(String name) {
		click(find(popup(), c -> c instanceof ButtonBar
				&& find((Composite) c, l -> l instanceof CLabel && name.equals(text(l))) != null));
	}

	static Shell popup() {
		// The most recently opened shell is last in the list. An empty list throws
		// IndexOutOfBoundsException.
		return MainUi.shells.get(MainUi.shells.size() - 1);
	}

	/** Clears the open on-screen keyboard, types the text and confirms. */
	static void type(String text) {
		Shell keyboard = popup();
		// Each character is a separate key label, so "渝F" clicks the key "渝" and then the key "F".
		click(label(keyboard, "清空"));
		for (char key : text.toCharArray())
			click(label(keyboard, String.valueOf(key)));
		click(label(keyboard, "确认"));
	}

	static CLabel label(Composite root, String text) {
		// Unlike press, this compares the text exactly, spaces included, which is why callers pass
		// "左 移".
		return (CLabel) find(root, c -> c instanceof CLabel && text.equals(((CLabel) c).getText()));
	}

	static void click(Control control) {
		// Only MouseDown listeners run, with an empty Event. Handlers bound to MouseUp or
		// Selection are not triggered.
		control.notifyListeners(SWT.MouseDown, new Event());
	}

	/**
	 * A depth-first search that returns the first match in creation order. The root itself is
	 * never tested.
	 */
	static Control find(Composite root, Predicate<Control> test) {
		for (Control child : root.getChildren()) {
			if (test.test(child))
				return child;
			if (child instanceof Composite) {
				Control found = find((Composite) child, test);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	static <T> List<T> all(Composite root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Control child : root.getChildren()) {
			// Disposed controls are skipped, and the search does not descend into a control that
			// matched.
			if (type.isInstance(child) && !child.isDisposed())
				found.add(type.cast(child));
			else if (child instanceof Composite)
				found.addAll(all((Composite) child, type));
		}
		return found;
	}

	/** A private field of a screen, read as the user sees it. */
	static Object field(Object owner, String name) throws Exception {
		// getDeclaredField looks only at the runtime class itself. A field declared in a
		// superclass throws NoSuchFieldException.
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field.get(owner);
	}

	static String text(Object control) throws RuntimeException {
		try {
			// getText is called by reflection, so this works for Text, Label and CLabel alike. All
			// spaces are removed, and a null text becomes "null".
			return String.valueOf(control.getClass().getMethod("getText").invoke(control)).replace(" ", "");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Runs the event loop until the condition holds or the time is up. */
	static boolean waitFor(BooleanSupplier condition, long millis) {
		Display display = Display.getDefault();
		long end = System.currentTimeMillis() + millis;
		// Events are pumped while waiting so that timers and async work can run. The final check
		// after the loop means a condition met at the deadline still counts.
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
			if (!display.readAndDispatch())
				display.sleep();
		return condition.getAsBoolean();
	}

	/** Closes the message box that the next step opens, as a user pressing Esc. */
	static void escapeNextMessageBox() {
		Display display = Display.getDefault();
		// The 500 ms delay lets the following step open its modal box first. The keys are posted
		// through the OS queue, which the box's own nested loop then reads.
		display.timerExec(500, () -> {
			for (int type : new int[] { SWT.KeyDown, SWT.KeyUp }) {
				Event key = new Event();
				key.type = type;
				key.keyCode = SWT.ESC;
				display.post(key);
			}
		});
	}
}
