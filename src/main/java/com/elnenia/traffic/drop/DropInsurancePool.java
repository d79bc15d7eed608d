/*
 * Provides a drop-down for picking an insurance ticket pool. The constructor sets up four grid
 * columns bound to the insurance pool fields and creates the drop box. After that, init must be
 * called with a company sequence to load the rows. Rows come from queryValidByCustom, filtered by
 * the organization and user code held in CommFinal. If the query throws a business exception, it
 * is logged and the drop box keeps its earlier list.
 */
package com.elnenia.traffic.drop;

import com.elnenia.basic.CommFinal;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.action.insurance.IInsTicketpool;
import com.elnenia.traffic.action.insurance.impl.ImpInsTicketpool;
import com.elnenia.traffic.model.InsTicketpool;
import com.elnenia.widget.CDropBox;
import com.elnenia.util.log4j.LogUtil;
import com.elnenia.widget.grid.GridColumn;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class DropInsurancePool extends Composite {
	public CDropBox droptext ;
	public DropInsurancePool(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new FillLayout());
		List<GridColumn> columns = new ArrayList<GridColumn>();
		columns.add(new GridColumn("票据名称","insuranceName",120));
		columns.add(new GridColumn("开始票号","insuranceStart",120));
		columns.add(new GridColumn("结束票号","insuranceLimit",120));
		columns.add(new GridColumn("当前票号","insuranceCurrent",120));
		// The grid shows the insuranceName, insuranceStart, insuranceLimit and insuranceCurrent
		// properties, and the box is given the ticketpoolSeq and insuranceName property names.
		droptext = new CDropBox(this, columns, null,"ticketpoolSeq", 
				"insuranceName",SWT.NONE);
		droptext.create();
	}
	
	public void init(String companySeq){
		
		try {
			IInsTicketpool iInsTicketpool = new ImpInsTicketpool();
			// CommFinal.organize and CommFinal.user are read directly, so both must be set before
			// init runs.
			List<InsTicketpool> insTicketpools = iInsTicketpool.queryValidByCustom(
					CommFinal.organize.getOrganizeSeq(),CommFinal.user.getUserCode(),companySeq);
			droptext.setDataList(insTicketpools);
		} catch (UserBusinessException e) {
			LogUtil.operLog(e, "E", true, true);
		}
	}

}
