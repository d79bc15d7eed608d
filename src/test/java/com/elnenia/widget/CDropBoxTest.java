/*
 * Checks that CDropBox shows the chosen row's display property in its text while keeping the row's
 * key property as its value.
 */
package com.elnenia.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnenia.frame.Widgets;
import com.elnenia.frame.model.SamOrganize;
import com.elnenia.widget.grid.GridColumn;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.Test;

public class CDropBoxTest {

	private static SamOrganize organize(String seq, String name) {
		SamOrganize organize = new SamOrganize();
		organize.setOrganizeSeq(seq);
		organize.setOrganizeName(name);
		return organize;
	}

	@Test
	public void choosingARowShowsItsPropertyAndKeepsItsKey() {
		Shell shell = new Shell(Display.getDefault());
		try {
			// One column shows organizeName; organizeSeq is the key that is kept and organizeName
			// the text that is shown.
			CDropBox box = new CDropBox(shell, Arrays.asList(new GridColumn("名称", "organizeName", 100)), null,
					"organizeSeq", "organizeName", SWT.NONE);
			// create() is called before any data is set.
			box.create();
			box.setDataList(Arrays.asList(organize("A1", "甲站"), organize("B2", "乙站")));
			// With no row chosen the key value is empty.
			assertEquals("", box.getKeyValue());
			// The second child opens the popup table.
			box.getChildren()[1].notifyListeners(SWT.Selection, null);
			Table table = Widgets.all(box.popup, Table.class).get(0);
			assertEquals(2, table.getItemCount());
			table.setSelection(1);
			// DefaultSelection on the selected row takes it: the text becomes 乙站, the key becomes
			// B2, and the popup is disposed.
			table.notifyListeners(SWT.DefaultSelection, null);
			assertEquals("乙站", box.txtShow.getText());
			assertEquals("B2", box.getKeyValue());
			assertTrue(box.popup.isDisposed());
		} finally {
			shell.dispose();
		}
	}
}
