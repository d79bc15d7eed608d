/*
 * Opens the shipped station, then a SellingBillUi titled 修改 on its shell, and checks that its
 * first two drop boxes list only the rows given to the current seller admin.
 */
package com.elnenia.traffic.ui.sale;

import static org.junit.Assert.assertEquals;

import com.elnenia.basic.CommFinal;
import com.elnenia.frame.Widgets;
import com.elnenia.traffic.ui.StationUi;
import com.elnenia.widget.CDropBox;

import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class SellingBillUiTest {

	@Test
	public void showsTheRollsOfTheCurrentSeller() throws Exception {
		// the shipped station (config_station.xml) and its seller admin, with the rolls station.sql gives them
		Shell shell = StationUi.open(Display.getDefault());
		try {
			assertEquals("admin", CommFinal.user.getUserCode());
			SellingBillUi billUi = new SellingBillUi(shell, "修改");
			// Without blocking, open() returns at once and the dialog's widgets can be read.
			billUi.setBlockOnOpen(false);
			billUi.open();
			List<CDropBox> drops = Widgets.all(billUi.getShell(), CDropBox.class);
			assertEquals(Arrays.asList("客票"), Widgets.dropRows(drops.get(0)));
			assertEquals(Arrays.asList("乘意险"), Widgets.dropRows(drops.get(1)));
		} finally {
			shell.dispose();
		}
	}
}
