/*
 * Checks the start path without DriverScreens.run. The shipped config is loaded, MainUi is opened,
 * and a queued task inspects the desktop and then throws to leave the event loop. A second test
 * checks the picture list that the config load fills.
 */
package com.elnenia.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.junit.Test;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.ui.bar.ButtonBar;

public class LoginUiTest {

	/** LoginUi's path: the shipped config, then MainUi with the desktop and its module buttons. */
	@Test
	public void startShowsDesktopWithOneButtonPerModule() {
		Display display = Display.getDefault();
		// modules is static, so it is emptied before the reload to avoid counting modules twice.
		DriverFinal.modules.clear();
		DriverFinal.initializeConfig();
		// Filled on the UI thread while open() is running, and read only after open() has
		// returned.
		List<Integer> counts = new ArrayList<Integer>();
		display.asyncExec(() -> {
			DesktopUi desktop = (DesktopUi) MainUi.scrolled.getContent();
			// Counts the ButtonBar grandchildren of each desktop child. Children without any
			// ButtonBar are skipped, so the list has one entry per group of buttons.
			for (Control child : desktop.getChildren()) {
				int buttons = 0;
				if (child instanceof Composite)
					for (Control grandChild : ((Composite) child).getChildren())
						if (grandChild instanceof ButtonBar)
							buttons++;
				if (buttons > 0)
					counts.add(buttons);
			}
			throw new IllegalStateException("leave the event loop");
		});
		new MainUi().open(display);
		// Disposing the window lets later tests open a fresh MainUi.
		MainUi.scrolled.getShell().dispose();
		// four enabled driver modules, then the one system module
		assertEquals("[4, 1]", counts.toString());
	}

	/** The desktop pictures are the files listed from the driver picture folder. */
	@Test
	public void picturesAreTheDriverFolderFiles() {
		DriverFinal.pictures.clear();
		DriverFinal.initializeConfig();
		// The list must not be empty, otherwise the file check below would pass without checking
		// anything.
		assertFalse(DriverFinal.pictures.isEmpty());
		for (String picture : DriverFinal.pictures)
			assertTrue(picture, new File(picture).isFile());
	}
}
