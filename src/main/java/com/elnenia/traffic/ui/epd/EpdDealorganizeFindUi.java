/*
 * Collects a station search: a name and a status chosen from 全部 plus the first two TraffFinal
 * status entries. The caller opens the dialog, then reads getBtnId and, when it is 1, the two
 * conditions; the setters preset the fields before opening, and a reused instance shows the last
 * accepted conditions.
 */
package com.elnenia.traffic.ui.epd;

import com.elnenia.traffic.comm.TraffFinal;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 配载站查询条件：名称、状态（"" 为全部）；确定时 getBtnId() 为 1。
 */
public class EpdDealorganizeFindUi extends DealorganizeDialog {

	// 状态条件：首项为全部
	private static final String[][] STATUS = { { "", "全部" }, TraffFinal.ARR_DEAL_STATUS[0],
			TraffFinal.ARR_DEAL_STATUS[1] };

	/**
	 * Prefill the fields on open; changed only by OK or the setters.
	 */
	private String fOrganize = "";
	private String fDealStatus = "";
	/**
	 * Stays 0 until a button is pressed.
	 */
	private int btnId = 0;

	private Text txtOrganize;
	private Combo cboDealStatus;

	public EpdDealorganizeFindUi(Shell parentShell) {
		super(parentShell, "配载站查询", new Point(320, 170));
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Group group = createGroup(parent, "查询条件");
		txtOrganize = text(group, "配载站名称:", fOrganize);
		cboDealStatus = combo(group, "状态:", STATUS, fDealStatus);
		return group.getParent();
	}

	@Override
	protected void buttonPressed(int buttonId) {
		btnId = buttonId;
		// Cancel leaves the kept conditions at their last accepted values.
		if (buttonId == 1) {
			fOrganize = txtOrganize.getText().trim();
			// For 全部 this gives "" from STATUS[0].
			fDealStatus = code(cboDealStatus, STATUS);
		}
		close();
	}

	public int getBtnId() {
		return btnId;
	}

	public String getfOrganize() {
		return fOrganize;
	}

	public void setfOrganize(String fOrganize) {
		this.fOrganize = fOrganize;
	}

	public String getfDealStatus() {
		return fDealStatus;
	}

	public void setfDealStatus(String fDealStatus) {
		this.fDealStatus = fDealStatus;
	}
}
