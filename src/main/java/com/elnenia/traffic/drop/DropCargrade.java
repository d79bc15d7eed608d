/*
 * Wraps a single CDropBox in a FillLayout composite so it fills the space the parent gives it,
 * with one 150-wide column showing cargradeName.
 */
package com.elnenia.traffic.drop;

import com.elnenia.widget.CDropBox;
import com.elnenia.widget.grid.GridColumn;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Drop-down of car grades by name; it has no loader yet.
 */
public class DropCargrade extends Composite {
	public CDropBox droptext;

	public DropCargrade(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new FillLayout());
		droptext = new CDropBox(this, Arrays.asList(new GridColumn("车型", "cargradeName", 150)), null,
				"cargradeSeq", "cargradeName", SWT.NONE);
		// Called last, once the columns and field names have been passed in.
		droptext.create();
	}
}
