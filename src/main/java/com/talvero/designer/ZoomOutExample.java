/*
 * Runnable SWT demo of ZoomOutAction. The composite owns a zoom index into a fixed table and a
 * list of listeners. zoomOut moves the index down one step and runs every listener, and one of
 * those listeners redraws the page canvas. The paint listener reads getZoom to scale a blank page
 * and label it.
 */
package com.talvero.designer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

import com.talvero.designer.actions.ZoomOutAction;

/**
 * Example host of ZoomOutAction: a viewer drawing one blank report page at its zoom level, under a
 * toolbar holding the action. It starts at 100% and zooms out in steps down to 25%.
 */
public class ZoomOutExample extends Composite implements IReportViewer {

	/**
	 * Zoom percentages in ascending order; zoomIndex picks one, so lower indexes mean smaller
	 * pages.
	 */
	private static final int[] ZOOMS = { 25, 50, 75, 100 };

	/**
	 * Starts at the last entry, 100%.
	 */
	private int zoomIndex = ZOOMS.length - 1;
	private final List<Runnable> listeners = new ArrayList<Runnable>();

	public ZoomOutExample(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout());
		ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
		toolBarManager.createControl(this);
		ActionContributionItem zoomOut = new ActionContributionItem(new ZoomOutAction(this));
		zoomOut.setMode(ActionContributionItem.MODE_FORCE_TEXT); // the icons are blank 1x1 images
		toolBarManager.add(zoomOut);
		// Forces the toolbar items to be created or refreshed now that the action has been added.
		toolBarManager.update(true);
		Canvas page = new Canvas(this, SWT.BORDER);
		page.setLayoutData(new GridData(GridData.FILL_BOTH));
		page.addPaintListener(e -> {
			int zoom = getZoom();
			e.gc.setBackground(e.display.getSystemColor(SWT.COLOR_WHITE));
			// Integer arithmetic scales an A4-shaped 210 by 297 box. At 25%, 210*25/100 is 52 and
			// 297*25/100 is 74.
			e.gc.fillRectangle(10, 10, 210 * zoom / 100, 297 * zoom / 100);
			e.gc.drawText(zoom + "%", 14, 14);
		});
		// Redraw is triggered through the listener list, so any zoom change repaints the page.
		addReportViewerListener(page::redraw);
	}

	public int getZoom() {
		return ZOOMS[zoomIndex];
	}

	@Override
	public void zoomOut() {
		// At 25% the index is 0, so nothing changes and no listener runs.
		if (canZoomOut()) {
			zoomIndex--;
			listeners.forEach(Runnable::run);
		}
	}

	@Override
	public boolean canZoomOut() {
		return zoomIndex > 0;
	}

	@Override
	public void addReportViewerListener(Runnable listener) {
		listeners.add(listener);
	}

	public static void main(String[] args) {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		shell.setText("ZoomOutAction");
		shell.setLayout(new GridLayout());
		new ZoomOutExample(shell, SWT.NONE).setLayoutData(new GridData(GridData.FILL_BOTH));
		shell.setSize(300, 400);
		shell.open();
		// Standard SWT event loop: dispatch events until the shell is disposed, sleeping while the
		// queue is empty.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}
}
