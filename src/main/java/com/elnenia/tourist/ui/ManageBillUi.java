/*
 * Builds a ticket-number settings screen with three editable codes (start, end and current) and
 * three read-only counts derived from them. The constructor lays out a message line, the bill
 * panel and a button row, then fills the fields from the static values in TouristFinal. Clicking
 * an editable field opens a modal on-screen keyboard that receives the field and this composite,
 * and every edit recomputes the counts. The submit button names commitMethod with this composite
 * as its object. commitMethod validates start ≤ current ≤ end, writes the four values to the XML
 * config file and then copies them into the TouristFinal statics.
 */
package com.elnenia.tourist.ui;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.model.ModuleInfo;
import com.elnenia.tourist.ui.bar.ButtonBar;
import com.elnenia.tourist.ui.bar.KeyboardUi;
import com.elnenia.util.SWTResourceManager;
import com.elnenia.util.log4j.LogUtil;
import com.elnenia.util.xml.UpdateXml;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 *	票据管理
 */

public class ManageBillUi extends Composite {
	/**
	 * This composite itself. It is passed to the submit button module and to every keyboard popup,
	 * so it must be set before either is built.
	 */
	private Object object;
	/**
	 * The scrolled parent. Its shell owns the keyboard popups.
	 */
	private ScrolledComposite scrolled;
	/**
	 * Status line for validation errors and for the result of a submit.
	 */
	private CLabel lbMessage;
	/**
	 * Editable codes. Only these three carry mouse and modify listeners.
	 */
	private Text txtStartCode;
	private Text txtLimitCode;
	private Text txtApplyCode;
	/**
	 * Derived counts. They are disabled and only ever written by code, from the three codes.
	 */
	private Text txtTotalBill;
	private Text txtCountBill;
	private Text txtApplyBill;
	
	/**
	 * Construction order matters. The fields must exist before initMethod writes to them, and the
	 * message label must exist before compBill can attach below it.
	 */
	public ManageBillUi(ScrolledComposite scrolled, int style) {
		super(scrolled, style);
		this.scrolled = scrolled;
		// Assigned before createBill and createButton run, because the button modules and the
		// keyboard popups capture this reference and would otherwise get null.
		object = this;
		
		// INHERIT_FORCE makes every child draw on this composite's background colour.
		this.setBackgroundMode(SWT.INHERIT_FORCE); 
		this.setBackground(TouristFinal.BACK_COLOR_DETAIL);
		this.setLayout(new FormLayout());
		
		// Reuses the constructor's style bits. It is a 50 px tall strip indented 50 px from the
		// left.
		lbMessage = new CLabel(this, style);
		lbMessage.setFont(TouristFinal.FORM_FONT);
		lbMessage.setForeground(TouristFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 50);
		formData.top = new FormAttachment(0);
		formData.height = 50;
		formData.right = new FormAttachment(100);
		lbMessage.setLayoutData(formData);
		
		Composite compBill = createBill();
		compBill.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage, 0);
		formData.left = new FormAttachment(0);
		// Leaves a 69 px strip at the bottom. compButton fills that strip, since its top is
		// attached to compBill and its bottom to the form edge.
		formData.bottom = new FormAttachment(100, -69);
		formData.right = new FormAttachment(100);
		compBill.setLayoutData(formData);
		
		//提交按钮
		Composite compButton = createButton();
		formData = new FormData();
		formData.top = new FormAttachment(compBill, 0);
		formData.bottom = new FormAttachment(100);
		// Only top, bottom and right are attached, so the button row sits flush right with a 35 px
		// margin and keeps its natural width.
		formData.right = new FormAttachment(100, -35);
		compButton.setLayoutData(formData);
		
		// Runs last because it writes into the text fields built by createBill. Each setText also
		// fires the modify listeners, which do nothing until all three codes are non-empty.
		initMethod();
	}
	
	//建立票据信息
	private Composite createBill(){
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());
		
		//票据信息
		CLabel lbLabel = new CLabel(composite, SWT.NONE);
		lbLabel.setText("票据信息");
		lbLabel.setFont(TouristFinal.FORM_FONT);
		lbLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		// A -3 offset lifts the title slightly above the panel's top edge.
		formData.top = new FormAttachment(0, -3);
		formData.left = new FormAttachment(0, 10);
		lbLabel.setLayoutData(formData);
		
		Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbLabel, 1);
		formData.left = new FormAttachment(0, 10);
		// A zero height with SWT.BORDER leaves only the border, drawing a thin separator under the
		// title.
		formData.height = 0;
		formData.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(formData);
		
		Composite groupBill = new Composite(composite, SWT.BORDER);
		groupBill.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbLine, 10);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		groupBill.setLayoutData(formData);
		
		FormData data;
		
		//开始票号
		CLabel lbStartCode = new CLabel(groupBill, SWT.NONE);
		lbStartCode.setText("开始票号");
		lbStartCode.setFont(TouristFinal.GRID_FONT);
		lbStartCode.setForeground(TouristFinal.FONT_COLOR_SYS);
		data = new FormData();
		// The first row starts at 20% of the group's height, and the label column starts 300 px
		// from the left.
		data.top = new FormAttachment(20);
		data.left = new FormAttachment(0, 300);
		lbStartCode.setLayoutData(data);
		
		txtStartCode = new Text(groupBill, SWT.BORDER);
		txtStartCode.setMessage("点击设置开始票号");
		txtStartCode.setFont(TouristFinal.GRID_FONT);
		txtStartCode.setBackground(TouristFinal.BACK_COLOR_EDIT);
		txtStartCode.setForeground(TouristFinal.FONT_COLOR_SYS);
		data = new FormData();
		// Aligning with the label's top edge keeps each label and its field on one row.
		data.top = new FormAttachment(lbStartCode, 0, SWT.TOP);
		data.left = new FormAttachment(lbStartCode, 10);
		data.width = 300;
		txtStartCode.setLayoutData(data);
		
		//总票数
		CLabel lbTotalBill = new CLabel(groupBill, SWT.NONE);
		lbTotalBill.setText("总票数");
		lbTotalBill.setFont(TouristFinal.GRID_FONT);
		lbTotalBill.setForeground(TouristFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbStartCode, 0, SWT.TOP);
		// Starts the count column 35 px to the right of the 300 px start-code field.
		data.left = new FormAttachment(txtStartCode, 35);
		lbTotalBill.setLayoutData(data);
		
		txtTotalBill = new Text(groupBill, SWT.BORDER);
		txtTotalBill.setFont(TouristFinal.GRID_FONT);
		txtTotalBill.setForeground(TouristFinal.FONT_COLOR_SYS);
		// Disabled because the value is computed from the codes, never typed.
		txtTotalBill.setEnabled(false);
		data = new FormData();
		data.top = new FormAttachment(lbTotalBill, 0, SWT.TOP);
		data.left = new FormAttachment(lbTotalBill, 10);
		data.width = 120;
		txtTotalBill.setLayoutData(data);
		
		//结束票号
		CLabel lbLimitCode = new CLabel(groupBill, SWT.NONE);
		lbLimitCode.setText("结束票号");
		lbLimitCode.setFont(TouristFinal.GRID_FONT);
		lbLimitCode.setForeground(TouristFinal.FONT_COLOR_SYS);
		data = new FormData();
		// Each later row sits 10 px below the label above it.
		data.top = new FormAttachment(lbStartCode, 10);
		data.left = new FormAttachment(lbStartCode, 0, SWT.LEFT);
		lbLimitCode.setLayoutData(data);
		
		txtLimitCode = new Text(groupBill, SWT.BORDER);
		txtLimitCode.setMessage("点击设置结束票号");
		txtLimitCode.setBackground(TouristFinal.BACK_COLOR_EDIT);
		txtLimitCode.setFont(TouristFinal.GRID_FONT);
		txtLimitCode.setForeground(TouristFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbLimitCode, 0, SWT.TOP);
		// Attached to lbStartCode with the same 10 px offset as txtStartCode, and right-aligned to
		// it. All three code fields therefore share one left edge and the 300 px width.
		data.left = new FormAttachment(lbStartCode, 10);
		data.right = new FormAttachment(txtStartCode, 0, SWT.RIGHT);
		txtLimitCode.setLayoutData(data);
		
		//未用票数
		CLabel lbCountBill = new CLabel(groupBill, SWT.NONE);
		lbCountBill.setText("未用票数");
		lbCountBill.setFont(TouristFinal.GRID_FONT);
		lbCountBill.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		data = new FormData();
		data.top = new FormAttachment(lbLimitCode, 0, SWT.TOP);
		// Right-aligned with the total label, so labels of different lengths end at the same x.
		data.right = new FormAttachment(lbTotalBill, 0, SWT.RIGHT);
		lbCountBill.setLayoutData(data);
		
		txtCountBill = new Text(groupBill, SWT.BORDER);
		txtCountBill.setFont(TouristFinal.GRID_FONT);
		txtCountBill.setForeground(TouristFinal.FONT_COLOR_SYS);
		txtCountBill.setEnabled(false);
		data = new FormData();
		data.top = new FormAttachment(lbCountBill, 0, SWT.TOP);
		data.left = new FormAttachment(lbCountBill, 10);
		data.width = 120;
		txtCountBill.setLayoutData(data);
		
		//当前票号
		CLabel lbApplyCode = new CLabel(groupBill, SWT.NONE);
		lbApplyCode.setText("当前票号");
		lbApplyCode.setFont(TouristFinal.GRID_FONT);
		lbApplyCode.setForeground(TouristFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbLimitCode, 10);
		data.left = new FormAttachment(lbStartCode, 0, SWT.LEFT);
		lbApplyCode.setLayoutData(data);
		
		txtApplyCode = new Text(groupBill, SWT.BORDER);
		txtApplyCode.setMessage("点击设置当前票号");
		txtApplyCode.setFont(TouristFinal.GRID_FONT);
		txtApplyCode.setBackground(TouristFinal.BACK_COLOR_EDIT);
		txtApplyCode.setForeground(TouristFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbApplyCode, 0, SWT.TOP);
		data.left = new FormAttachment(lbStartCode, 10);
		data.right = new FormAttachment(txtStartCode, 0, SWT.RIGHT);
		txtApplyCode.setLayoutData(data);
		
		//已用票数
		CLabel lbApplyBill = new CLabel(groupBill, SWT.NONE);
		lbApplyBill.setText("已用票数");
		lbApplyBill.setFont(TouristFinal.GRID_FONT);
		lbApplyBill.setForeground(TouristFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbApplyCode, 0, SWT.TOP);
		data.right = new FormAttachment(lbTotalBill, 0, SWT.RIGHT);
		lbApplyBill.setLayoutData(data);
		
		txtApplyBill = new Text(groupBill, SWT.BORDER);
		txtApplyBill.setFont(TouristFinal.GRID_FONT);
		txtApplyBill.setForeground(TouristFinal.FONT_COLOR_SYS);
		txtApplyBill.setEnabled(false);
		data = new FormData();
		data.top = new FormAttachment(lbApplyBill, 0, SWT.TOP);
		data.left = new FormAttachment(lbApplyBill, 10);
		data.width = 120;
		txtApplyBill.setLayoutData(data);
		
		// The false flag opens a plain, non-password keyboard; the title is passed on to the
		// popup.
		txtStartCode.addMouseListener(mouseListener(txtStartCode, "开始票号", false));
		txtLimitCode.addMouseListener(mouseListener(txtLimitCode, "结束票号", false));
		txtApplyCode.addMouseListener(mouseListener(txtApplyCode, "当前票号", false));
		
		// A separate listener for each field. Every listener reads all three codes, so editing any
		// one recomputes all counts.
		txtStartCode.addModifyListener(modifyListener());
		txtLimitCode.addModifyListener(modifyListener());
		txtApplyCode.addModifyListener(modifyListener());
		
		return composite;
	}
	
	//初始化方法
	private void initMethod(){
		// Expects the three stored codes to be decimal numbers. Otherwise Long.valueOf throws
		// NumberFormatException out of the constructor.
		txtStartCode.setText(TouristFinal.START_CODE);
		txtLimitCode.setText(TouristFinal.LIMIT_CODE);
		txtApplyCode.setText(TouristFinal.APPLY_CODE);
		// Counts are inclusive of both ends, and the current code is the next unused one. For
		// example, start 1000, end 1999 and current 1200 give total 1000, unused 800 and used 200,
		// so used + unused = total.
		txtTotalBill.setText(String.valueOf(Long.valueOf(txtLimitCode.getText()) 
					- Long.valueOf(txtStartCode.getText()) + 1));
		txtCountBill.setText(String.valueOf(Long.valueOf(txtLimitCode.getText())
					- Long.valueOf(txtApplyCode.getText()) + 1));
		txtApplyBill.setText(String.valueOf(Long.valueOf(txtApplyCode.getText())
					- Long.valueOf(txtStartCode.getText())));	
	}
	
	//建立相关按钮
	private Composite createButton(){
		Composite composite = new Composite(this, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);
		
		//建立相关按钮
		ModuleInfo module = new ModuleInfo();
		module.setModuleName("票据设置");
		module.setRightName("提 交");
		// Only this module gets type "button", a method name as its class and this composite as
		// its object. The other two carry screen class names instead.
		module.setModuleType("button");
		module.setModuleClass("commitMethod");
		module.setObject(object);
		module.setModuleIcon("images/tourist/confirm.png");
		ButtonBar btnConfirm = new ButtonBar(composite, module, SWT.NONE);
		RowData rowData = new RowData();
		rowData.width = 160;
		rowData.height = 70;
		btnConfirm.setLayoutData(rowData);
		
		module = new ModuleInfo();
		module.setModuleName("票据设置");
		module.setRightName("返 回");
		module.setModuleClass("com.elnenia.tourist.ui.ManageRightUi");
		module.setModuleIcon("images/tourist/back.png");
		ButtonBar btnBack = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 160;
		rowData.height = 70;
		btnBack.setLayoutData(rowData);
		
		module = new ModuleInfo();
		module.setModuleName("票据设置");
		module.setRightName("主 页");
		module.setModuleClass("com.elnenia.tourist.ui.DesktopUi");
		module.setModuleIcon("images/driver/home.png");
		ButtonBar btnMain = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 160;
		rowData.height = 70;
		btnMain.setLayoutData(rowData);
		
		return composite;
	}
	 
	//文本框修改事件
	private ModifyListener modifyListener(){
		// Any empty code field skips the update, leaving the previous counts shown.
		ModifyListener modifyListener = new ModifyListener() {
            // Fires on every keystroke or programmatic setText, including the ones made in
            // initMethod.
            public void modifyText(ModifyEvent arg0) {	            	 
    			//开始票号
                if (txtStartCode.getText() == null || txtStartCode.getText().length() <= 0) {
    				return; 
    			}
                //结束票号
                if (txtLimitCode.getText() == null || txtLimitCode.getText().length() <= 0) {
    				return; 
    			}
                //当前票号
                if (txtApplyCode.getText() == null || txtApplyCode.getText().length() <= 0) {
    				return; 
    			}
                
                try {
                	// There is no order check here. Start 50 with end 40 shows a total of -9,
                	// which commitMethod later rejects.
                	txtTotalBill.setText(String.valueOf(Long.valueOf(txtLimitCode.getText()) 
							- Long.valueOf(txtStartCode.getText()) + 1));
					txtCountBill.setText(String.valueOf(Long.valueOf(txtLimitCode.getText())
							- Long.valueOf(txtApplyCode.getText()) + 1));
					txtApplyBill.setText(String.valueOf(Long.valueOf(txtApplyCode.getText())
							- Long.valueOf(txtStartCode.getText())));
                } catch (NumberFormatException e) {
                	// A code that is not a number yet leaves the counts as they were.
                }
            }
        };
		
		return modifyListener;
	}
	
	/**
	 * Returns a listener that opens a keyboard popup for one field on mouse-down. The up and
	 * double-click handlers do nothing.
	 */
	private MouseListener mouseListener(final Control control, final String title, final boolean password){
		MouseListener mouseListener = new MouseListener() {
			public void mouseUp(MouseEvent arg0) {}	
			public void mouseDown(MouseEvent arg0) {
				// NO_TRIM gives a borderless window, and PRIMARY_MODAL blocks input to the parent
				// shell while the popup is open.
				final Shell shell = new Shell(scrolled.getShell(), SWT.NO_TRIM | SWT.PRIMARY_MODAL);
				shell.setSize(690, 465);
				Rectangle bounds = Display.getDefault().getPrimaryMonitor().getBounds();
		        Rectangle rect = shell.getBounds();
		        // Centres the 690x465 popup on the primary monitor and shifts it 20 px down. On a
		        // 1920x1080 monitor at the origin this gives x = 615 and y = 307 + 20 = 327.
		        int x = bounds.x + (bounds.width - rect.width) / 2;
		        int y = bounds.y + (bounds.height - rect.height) / 2;
		        shell.setLocation(x, y + 20);
		        
		        // Kept in the shared MainUi.shells collection. This method holds no other
		        // reference to the shell.
		        MainUi.shells.add(shell);
		        
				shell.setLayout(new FormLayout());
				shell.setBackground(TouristFinal.BACK_COLOR_DETAIL);
				
				// Receives the target control, the title and the password flag together with this
				// composite.
				KeyboardUi keyboardUi = new KeyboardUi(shell, object, null, control, title, password, "key", SWT.BORDER);
		       
				FormData formData = new FormData();
				formData.top = new FormAttachment(0);
				formData.left = new FormAttachment(0);
				formData.right = new FormAttachment(100);
				keyboardUi.setLayoutData(formData);
				
		        // Shell.open returns at once; the application's existing event loop drives the
		        // popup.
		        shell.open();
			}
			
			public void mouseDoubleClick(MouseEvent arg0) {}
		};
		
		return mouseListener;	
	}
	
	//提交票据设置信息
	public void commitMethod(){
		try {
			//输入验证
			if (txtStartCode.getText() == null || txtStartCode.getText().length() <= 0) {
				lbMessage.setText("请设置开始票号");
				return; 
			}
			if (txtLimitCode.getText() == null || txtLimitCode.getText().length() <= 0) {
				lbMessage.setText("请设置结束票号");
				return; 
			}
			if (txtApplyCode.getText() == null || txtApplyCode.getText().length() <= 0) {
				lbMessage.setText("请设置当前票号");
				return; 
			}
			// A non-numeric code makes Long.valueOf throw here, and the catch below reports it as
			// a failed submit.
			if (Long.valueOf(txtStartCode.getText()) > Long.valueOf(txtLimitCode.getText())) {
				lbMessage.setText("开始票号不能大于结束票号");
				return; 
			}
			if (Long.valueOf(txtStartCode.getText()) > Long.valueOf(txtApplyCode.getText())) {
				lbMessage.setText("开始票号不能大于当前票号");
				return; 
			}
			if (Long.valueOf(txtApplyCode.getText()) < Long.valueOf(txtStartCode.getText())) {
				lbMessage.setText("当前票号不能小于开始票号");
				return; 
			}
			// Together the checks require start ≤ current ≤ end. Current equal to end is allowed
			// and leaves 1 unused ticket.
			if (Long.valueOf(txtApplyCode.getText()) > Long.valueOf(txtLimitCode.getText())) {
				lbMessage.setText("当前票号不能大于结束票号");
				return; 
			}
			
			// Recomputed so the saved unused count matches the validated codes even if the modify
			// listener skipped an update.
			txtTotalBill.setText(String.valueOf(Long.valueOf(txtLimitCode.getText()) 
					- Long.valueOf(txtStartCode.getText()) + 1));
			txtCountBill.setText(String.valueOf(Long.valueOf(txtLimitCode.getText())
					- Long.valueOf(txtApplyCode.getText()) + 1));
			txtApplyBill.setText(String.valueOf(Long.valueOf(txtApplyCode.getText())
					- Long.valueOf(txtStartCode.getText())));
			
			UpdateXml updateXml = new UpdateXml();
			// Four separate writes to the config file, with the unused count first. The
			// TouristFinal statics below change only after all four writes return.
			updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/bills/count_bill", txtCountBill.getText());
			updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/bills/start_code", txtStartCode.getText());
			updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/bills/limit_code", txtLimitCode.getText());
			updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/bills/apply_code", txtApplyCode.getText());
			
			// Integer.valueOf throws for a count above Integer.MAX_VALUE, which the catch reports
			// as a failure.
			TouristFinal.COUNT_BILL = Integer.valueOf(txtCountBill.getText());
			TouristFinal.START_CODE = txtStartCode.getText();
			TouristFinal.LIMIT_CODE = txtLimitCode.getText();
			TouristFinal.APPLY_CODE = txtApplyCode.getText();
				
			lbMessage.setText("提交票据设置成功");
		} catch (Exception e) {
			lbMessage.setText("提交票据设置失败");
			LogUtil.operLog(e, "E", true, true);
		}
	}

}
