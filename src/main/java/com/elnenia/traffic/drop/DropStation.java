/*
 * Wraps one CDropBox in a FillLayout composite, showing stationName in a 150-wide column, with
 * stationSeq and stationName passed as its two field names.
 */
package com.elnenia.traffic.drop;

import com.elnenia.widget.CDropBox;
import com.elnenia.widget.grid.GridColumn;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Drop-down of stations (destinations) by name; it has no loader yet.
 */
public class DropStation extends Composite {
	/**
	 * Public so callers can reach the box directly.
	 */
	public CDropBox droptext;

	public DropStation(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new FillLayout());
		droptext = new CDropBox(this, Arrays.asList(new GridColumn("站点名称", "stationName", 150)), null,
				"stationSeq", "stationName", SWT.NONE);
		droptext.create();
	}
}
