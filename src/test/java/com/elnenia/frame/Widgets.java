/*
 * Finds widgets for tests by walking the control tree. Buttons and shells are picked by their
 * text, drop-box rows are read by opening the box's pop-up, and modal dialogs are caught by
 * comparing the set of shells before and after an event, then closed.
 */
package com.elnenia.frame;

import com.elnenia.widget.CDropBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Test helper: the controls of a type under a composite, in creation order; a button by its text; a
 * shell by its title; the rows a drop box drops down; the title of the dialog a button opens.
 */
public class Widgets {

	public static <T extends Control> List<T> all(Composite parent, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Control child : parent.getChildren()) {
			// Unlike DriverScreens.all, this also descends into controls that matched and does not
			// skip disposed ones.
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Composite)
				found.addAll(all((Composite) child, type));
		}
		return found;
	}

	public static Button button(Composite parent, String text) {
		// Returns the first button with exactly this text in creation order, or null if there is
		// none.
		for (Button button : all(parent, Button.class))
			if (text.equals(button.getText()))
				return button;
		return null;
	}

	public static Shell shell(String title) {
		// Returns the first shell of the default display with exactly this title, or null if there
		// is none.
		for (Shell shell : Display.getDefault().getShells())
			if (title.equals(shell.getText()))
				return shell;
		return null;
	}

	/** Drops the box down, reads the first column of its rows and closes it again. */
	public static List<String> dropRows(CDropBox box) {
		// The box's first Button opens the drop-down. The new child shell of the box's shell is
		// taken as the pop-up, and its first Table holds the rows.
		Shell popup = newShell(box.getShell(), () -> all(box, Button.class).get(0).notifyListeners(SWT.Selection, new Event()));
		List<String> rows = new ArrayList<String>();
		for (TableItem item : all(popup, Table.class).get(0).getItems())
			rows.add(item.getText(0));
		// The pop-up is disposed so that the next dropRows call, or any other shell lookup, does
		// not find it.
		popup.dispose();
		return rows;
	}

	/** Clicks the button, which opens a modal dialog; returns the dialog's title and closes it. */
	public static String dialogTitle(Button button) {
		return dialogTitle(button, SWT.Selection);
	}

	/** Sends the control an event of the type, which opens a modal dialog; as above (null if none). */
	public static String dialogTitle(Control control, int type) {
		// The shells open before the event are recorded so that only the dialog can count as new.
		final Set<Shell> before = new HashSet<Shell>(Arrays.asList(control.getDisplay().getShells()));
		final String[] title = { null };
		// A modal dialog runs its own event loop, so this queued task runs while the dialog is
		// open. It reads the title and closes the dialog, which lets notifyListeners return.
		control.getDisplay().asyncExec(() -> {
			for (Shell shell : control.getDisplay().getShells())
				if (!before.contains(shell)) {
					title[0] = shell.getText();
					shell.close();
				}
		});
		// Blocks until the dialog closes. If no dialog opens, it returns at once and the title is
		// still null.
		control.notifyListeners(type, new Event());
		return title[0];
	}

	private static Shell newShell(Shell parent, Runnable action) {
		// parent.getShells() lists only the child shells of the parent, so the comparison finds a
		// pop-up that belongs to this window.
		Set<Shell> before = new HashSet<Shell>(Arrays.asList(parent.getShells()));
		action.run();
		for (Shell shell : parent.getShells())
			if (!before.contains(shell))
				return shell;
		return null;
	}
}
