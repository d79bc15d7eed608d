/*
 * Base for actions tied to one report viewer. Enablement comes from calculateEnabled(): it is
 * computed once at construction and again whenever the viewer notifies its listeners. run() hands
 * the work to runBusy() under a busy cursor.
 */
package com.talvero.designer.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;

import com.talvero.designer.IReportViewer;

/**
 * An action on a report viewer: it runs under a busy cursor and is enabled while
 * calculateEnabled() holds, checked again at each change of the viewer.
 */
public abstract class AbstractReportViewerAction extends Action {

	private final IReportViewer reportViewer;

	protected AbstractReportViewerAction(IReportViewer viewer) {
		reportViewer = viewer;
		// The listener is registered before the first setEnabled, so a change fired later is never
		// missed. Nothing in this class removes the listener.
		viewer.addReportViewerListener(() -> setEnabled(calculateEnabled()));
		setEnabled(calculateEnabled());
	}

	public IReportViewer getReportViewer() {
		return reportViewer;
	}

	@Override
	public void run() {
		// Display.getCurrent() is the display of the calling thread, so run() has to be called on
		// the UI thread.
		BusyIndicator.showWhile(Display.getCurrent(), this::runBusy);
	}

	protected abstract void runBusy();

	protected abstract boolean calculateEnabled();
}
