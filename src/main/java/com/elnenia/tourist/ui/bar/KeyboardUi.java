/*
 * Subclass whose constructor passes every argument straight to the drivers' keyboard. Its only
 * change is shells(), which points the keyboard at the kiosk's MainUi.shells.
 */
package com.elnenia.tourist.ui.bar;

import java.util.List;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

import com.elnenia.tourist.ui.MainUi;

/**
 * The kiosk's on-screen keyboard: the drivers' terminal's keyboard, whose shell leaves the kiosk's
 * list of open pop-ups when it closes.
 */
public class KeyboardUi extends com.elnenia.driver.ui.bar.KeyboardUi {

	public KeyboardUi(Shell parent, Object obj, String methodName, Control control, String title,
			boolean password, String type, int style) {
		super(parent, obj, methodName, control, title, password, type, style);
	}

	/**
	 * Returns the shared static list itself, not a copy, so whatever the superclass does to it
	 * lands in MainUi.shells.
	 */
	@Override
	protected List<Shell> shells() {
		return MainUi.shells;
	}
}
