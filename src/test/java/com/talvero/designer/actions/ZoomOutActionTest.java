/*
 * Checks the zoom-out action of ZoomOutExample: its tool item's tooltip, that running it zooms
 * out, and that the action and its tool item turn off once the zoom reaches 25.
 */
package com.talvero.designer.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.Test;

import com.talvero.designer.ZoomOutExample;

public class ZoomOutActionTest {

	@Test
	public void runZoomsOutAndEnabledFollowsViewer() {
		Shell shell = new Shell(Display.getDefault());
		try {
			ZoomOutExample viewer = new ZoomOutExample(shell, SWT.NONE);
			ToolItem item = ((ToolBar) viewer.getChildren()[0]).getItem(0);
			// The tool item's data is the ActionContributionItem that made it, which gives the
			// action.
			IAction action = ((ActionContributionItem) item.getData()).getAction();
			assertEquals("Zoom out the report", item.getToolTipText());
			assertTrue(item.getEnabled());

			action.run();
			// Each step here lowers the zoom by 25: 75 after run, then 50, then 25.
			assertEquals(75, viewer.getZoom());

			viewer.zoomOut();
			assertTrue(action.isEnabled());
			viewer.zoomOut();
			assertEquals(25, viewer.getZoom());
			// At 25 the action turns off and the tool item follows it.
			assertFalse(action.isEnabled());
			assertFalse(item.getEnabled());
		} finally {
			shell.dispose();
		}
	}
}
