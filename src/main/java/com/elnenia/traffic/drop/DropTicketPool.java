/*
 * Provides a drop-down for picking an account ticket pool. It mirrors the insurance picker but
 * binds to the ticketName, ticketStart, ticketLimit and ticketCurrent fields. The constructor
 * builds and creates the box. init takes a category and replaces the rows with those returned for
 * the current organization and user. A failed query is logged and leaves the box unchanged.
 */
package com.elnenia.traffic.drop;

import com.elnenia.basic.CommFinal;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.action.account.IItsTicketpool;
import com.elnenia.traffic.action.account.impl.ImpItsTicketpool;
import com.elnenia.traffic.model.ItsTicketpool;
import com.elnenia.widget.CDropBox;
import com.elnenia.util.log4j.LogUtil;
import com.elnenia.widget.grid.GridColumn;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class DropTicketPool extends Composite {
	public CDropBox droptext ;
	public DropTicketPool(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new FillLayout());
		List<GridColumn> columns = new ArrayList<GridColumn>();
		columns.add(new GridColumn("票据名称","ticketName",120));
		columns.add(new GridColumn("开始票号","ticketStart",120));
		columns.add(new GridColumn("结束票号","ticketLimit",120));
		columns.add(new GridColumn("当前票号","ticketCurrent",120));
		droptext = new CDropBox(this, columns, null,"ticketpoolSeq", 
				"ticketName",SWT.NONE);
		droptext.create();
	}
	
	public void init(String category){
		
		try {
			IItsTicketpool iItsTicketpool = new ImpItsTicketpool();
			// A new service object is made on each call, and the category string is passed through
			// as the third filter.
			List<ItsTicketpool> itsTicketpools = iItsTicketpool.queryValidByCustom(
					CommFinal.organize.getOrganizeSeq(),CommFinal.user.getUserCode(),category);
			droptext.setDataList(itsTicketpools);
		} catch (UserBusinessException e) {
			LogUtil.operLog(e, "E", true, true);
		}
	}

}
