/*
 * Builds an SWT composite for selling tickets: a bordered BasicPanel fills it, with a toolbar
 * built from the supplied rights and a detail area split between a grid of liners and a fare-entry
 * form below. An ItsLinerReportUi is attached to the same full area but starts hidden. The
 * constructor must run the steps in order: create the panel, then the toolbar, then the grid and
 * form, because the later steps use panel.toolbar and panel.detail. The grid and toolbar get this
 * instance, through obj, together with method names as strings, so the public no-argument action
 * methods at the end can be reached by name. Each of those methods opens a dialog over this
 * composite's shell.
 */
package com.elnenia.traffic.ui.sale;

import com.elnenia.basic.CallMethod;
import com.elnenia.basic.StyleFinal;
import com.elnenia.frame.drop.DropOrganize;
import com.elnenia.frame.model.SamModuleRight;
import com.elnenia.traffic.comm.TraffFinal;
import com.elnenia.traffic.drop.DropCargrade;
import com.elnenia.traffic.drop.DropFaretype;
import com.elnenia.traffic.drop.DropStation;
import com.elnenia.traffic.ui.operate.ItsLinerReportUi;
import com.elnenia.widget.BasicPanel;
import com.elnenia.widget.CCalendar;
import com.elnenia.widget.grid.GridColumn;
import com.elnenia.widget.grid.GridConfig;
import com.elnenia.widget.grid.GridView;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * 客运服务--销售
 *
 */
public class SellingUi extends Composite {
	/**
	 * Always refers to this composite (set in the constructor). It is the target handed to
	 * CallMethod, GridConfig and the GridView bindings, so methods named by string are looked up
	 * on this class.
	 */
	private Object obj;
	private BasicPanel panel;
	/**
	 * The rights list given to the constructor, stored without a copy. The same list goes to the
	 * toolbar builder, the grid config and the double-click binding.
	 */
	private List<SamModuleRight> rights;
	private GridView gridView;
	
	/**
	 * Fills the same area as the panel, so while it is visible it covers the panel. The
	 * constructor hides it.
	 */
	private ItsLinerReportUi reportUi;
	private CCombo cboQueryMode;
	private DropOrganize dropOrganize;
	private DropStation dropStation;
	private Text txtLinerId;
	private DropCargrade dropCargrade;
	private CCombo cboQueryValue;
	private CCalendar dLinerDate;
	private Button btnLimit;
	private CCalendar dLimitDate;
	private Button btnQuery;
	private DropFaretype dropFaretype;
	private Text txtTicketNum;
	private Text txtInsuranceNum;
	private Text txtTicketFare;
	private Text txtInsuranceFare;
	private Text txtSubtotalFare;
	private CCombo cboPayMode;
	private Text txtCollectFare;
	private Text txtChangeFare;
	private Text txtTicketCode;
	private Text txtTicketSheet;
	private Text txtInsuranceCode;
	private Text txtInsuranceSheet;
	

	public SellingUi(Composite comp, int style,List rights) {
		super(comp, style);
		// FormLayout lets the panel and the report view below both attach to all four edges and
		// overlap.
		this.setLayout(new FormLayout());
		this.obj=this;
		this.rights = rights;
		panel=new BasicPanel(this,SWT.BORDER);
		// Calls setInput(false) before createPanel(), so the setting is in place when the panel
		// builds its parts.
		panel.setInput(false);
		panel.createPanel();
		FormData  data=new FormData();
		data.top=new FormAttachment(0);
		data.left=new FormAttachment(0);
		data.right=new FormAttachment(100);
		data.bottom=new FormAttachment(100);
		panel.setLayoutData(data);
		
		// Receives both this composite and the panel, and is laid out with the same four edge
		// attachments as the panel.
		reportUi=new ItsLinerReportUi(this,panel,SWT.NONE);
		data=new FormData();
		data.top=new FormAttachment(0);
		data.left=new FormAttachment(0);
		data.bottom=new FormAttachment(100);
		data.right=new FormAttachment(100);
		reportUi.setLayoutData(data);
		reportUi.setVisible(false);
		// These two calls must come after panel.createPanel(), since they lay out and fill
		// panel.toolbar and panel.detail.
		createToolbar();
		createDetail();
	}

	private void createToolbar() {		
		// RowLayout places the toolbar's children one after another in a row.
		panel.toolbar.setLayout(new RowLayout());
		CallMethod callMethod=new CallMethod();
		// Passes obj, the toolbar and the rights to CallMethod.createBtnRight, which fills the
		// toolbar from those rights.
		callMethod.createBtnRight(obj,this.panel.toolbar, this.rights);	
	}

	private void createDetail() {
		panel.detail.setLayout(new FormLayout());
		List<GridColumn> columns=new ArrayList<GridColumn>();
		// Each column takes a header, a property name on the row object and a pixel width, so the
		// first column shows routeName at 120 px.
		columns.add(new GridColumn("线路名称","routeName",120));
		columns.add(new GridColumn("车次","linerId",80));
		columns.add(new GridColumn("发车时间","linerTime",80));
		columns.add(new GridColumn("票价","price",80));
		columns.add(new GridColumn("车型","cargradeName",90));
		columns.add(new GridColumn("类型","linerType",80));
		columns.add(new GridColumn("座位数","seatNum",80));
		columns.add(new GridColumn("余票数","spareNum",80));
		columns.add(new GridColumn("免票数","freeNum",80));
		columns.add(new GridColumn("检票口","checkName",80));
		// The last two columns use the four-argument GridColumn form, with a TraffFinal array
		// before the width.
		columns.add(new GridColumn("始发站","ifMain",TraffFinal.ARR_IF_MAIN,80));
		columns.add(new GridColumn("配载","ifDeal",TraffFinal.ARR_IF_DEAL,80));		
		
		GridConfig gridConfig=new GridConfig();
		gridConfig.setCheck(false);
		gridConfig.setShowPage(false);
		gridConfig.setColumns(columns);
		gridConfig.setRightBos(rights);
		gridConfig.setObj(obj);
		gridView=new GridView(panel.detail,SWT.NONE);
		gridView.CreateTabel(gridConfig);
		// The handler is given as the string "seatMethod", so renaming seatMethod breaks this
		// binding without a compiler error. The same is true of "queryPlan" on the next line.
		gridView.bindMouseDoubleClick(obj, rights, "seatMethod");
		gridView.bindRefresh(obj,"queryPlan");

		FormData data=new FormData();
		data.top=new FormAttachment(0);
		data.left=new FormAttachment(0);
		// The offset of -150 keeps the bottom 150 px of the detail area free for the input form.
		// In a 600 px detail area the grid spans 0 to 450.
		data.bottom=new FormAttachment(100,-150);
		data.right=new FormAttachment(100);
		gridView.setLayoutData(data);

		Composite compInput = new Composite(panel.detail, SWT.NONE);
		data=new FormData();
		// The form starts 10 px below the grid and runs to the bottom edge, so it gets about 140
		// px. In the 600 px example that is 460 to 600.
		data.top=new FormAttachment(gridView,10);
		data.left=new FormAttachment(0);
		data.bottom=new FormAttachment(100);
		data.right=new FormAttachment(100);
		compInput.setLayoutData(data);
		createInput(compInput);
	}

	private void createInput(Composite compInput) {
		// Each row is laid out by attaching every label's left edge to the field before it. Later
		// rows reuse the row-1 widgets as column anchors, so moving a row-1 widget also moves the
		// rows below it.
		compInput.setLayout(new FormLayout());
		//第1行
		CLabel lbFareType=new CLabel(compInput, SWT.CENTER);
		lbFareType.setText("票型:");
		lbFareType.setFont(StyleFinal.SYS_FONT);
		FormData formData=new FormData();
		formData.left=new FormAttachment(0, 25);
		formData.top=new FormAttachment(0, 5);
		lbFareType.setLayoutData(formData);	
		dropFaretype=new DropFaretype(compInput, SWT.BORDER);
		// Calls initAll() on the fare-type drop-down. The station drop-down below gets no such
		// call, and the organization drop-down is set up with initType("1").
		dropFaretype.initAll();
		dropFaretype.droptext.txtShow.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.left=new FormAttachment(lbFareType, 5);
		formData.top=new FormAttachment(lbFareType,0,SWT.TOP);
		formData.width=120;
		formData.height=18;
		dropFaretype.setLayoutData(formData);		
		
		CLabel lbTicketNum=new CLabel(compInput, SWT.CENTER);
		lbTicketNum.setText("数量:");
		lbTicketNum.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.left=new FormAttachment(dropFaretype, 10);
		formData.top=new FormAttachment(lbFareType,0,SWT.TOP);
		lbTicketNum.setLayoutData(formData);
		txtTicketNum=new Text(compInput, SWT.BORDER);	
		txtTicketNum.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.left=new FormAttachment(lbTicketNum, 5);
		formData.top=new FormAttachment(dropFaretype,0,SWT.TOP);
		formData.width=100;
		formData.height=16;
		txtTicketNum.setLayoutData(formData);
		
		CLabel lbInsuranceNum=new CLabel(compInput, SWT.CENTER);
		lbInsuranceNum.setText("保险数量:");
		lbInsuranceNum.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.left=new FormAttachment(txtTicketNum, 30);
		formData.top=new FormAttachment(lbFareType,0,SWT.TOP);
		lbInsuranceNum.setLayoutData(formData);	
		txtInsuranceNum=new Text(compInput, SWT.BORDER);	
		txtInsuranceNum.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.left=new FormAttachment(lbInsuranceNum, 5);
		formData.top=new FormAttachment(dropFaretype,0,SWT.TOP);
		formData.width=100;
		formData.height=16;
		txtInsuranceNum.setLayoutData(formData);
	
		CLabel lbTicketFare=new CLabel(compInput, SWT.CENTER);
		lbTicketFare.setText("车票金额:");
		lbTicketFare.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.left=new FormAttachment(txtInsuranceNum, 30);
		formData.top=new FormAttachment(lbFareType,0,SWT.TOP);
		lbTicketFare.setLayoutData(formData);	
		// The ticket amount, insurance amount and subtotal fields are READ_ONLY, so the user
		// cannot type in them. The count fields and the collected amount are editable.
		txtTicketFare=new Text(compInput, SWT.BORDER|SWT.READ_ONLY);	
		txtTicketFare.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.left=new FormAttachment(lbTicketFare, 5);
		formData.top=new FormAttachment(dropFaretype,0,SWT.TOP);
		formData.width=100;
		formData.height=16;
		txtTicketFare.setLayoutData(formData);
		
		CLabel lbInsuranceFare=new CLabel(compInput, SWT.CENTER);
		lbInsuranceFare.setText("保险金额:");
		lbInsuranceFare.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.left=new FormAttachment(txtTicketFare, 10);
		formData.top=new FormAttachment(lbFareType,0,SWT.TOP);
		lbInsuranceFare.setLayoutData(formData);	
		txtInsuranceFare=new Text(compInput, SWT.BORDER|SWT.READ_ONLY);	
		txtInsuranceFare.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.left=new FormAttachment(lbInsuranceFare, 5);
		formData.top=new FormAttachment(dropFaretype,0,SWT.TOP);
		formData.width=100;
		formData.height=16;
		txtInsuranceFare.setLayoutData(formData);
		
		CLabel lbSubtotalFare=new CLabel(compInput, SWT.CENTER);
		lbSubtotalFare.setText("应收金额:");
		lbSubtotalFare.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		// The subtotal label hangs from the right edge, 130 px in, instead of being chained to the
		// field on its left. This keeps the last column pinned to the right side whatever the
		// window width.
		formData.right=new FormAttachment(100, -130);
		formData.top=new FormAttachment(lbFareType,0,SWT.TOP);
		lbSubtotalFare.setLayoutData(formData);	
		txtSubtotalFare=new Text(compInput, SWT.BORDER|SWT.READ_ONLY);
		txtSubtotalFare.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.left=new FormAttachment(lbSubtotalFare, 5);
		formData.top=new FormAttachment(dropFaretype,0,SWT.TOP);
		formData.width=100;
		formData.height=16;
		txtSubtotalFare.setLayoutData(formData);
		//第2行
		Composite compTicket=new Composite(compInput, SWT.NONE);
		formData=new FormData();
		formData.left=new FormAttachment(dropFaretype, 0,SWT.LEFT);
		formData.top=new FormAttachment(dropFaretype, 10);
		formData.right=new FormAttachment(txtInsuranceFare, 0,SWT.RIGHT);
		formData.height=24;
		compTicket.setLayoutData(formData);	
		
		
		
		CLabel lbPayMode=new CLabel(compInput, SWT.CENTER);
		lbPayMode.setText("收费方式:");
		lbPayMode.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		// Aligns the right edge of this label with lbSubtotalFare, so the colons in the last
		// column stack vertically. lbCollectFare and lbChangeFare do the same.
		formData.right=new FormAttachment(lbSubtotalFare, 0,SWT.RIGHT);
		formData.top=new FormAttachment(compTicket,0,SWT.TOP);
		lbPayMode.setLayoutData(formData);
		cboPayMode=new CCombo(compInput, SWT.BORDER|SWT.READ_ONLY);
		cboPayMode.setFont(StyleFinal.SYS_FONT);
		// Read-only CCombo: the user can only choose one of these three payment modes and cannot
		// type in the box.
		cboPayMode.setItems(new String[]{"现金","支付宝","微信"});
		formData=new FormData();
		formData.left=new FormAttachment(lbPayMode, 5);
		formData.top=new FormAttachment(lbPayMode,0,SWT.TOP);
		// Stretches the combo so its right edge meets txtSubtotalFare, making it the same right
		// edge as the amount field above it.
		formData.right=new FormAttachment(txtSubtotalFare,0,SWT.RIGHT);
		formData.height=18;
		cboPayMode.setLayoutData(formData);
		
		CLabel lbOrganize=new CLabel(compInput, SWT.NONE);
		lbOrganize.setText("乘车站:");
		lbOrganize.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.right=new FormAttachment(lbFareType,0,SWT.RIGHT);
		// Starts the station row 10 px below the spacer composite. Its label is right-aligned to
		// lbFareType, so it lines up with the first column.
		formData.top=new FormAttachment(compTicket,10);
		lbOrganize.setLayoutData(formData);
		dropOrganize=new DropOrganize(compInput, SWT.BORDER);
		// Calls initType("1") on the organization drop-down before it is laid out.
		dropOrganize.initType("1");
		dropOrganize.droptext.txtShow.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.left=new FormAttachment(lbOrganize, 5);
		formData.top=new FormAttachment(lbOrganize,0,SWT.TOP);
		// Ends at txtTicketNum's right edge, so the drop-down fills the width of the ticket-count
		// column.
		formData.right=new FormAttachment(txtTicketNum,0,SWT.RIGHT);
		formData.height=18;
		dropOrganize.setLayoutData(formData);		
		
		CLabel lbStation=new CLabel(compInput, SWT.NONE);
		lbStation.setText("目的地:");
		lbStation.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.right=new FormAttachment(lbInsuranceNum,0,SWT.RIGHT);
		formData.top=new FormAttachment(lbOrganize,0,SWT.TOP);
		lbStation.setLayoutData(formData);
		dropStation=new DropStation(compInput, SWT.BORDER);
		dropStation.droptext.txtShow.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.left=new FormAttachment(lbStation, 5);
		formData.top=new FormAttachment(dropOrganize,0,SWT.TOP);
		// Ends at txtInsuranceNum's right edge, so the destination box fills the insurance-count
		// column.
		formData.right=new FormAttachment(txtInsuranceNum,0,SWT.RIGHT);
		formData.height=18;
		dropStation.setLayoutData(formData);		
		dropStation.setLayoutData(formData);	
		
		
		CLabel lbLinerDate=new CLabel(compInput, SWT.NONE);
		lbLinerDate.setText("班次日期:");
		lbLinerDate.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.right=new FormAttachment(lbTicketFare,0,SWT.RIGHT);
		formData.top=new FormAttachment(lbOrganize,0,SWT.TOP);
		lbLinerDate.setLayoutData(formData);
		dLinerDate=new CCalendar(compInput, SWT.BORDER);
		dLinerDate.txtDate.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.left=new FormAttachment(lbLinerDate, 5);
		formData.top=new FormAttachment(dropOrganize,0,SWT.TOP);
		// The liner-date calendar ends at txtTicketFare's right edge, so it lines up with the
		// ticket-amount column.
		formData.right=new FormAttachment(txtTicketFare,0,SWT.RIGHT);
		formData.height=18;
		dLinerDate.setLayoutData(formData);
	
		
		
		CLabel lbCollectFare=new CLabel(compInput, SWT.NONE);
		lbCollectFare.setText("收取金额:");
		lbCollectFare.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.right=new FormAttachment(lbSubtotalFare,0,SWT.RIGHT);
		formData.top=new FormAttachment(lbOrganize,0,SWT.TOP);
		lbCollectFare.setLayoutData(formData);	
		txtCollectFare=new Text(compInput, SWT.BORDER);
		txtCollectFare.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		// The left edge is attached to lbSubtotalFare, not to lbCollectFare, so this field starts
		// at the same x as txtSubtotalFare above it. txtChangeFare uses the same anchor.
		formData.left=new FormAttachment(lbSubtotalFare, 5);
		formData.top=new FormAttachment(lbCollectFare,0,SWT.TOP);
		formData.width=100;
		formData.height=16;
		txtCollectFare.setLayoutData(formData);
		
	
		
		//第3行
		CLabel lbTicketCode=new CLabel(compInput, SWT.NONE);
		lbTicketCode.setText("车票号:");
		lbTicketCode.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.right=new FormAttachment(lbFareType,0,SWT.RIGHT);
		// Row 3 is anchored 10 px above the form's bottom instead of to the row above. It stays at
		// the bottom however much height the form gets, and the other row-3 widgets take their top
		// from this label.
		formData.bottom=new FormAttachment(100,-10);
		lbTicketCode.setLayoutData(formData);
		txtTicketCode=new Text(compInput, SWT.BORDER|SWT.READ_ONLY);
		// The ticket-number field is read-only and starts with this fixed text. The other code
		// fields below also start with fixed text.
		txtTicketCode.setText("111111111111");
		txtTicketCode.setFont(StyleFinal.SYS_FONT);
		
		formData=new FormData();
		formData.left=new FormAttachment(lbTicketCode, 5);
		formData.top=new FormAttachment(lbTicketCode,0,SWT.TOP);
		formData.width=200;
		formData.height=16;
		txtTicketCode.setLayoutData(formData);
		txtTicketSheet=new Text(compInput, SWT.BORDER|SWT.READ_ONLY);	
		txtTicketSheet.setText("3000");	
		txtTicketSheet.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.left=new FormAttachment(txtTicketCode, 5);
		formData.top=new FormAttachment(txtTicketCode,0,SWT.TOP);
		// The ticket-sheet field sits 5 px right of the ticket code and stretches to
		// txtTicketNum's right edge. Its width therefore depends on both widgets.
		formData.right=new FormAttachment(txtTicketNum,0,SWT.RIGHT);
		formData.height=16;
		txtTicketSheet.setLayoutData(formData);
		
		
		CLabel lbInsuranceCode=new CLabel(compInput, SWT.NONE);
		lbInsuranceCode.setText("保单号:");
		lbInsuranceCode.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		// Right-aligned with lbInsuranceNum, so the insurance-number label sits in the
		// insurance-count column.
		formData.right=new FormAttachment(lbInsuranceNum,0,SWT.RIGHT);
		formData.top=new FormAttachment(lbTicketCode,0,SWT.TOP);
		lbInsuranceCode.setLayoutData(formData);	
		txtInsuranceCode=new Text(compInput, SWT.BORDER|SWT.READ_ONLY);
		txtInsuranceCode.setText("222222222222");
		txtInsuranceCode.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.left=new FormAttachment(lbInsuranceCode, 5);
		formData.top=new FormAttachment(txtTicketCode,0,SWT.TOP);
		formData.width=220;
		formData.height=16;
		txtInsuranceCode.setLayoutData(formData);
		
		
		txtInsuranceSheet=new Text(compInput, SWT.BORDER|SWT.READ_ONLY);
		txtInsuranceSheet.setText("215");	
		txtInsuranceSheet.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		// Placed 5 px after the insurance-number field at a fixed width of 70 px. Unlike
		// txtTicketSheet, it is not stretched to a column edge.
		formData.left=new FormAttachment(txtInsuranceCode, 5);
		formData.top=new FormAttachment(lbInsuranceCode,0,SWT.TOP);
		formData.width=70;
		formData.height=16;
		txtInsuranceSheet.setLayoutData(formData);
		
		
		CLabel lbChangeFare=new CLabel(compInput, SWT.NONE);
		lbChangeFare.setText("找补金额:");
		lbChangeFare.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.right=new FormAttachment(lbSubtotalFare,0,SWT.RIGHT);
		formData.top=new FormAttachment(lbTicketCode,0,SWT.TOP);
		lbChangeFare.setLayoutData(formData);	
		// Read-only, so the change-due amount can only be set from code.
		txtChangeFare=new Text(compInput, SWT.BORDER|SWT.READ_ONLY);
		txtChangeFare.setFont(StyleFinal.SYS_FONT);
		formData=new FormData();
		formData.left=new FormAttachment(lbSubtotalFare, 5);
		formData.top=new FormAttachment(txtTicketCode,0,SWT.TOP);
		formData.width=100;
		formData.height=16;
		txtChangeFare.setLayoutData(formData);
	}

	/**
	 * 超限销售
	 */
	public void overtimeMethod(){
		
	}
	/**
	 * 指定座位
	 */
	public void seatMethod(){
		// Opens the seat dialog over this composite's shell and passes the grid, the same instance
		// that double-clicking a grid row triggers this method through.
		SellingSeatUi seatUi=new SellingSeatUi(this.getShell(),gridView,"修改");
		seatUi.open();
	}
	
	/**
	 * 领取
	 */
	public void takeMethod(){
		// Creates and opens the same SellingSeatUi dialog with the same arguments as seatMethod.
		SellingSeatUi seatUi=new SellingSeatUi(this.getShell(),gridView,"修改");
		seatUi.open();
	}
	
	/**
	 * 打印车票
	 */
	public void printTicket(){
		// SellingPrintUi gets only the shell and a caption string, not the grid, so it is given no
		// row from this screen.
		SellingPrintUi printUi=new SellingPrintUi(this.getShell(),"修改");
		printUi.open();
	}
	/**
	 * 打印保险
	 */
	public void printInsurance(){
		// Creates the same SellingPrintUi with the same arguments as printTicket.
		SellingPrintUi printUi=new SellingPrintUi(this.getShell(),"修改");
		printUi.open();
	}
	/**
	 * 车票工单管理
	 */
	public void ticketMethod(){
		// Opens SellingBillUi over the shell, with no grid or form values passed in.
		SellingBillUi billUi=new SellingBillUi(this.getShell(),"修改");
		billUi.open();
	}
	/**
	 * 保险工单管理
	 */
	public void insurnaceMethod(){
		// Creates the same SellingBillUi with the same arguments as ticketMethod.
		SellingBillUi billUi=new SellingBillUi(this.getShell(),"修改");
		billUi.open();
	}
	
	/**
	 * 车票退票
	 */
	public void returnTicket(){
		// Opens a SellingPrintUi with the same arguments as printTicket.
		SellingPrintUi printinsUi=new SellingPrintUi(this.getShell(),"修改");
		printinsUi.open();
	}
	
	/**
	 * 保险退保
	 */
	public void returnInsurance(){
		// Opens a SellingPrintUi with the same arguments as returnTicket.
		SellingPrintUi printinsUi=new SellingPrintUi(this.getShell(),"修改");
		printinsUi.open();
	}	
}
