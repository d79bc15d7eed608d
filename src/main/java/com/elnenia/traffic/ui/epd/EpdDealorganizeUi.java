/*
 * Lists the organizations that deal with this one (配载站) in a paged grid, with toolbar actions to
 * query, add, edit, delete and export. The constructor builds a bordered panel, then the toolbar
 * from the user's rights, then the grid. The grid and the wait helper reach this class's public
 * methods by name through obj, so renaming queryDealorganize or the *Method methods breaks those
 * bindings. The query dialog writes the filter fields, and queryDealorganize reads them to count
 * the matching rows and load one page.
 */
package com.elnenia.traffic.ui.epd;

import com.elnenia.basic.CallMethod;
import com.elnenia.basic.CommFinal;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamModuleRight;
import com.elnenia.traffic.action.epd.IEpdDealorganize;
import com.elnenia.traffic.action.epd.impl.ImpEpdDealorganize;
import com.elnenia.traffic.comm.TraffFinal;
import com.elnenia.traffic.model.EpdDealorganize;
import com.elnenia.util.log4j.LogUtil;
import com.elnenia.widget.BasicPanel;
import com.elnenia.widget.MsgBox;
import com.elnenia.widget.ThreadWaiting;
import com.elnenia.widget.grid.GridColumn;
import com.elnenia.widget.grid.GridConfig;
import com.elnenia.widget.grid.GridView;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;

public class EpdDealorganizeUi extends Composite{

	/**
	 * Always this; passed as the target object wherever a method is bound by name.
	 */
	private Object obj;
	private BasicPanel panel;
	private List<SamModuleRight> rights;
	private GridView gridView;
	
	/**
	 * Filters kept between query dialogs, starting empty, and passed to both the count and the
	 * page query.
	 */
	private String fOrganize = "";
	private String fDealStatus = "";
	
	public EpdDealorganizeUi(Composite parent, int style, List rights) {
		super(parent, style);
		this.setLayout(new FormLayout());
		obj = this;
		this.rights = rights;
		panel = new BasicPanel(this, SWT.BORDER);
		panel.setInput(false);
		panel.createPanel();
		FormData frmdata = new FormData();
		frmdata.top = new FormAttachment(0);
		frmdata.left = new FormAttachment(0);
		frmdata.right = new FormAttachment(100);
		frmdata.bottom = new FormAttachment(100);
		panel.setLayoutData(frmdata);

		// Toolbar and detail must come after createPanel, because both use panel.toolbar and
		// panel.detail.
		this.createToolbar();
		this.createDetail();
	}
	
	/**
	 * 工具栏生成
	 */
	private void createToolbar(){		
		panel.toolbar.setLayout(new RowLayout());
		CallMethod call = new CallMethod();
		// Buttons come from the rights list, with obj as the target; the rights name methods of
		// this class, as updateMethod's check shows.
		call.createBtnRight(obj,panel.toolbar,rights);
	}
	
	/**
	 * 创建详细信息
	 */
	private void createDetail(){		
		panel.detail.setLayout(new FormLayout());
		List<GridColumn> columns = new ArrayList<GridColumn>();
		
		columns.add(new GridColumn("配载站名称", "organizeName", 160));
		columns.add(new GridColumn("服务地址", "organizeUrl", 160));
		// These status columns take a TraffFinal array as an extra argument, unlike the plain text
		// columns.
		columns.add(new GridColumn("共享车辆信息", "sendCar", TraffFinal.ARR_SENDCAR, 110));
		columns.add(new GridColumn("共享驾驶员信息", "sendDriver", TraffFinal.ARR_SENDDRIVER, 110));
		columns.add(new GridColumn("共享安检信息", "sendSafe", TraffFinal.ARR_SENDSAFE, 110));
		columns.add(new GridColumn("接收车辆信息", "receiveCar", TraffFinal.ARR_RECEIVECAR, 110));
		columns.add(new GridColumn("接收驾驶员信息", "receiveDriver", TraffFinal.ARR_RECEIVEDRIVER, 110));
		columns.add(new GridColumn("接收安检信息", "receiveSafe", TraffFinal.ARR_RECEIVESAFE, 110));
		columns.add(new GridColumn("状态", "dealStatus", TraffFinal.ARR_DEAL_STATUS, 60));
		columns.add(new GridColumn("备注", "remark", 300));

		GridConfig gridConfig = new GridConfig();
		gridConfig.setCheck(false);
		gridConfig.setColumns(columns);
		gridConfig.setRightBos(rights);
		gridConfig.setObj(obj);
		
		gridView = new GridView(panel.detail,SWT.NULL);
		gridView.CreateTabel(gridConfig);
		// A double-click calls updateMethod by name, so it goes through the same rights check as
		// the toolbar button.
		gridView.bindMouseDoubleClick(obj, rights, "updateMethod");
		// A grid refresh, such as a page change, reruns queryDealorganize with the current
		// filters.
		gridView.bindRefresh(obj, "queryDealorganize");
		FormData frmdata = new FormData();
		frmdata.top = new FormAttachment(0);
		frmdata.left = new FormAttachment(0);
		frmdata.bottom = new FormAttachment(100);
		frmdata.right = new FormAttachment(100);
		gridView.setLayoutData(frmdata);
	}
	
	/**
	 * 查询方法，用于绑定
	 */
	public void queryMethod(){
		// The dialog opens with the last filters already filled in.
		EpdDealorganizeFindUi findUi = new EpdDealorganizeFindUi(this.getShell());
		findUi.setfOrganize(fOrganize);
		findUi.setfDealStatus(fDealStatus);
		findUi.open();
		// Only button id 1 commits the new filters and reloads; any other close keeps the old
		// filters and the grid unchanged.
		if(findUi.getBtnId() == 1){
			fOrganize = findUi.getfOrganize();
			fDealStatus = findUi.getfDealStatus();
			// Runs queryDealorganize by name with no arguments, inside the waiting helper.
			ThreadWaiting waiting = new ThreadWaiting(this, "queryDealorganize",
					new Class[] {}, new String[] {});
			waiting.task();
		}
	}
	
	public void queryDealorganize(){
		try{
			// The query runs once for each right named queryMethod: with none, nothing loads; with
			// two, it runs twice.
			for(int i=0; i<rights.size(); i++){
				if(rights.get(i).getRightMethod().equals("queryMethod")){
					// Paging window from the grid. For example, with start 20 and limit 20, the
					// second page of 20 rows is fetched.
					int start = gridView.getStart();
					int limit = gridView.getLimit();
					IEpdDealorganize dealorganizeDAO = new ImpEpdDealorganize();
					int total = dealorganizeDAO.queryCountByCustom(CommFinal.organize.getOrganizeSeq(), fOrganize, fDealStatus);
					// When the count is 0, the page query is skipped and the grid is cleared;
					// either way, the total is then set for the pager.
					if(total>0){
						List<EpdDealorganize> dealorganizes = dealorganizeDAO.queryPageByCustom(CommFinal.organize.getOrganizeSeq(),
								fOrganize, fDealStatus, start, limit);
						gridView.setDataList(dealorganizes);
					}else{
						gridView.removeAll();
					}
					gridView.setTotalCount(total);
				}
			}
		}catch(UserBusinessException ube){
			// Both catch branches log the same way.
			LogUtil.operLog(ube, "E", true, true);
		}catch(Exception e){
			LogUtil.operLog(e, "E", true, true);
		}
	}
	
	
	/**
	 * 添加方法，用于绑定
	 */
	public void addMethod(){
		// The add dialog gets gridView as an argument.
		EpdDealorganizeEditUi editUi = new EpdDealorganizeEditUi(this.getShell(), gridView, "添加");
		editUi.open();
	}
	
	/**
	 * 修改方法，用于绑定
	 */
	public void updateMethod(){
		// Takes the method's own name from the stack trace, so the rights check below matches
		// "updateMethod".
		String thisMethodName = new Exception().getStackTrace()[0]
				.getMethodName();
		for (int i = 0; i < rights.size(); i++) {
			if (thisMethodName.equals(rights.get(i).getRightMethod())) {
				if (gridView.getSelection() != null) {
					EpdDealorganizeEditUi editUi = new EpdDealorganizeEditUi(this.getShell(), gridView, "修改");
					editUi.open();
				}else{
					MsgBox.warning(this.getShell(),"请选择修改的项。");
				}
				// Stops after the first matching right, so at most one edit dialog opens.
				break;
			}
		}
	}
	
	/**
	 * 删除方法，用于绑定
	 */
	public void deleteMethod(){
		try {
			// With nothing selected, the method does nothing and shows no prompt.
			int[] checkIndex = gridView.getSelectionIndexs();
			if (checkIndex.length > 0) {

				int isdel = MsgBox.confirm(this.getShell(),
						"确定要删除选中行数据吗？");
				if (isdel == SWT.YES) {
					IEpdDealorganize dealorganizeDAO = new ImpEpdDealorganize();
					// The rows are deleted through the DAO before they leave the grid; if the
					// delete throws, the rows stay and the error is logged.
					dealorganizeDAO.delete((List) gridView.getSelections(),
							CommFinal.initConfig());
					gridView.deleteRow(checkIndex);
				}
			}
		} catch (Exception e) {
			LogUtil.operLog(e, "E", true, true);
		}
	}
	
	/**
	 * 导出excel，用于绑定
	 * @throws UserBusinessException 
	 */
	public void outputMethod() throws UserBusinessException{
		// Export is not gated by a rights check inside this method.
		gridView.exportExcel();
	}
}
