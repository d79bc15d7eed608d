/*
 * Shows fare types in a CDropBox with code and name columns that fills this composite. The box
 * uses the same field names as EpdFaretype.
 */
package com.elnenia.traffic.drop;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.action.epd.impl.ImpEpdFaretype;
import com.elnenia.widget.CDropBox;
import com.elnenia.widget.grid.GridColumn;

import java.util.Arrays;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Drop-down listing fare types; data arrives only through initAll.
 */
public class DropFaretype extends Composite {
	public CDropBox droptext;

	public DropFaretype(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new FillLayout());
		droptext = new CDropBox(this, Arrays.asList(new GridColumn("票型编码", "faretypeCode", 70),
				new GridColumn("票型名称", "faretypeName", 100)), null, "faretypeSeq", "faretypeName", SWT.NONE);
		droptext.create();
	}

	/**
	 * Loads every fare type.
	 */
	public void initAll() {
		try {
			droptext.setDataList(new ImpEpdFaretype().queryByAll());
		} catch (UserBusinessException e) {
			// On a UserBusinessException the trace is printed and setDataList is skipped, so the
			// box keeps whatever list it had before.
			e.printStackTrace();
		}
	}
}
