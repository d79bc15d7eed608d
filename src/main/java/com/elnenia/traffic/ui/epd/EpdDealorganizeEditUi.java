/*
 * Shows one station record in a form and saves it through the IEpdDealorganize service. When
 * operType is "修改" the form starts from the grid's selected row, and OK updates that record and
 * replaces the row; any other operType starts from an empty record, and OK inserts it for the
 * current organisation and appends the record the service returns. validData builds a fresh record
 * from the fields each time, carrying over only the keys of the selected row. On a service failure
 * the error is logged and shown and the dialog stays open.
 */
package com.elnenia.traffic.ui.epd;

import com.elnenia.basic.CommFinal;
import com.elnenia.traffic.action.epd.IEpdDealorganize;
import com.elnenia.traffic.action.epd.impl.ImpEpdDealorganize;
import com.elnenia.traffic.comm.TraffFinal;
import com.elnenia.traffic.model.EpdDealorganize;
import com.elnenia.util.DateUtils;
import com.elnenia.util.log4j.LogUtil;
import com.elnenia.widget.MsgBox;
import com.elnenia.widget.grid.GridView;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 配载站添加/修改：“添加”为当前机构新增一条并显示在表格中，“修改”更新表格选中的行。
 */
public class EpdDealorganizeEditUi extends DealorganizeDialog {

	/**
	 * Also forms the title, such as "配载站修改"; only the exact text "修改" selects edit mode.
	 */
	private String operType;
	private GridView gridView;

	/**
	 * Created by createDialogArea and read by validData, so they exist only once the dialog is
	 * open.
	 */
	private Text txtOrganizeName;
	private Text txtOrganizeUrl;
	private Combo cboSendCar;
	private Combo cboSendDriver;
	private Combo cboSendSafe;
	private Combo cboReceiveCar;
	private Combo cboReceiveDriver;
	private Combo cboReceiveSafe;
	private Combo cboDealStatus;
	private Text txtRemark;

	public EpdDealorganizeEditUi(Shell parentShell, GridView gridView, String operType) {
		super(parentShell, "配载站" + operType, new Point(400, 400));
		this.gridView = gridView;
		this.operType = operType;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// 添加时为空白记录，修改时为选中的记录
		EpdDealorganize deal = "修改".equals(operType) ? (EpdDealorganize) gridView.getSelection()
				: new EpdDealorganize();
		Group group = createGroup(parent, "配载站信息");
		txtOrganizeName = text(group, "配载站名称:", deal.getOrganizeName());
		txtOrganizeUrl = text(group, "服务地址:", deal.getOrganizeUrl());
		// Each combo uses the same TraffFinal table that validData later hands to code, so the
		// selected index maps back to the stored code.
		cboSendCar = combo(group, "共享车辆信息:", TraffFinal.ARR_SENDCAR, deal.getSendCar());
		cboSendDriver = combo(group, "共享驾驶员信息:", TraffFinal.ARR_SENDDRIVER, deal.getSendDriver());
		cboSendSafe = combo(group, "共享安检信息:", TraffFinal.ARR_SENDSAFE, deal.getSendSafe());
		cboReceiveCar = combo(group, "接收车辆信息:", TraffFinal.ARR_RECEIVECAR, deal.getReceiveCar());
		cboReceiveDriver = combo(group, "接收驾驶员信息:", TraffFinal.ARR_RECEIVEDRIVER, deal.getReceiveDriver());
		cboReceiveSafe = combo(group, "接收安检信息:", TraffFinal.ARR_RECEIVESAFE, deal.getReceiveSafe());
		cboDealStatus = combo(group, "状态:", TraffFinal.ARR_DEAL_STATUS, deal.getDealStatus());
		txtRemark = text(group, "备注:", deal.getRemark());
		return group.getParent();
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// Cancel closes without saving anything.
		if (buttonId == 0) {
			close();
			return;
		}
		// A name of only spaces counts as empty; the warning returns without closing so the user
		// can correct it.
		if ("".equals(txtOrganizeName.getText().trim())) {
			MsgBox.warning(getShell(), "请输入配载站名称。");
			return;
		}
		try {
			EpdDealorganize deal = validData();
			IEpdDealorganize iEpdDealorganize = new ImpEpdDealorganize();
			// Update writes first and then replaces the grid row with the record built here;
			// insert instead adds the record that the service returns, not the one built here.
			if ("修改".equals(operType)) {
				iEpdDealorganize.update(deal, CommFinal.initConfig());
				gridView.updateRow(gridView.getSelectionIndex(), deal);
			} else {
				gridView.addRow(iEpdDealorganize.insert(deal, CommFinal.initConfig()));
			}
			close();
		} catch (Exception e) {
			LogUtil.operLog(e, "E", true, true);
		}
	}

	private EpdDealorganize validData() {
		// A new object is filled instead of the selected one, so the grid's row is unchanged until
		// update has succeeded.
		EpdDealorganize deal = new EpdDealorganize();
		if ("修改".equals(operType)) {
			EpdDealorganize selected = (EpdDealorganize) gridView.getSelection();
			// Copying both keys from the selected row makes update target that record and keep its
			// organisation.
			deal.setDealorganizeSeq(selected.getDealorganizeSeq());
			deal.setOrganizeSeq(selected.getOrganizeSeq());
		} else {
			// New records belong to the organisation held in CommFinal.organize.
			deal.setOrganizeSeq(CommFinal.organize.getOrganizeSeq());
		}
		deal.setOrganizeName(txtOrganizeName.getText().trim());
		deal.setOrganizeUrl(txtOrganizeUrl.getText().trim());
		deal.setSendCar(code(cboSendCar, TraffFinal.ARR_SENDCAR));
		deal.setSendDriver(code(cboSendDriver, TraffFinal.ARR_SENDDRIVER));
		deal.setSendSafe(code(cboSendSafe, TraffFinal.ARR_SENDSAFE));
		deal.setReceiveCar(code(cboReceiveCar, TraffFinal.ARR_RECEIVECAR));
		deal.setReceiveDriver(code(cboReceiveDriver, TraffFinal.ARR_RECEIVEDRIVER));
		deal.setReceiveSafe(code(cboReceiveSafe, TraffFinal.ARR_RECEIVESAFE));
		deal.setDealStatus(code(cboDealStatus, TraffFinal.ARR_DEAL_STATUS));
		deal.setRemark(txtRemark.getText().trim());
		// The update time is the local clock as yyyy-MM-dd HH:mm:ss.
		deal.setUpdateTime(DateUtils.getNow(DateUtils.FORMAT_LONG));
		return deal;
	}
}
