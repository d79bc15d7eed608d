/*
 * Wraps a CDropBox that lists organizes by name and keeps organizeSeq as the chosen value. The box
 * starts without data and is filled only when initType is called.
 */
package com.elnenia.frame.drop;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.action.sam.impl.ImpSamOrganize;
import com.elnenia.widget.CDropBox;
import com.elnenia.widget.grid.GridColumn;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Drop-down listing organizes (stations) by name; data arrives only through initType.
 */
public class DropOrganize extends Composite {
	public CDropBox droptext;

	public DropOrganize(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new FillLayout());
		// One column, 机构名称 at width 150. organizeSeq is the value key and organizeName the display
		// key, both matching SamOrganize's property names.
		droptext = new CDropBox(this, Arrays.asList(new GridColumn("机构名称", "organizeName", 150)), null,
				"organizeSeq", "organizeName", SWT.NONE);
		droptext.create();
	}

	/**
	 * Loads the organizes of one type ("1" stations).
	 */
	public void initType(String type) {
		try {
			// Queries through ImpSamOrganize, so the data comes from whichever CONNECT_MODE is
			// active.
			droptext.setDataList(new ImpSamOrganize().queryByType(type));
		} catch (UserBusinessException e) {
			// A failed query is only printed. The box keeps whatever list it had before.
			e.printStackTrace();
		}
	}
}
