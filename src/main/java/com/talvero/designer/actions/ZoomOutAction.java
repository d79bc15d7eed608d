/*
 * Toolbar action bound to one IReportViewer that asks the viewer to zoom out when run and stays
 * enabled only while canZoomOut reports true.
 */
package com.talvero.designer.actions;

import com.talvero.designer.IReportViewer;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Zoom out the report viewer.
 * 
 */
public class ZoomOutAction extends AbstractReportViewerAction {

	private static final ImageDescriptor ICON = ImageDescriptor.createFromFile(ZoomOutAction.class, "images/zoomminus.gif");
	/**
	 * Shown in place of ICON whenever calculateEnabled returns false.
	 */
	private static final ImageDescriptor DISABLED_ICON = ImageDescriptor.createFromFile(ZoomOutAction.class, "images/zoomminusd.gif");

	/**
	 * Constructor.
	 * 
	 * @param viewer a report viewer
	 */
	public ZoomOutAction(IReportViewer viewer) {
		super(viewer);
		setText(Messages.getString("ZoomOutAction.label")); //$NON-NLS-1$
		setToolTipText(Messages.getString("ZoomOutAction.tooltip")); //$NON-NLS-1$
		setImageDescriptor(ICON);
		setDisabledImageDescriptor(DISABLED_ICON);
	}

	@Override
	protected void runBusy() {
		getReportViewer().zoomOut();
	}
	
	@Override
	protected boolean calculateEnabled() {
		// The answer comes from the viewer on each call, so no zoom limit is cached here.
		return getReportViewer().canZoomOut();
	}
	
	
}
