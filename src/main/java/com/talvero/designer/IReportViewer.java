/*
 * Contract for report viewers: step the zoom down, report whether that is possible, and notify
 * listeners after changes.
 */
package com.talvero.designer;

/**
 * A component showing report pages, driven by the actions of its toolbar.
 */
public interface IReportViewer {

	void zoomOut();

	boolean canZoomOut();

	/**
	 * Adds a listener that is run after each change of the viewer's state (zoom, page), so that
	 * actions can follow it.
	 */
	void addReportViewerListener(Runnable listener);
}
