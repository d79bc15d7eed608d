/*
 * Builds a settings screen for one number, the settlement bill count, shown in a text box filled
 * from DriverFinal.COUNT_BILL. Pressing the box opens a modal on-screen keyboard shell through
 * operKeyboard. The submit entry in the button bar names commitMethod on this object, which writes
 * the value to the config XML and then to DriverFinal.COUNT_BILL. The top message label is shared
 * state, and commitMethod reports empty input, success or failure there.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.ModuleInfo;
import com.elnenia.driver.ui.bar.ButtonBar;
import com.elnenia.driver.ui.bar.KeyboardUi;
import com.elnenia.util.SWTResourceManager;
import com.elnenia.util.log4j.LogUtil;
import com.elnenia.util.xml.UpdateXml;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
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
 * 票据设置
 */
public class ManageBillUi extends Composite {

	/**
	 * Always this, assigned in the constructor before createButton runs; it is handed to the
	 * submit ButtonBar and to KeyboardUi as their object.
	 */
	private Object owner;
	/**
	 * Kept so operKeyboard can parent its popup shell on the scrolled container's shell.
	 */
	private ScrolledComposite scrolled;

	/**
	 * Status line at the top; commitMethod overwrites the prompt with the outcome of each submit.
	 */
	private CLabel lbMessage;
	
	//结算单数量
		private Text txtCountBill;
	
	/**
	 * 默认构造函数
	 */
	public ManageBillUi(ScrolledComposite scrolled, int style) {
		super(scrolled, style);
		this.scrolled = scrolled;
		// Must come before createButton, which copies owner into the submit module; moved later,
		// that module would receive null.
		this.owner = this;
		// INHERIT_FORCE makes every child paint with this background unless it sets its own.
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		this.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		this.setLayout(new FormLayout());
		
		//提示信息
		lbMessage = new CLabel(this,style);
		lbMessage.setFont(DriverFinal.FORM_FONT);//设置字体
		lbMessage.setForeground(DriverFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		formData.left =new FormAttachment(0, 50);
		formData.top =new FormAttachment(0, 0);
		formData.height = 50;
		formData.right =new FormAttachment(100, 0);
		lbMessage.setLayoutData(formData);
		lbMessage.setText("请设置设备的结算单数量");
		
		//建立结算单信息区域
		Composite compBill = createBill();
		compBill.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage, 0);
		formData.left = new FormAttachment(0, 0);
		// The -69 offset reserves a 69-pixel strip at the bottom, and the button bar's top is
		// attached to this area's bottom edge.
		formData.bottom = new FormAttachment(100, -69);
		formData.right = new FormAttachment(100, 0);
		compBill.setLayoutData(formData);
		
		//建立按钮栏
		Composite compButton = createButton();
		formData = new FormData();
		formData.top = new FormAttachment(compBill, 0);
		formData.bottom = new FormAttachment(100, 0);
		// Only top, bottom and right are attached, so the bar keeps its preferred width and sits
		// 35 pixels in from the right edge.
		formData.right = new FormAttachment(100, -35);
		compButton.setLayoutData(formData);
	}
	
	/**
	 * 建立结算单信息区域
	 * @return
	 */
	private Composite createBill(){
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());
		
		CLabel lbBill = new CLabel(composite, SWT.NONE);
		lbBill.setText("结算单信息");
		lbBill.setFont(DriverFinal.FORM_FONT);
		lbBill.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, -3);
		formData.left = new FormAttachment(0, 10);
		lbBill.setLayoutData(formData);
		
		//分隔线
		Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbBill, 1);
		formData.left = new FormAttachment(0, 10);
		// A zero-height bordered label draws as a thin horizontal rule between the 10-pixel
		// margins.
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
		
		CLabel lbCountBill = new CLabel(groupBill, SWT.NONE);
		lbCountBill.setText("结算单数量");
		lbCountBill.setFont(DriverFinal.GRID_FONT);//设置字体
		lbCountBill.setForeground(DriverFinal.FONT_COLOR_SYS);
		FormData data = new FormData();
		// Percent-only attachments put the label 30% down and 35% across, and the text box after
		// it ends at 65%, keeping the pair near the centre.
		data.top = new FormAttachment(30);
		data.left = new FormAttachment(35);
		lbCountBill.setLayoutData(data);
		
		txtCountBill = new Text(groupBill,SWT.BORDER);
        txtCountBill.setMessage("点击设置结算单数量");
        txtCountBill.setFont(DriverFinal.GRID_FONT);
        txtCountBill.setForeground(DriverFinal.FONT_COLOR_SYS);
        data =new FormData();
        data.top =new FormAttachment(lbCountBill, 0,SWT.TOP);
        data.left =new FormAttachment(lbCountBill, 10);
        data.right =new FormAttachment(65, 0);
        txtCountBill.setLayoutData(data);
        // Input comes only through the popup keyboard opened on mouseDown; mouseUp and
        // double-click do nothing.
        txtCountBill.addMouseListener(new MouseListener() {
				
			@Override
			public void mouseUp(MouseEvent e) {
			}
				
			@Override
			public void mouseDown(MouseEvent e) {
				//1操作键盘
				operKeyboard(txtCountBill, "结算单数量", false);
			}
				
			@Override
			public void mouseDoubleClick(MouseEvent e) {};
		});
        
        // Shows the value currently held in DriverFinal.COUNT_BILL, so submitting without a change
        // writes the same number back.
        txtCountBill.setText(String.valueOf(DriverFinal.COUNT_BILL));
		
		return composite;
	}
	
	/**
	 * 建立按钮区域
	 * @return
	 */
	private Composite createButton(){
		Composite composite = new Composite(this, SWT.NONE);
		
		RowLayout rowLayout = new RowLayout();
        rowLayout.spacing = 10;
		composite.setLayout(rowLayout);
	
		//提交按钮
		ModuleInfo module = new ModuleInfo();
		module.setModuleName("票据设置");//父模块中文名称
		module.setRightName("提 交");//模块中文名称
		module.setModuleType("button");//模块类型button
		// The method is named as text, so renaming commitMethod means changing this string too;
		// the compiler cannot check it.
		module.setModuleClass("commitMethod");//执行本类中的method方法
		module.setObject(owner);
		module.setModuleIcon("images/driver/confirm.png");
		ButtonBar btnConfirm = new ButtonBar(composite, module, SWT.NONE);
		RowData rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnConfirm.setLayoutData(rowData);
		
		//返回按钮
		module = new ModuleInfo();
		module.setModuleName("票据设置");//父模块中文名称
		module.setRightName("返 回");//模块中文名称
		// Back and home give only a fully qualified class name and no object, unlike the submit
		// entry.
		module.setModuleClass("com.elnenia.driver.ui.ManageRightUi");//UI处理类
		module.setModuleIcon("images/driver/back.png");
		ButtonBar btnBack = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnBack.setLayoutData(rowData);
		
		//主页按钮
		module = new ModuleInfo();
		module.setModuleName("票据设置");//父模块中文名称
		module.setRightName("主 页");//模块中文名称
		module.setModuleClass("com.elnenia.driver.ui.DesktopUi");//UI处理类
		module.setModuleIcon("images/driver/home.png");
		ButtonBar btnMain = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnMain.setLayoutData(rowData);
		
		return composite;
	}
	
	/**
	 * 操作虚拟键盘
	 * @param control
	 * @param title
	 * @param password
	 */
	private void operKeyboard(Control control,String title,boolean password){
		// PRIMARY_MODAL blocks input to the parent shell while the keyboard is open; NO_TRIM drops
		// the title bar and border.
		Shell shell = new Shell(scrolled.getShell(), SWT.PRIMARY_MODAL|SWT.NO_TRIM);
		shell.setSize(690,465);

		Rectangle bounds = Display.getDefault().getPrimaryMonitor().getBounds();
		Rectangle rect = shell.getBounds();
		
		// Centres on the primary monitor, then lowers by 20 px: on a 1920x1080 monitor at 0,0 the
		// 690x465 shell gets x=(1920-690)/2=615 and y=(1080-465)/2=307 by integer division, so it
		// opens at 615,327.
		int x = bounds.x + (bounds.width - rect.width) / 2;
		int y = bounds.y + (bounds.height - rect.height) / 2;
		shell.setLocation(x, y + 20);
		MainUi.shells.add(shell);
		shell.setLayout(new FormLayout());
		shell.setBackground(DriverFinal.BACK_COLOR_DETAIL);		
		
		// The pressed Text control, its title and the password flag go to KeyboardUi with this
		// screen as owner; the empty string and "key" are passed as they stand.
		KeyboardUi keyboardUi = new KeyboardUi(shell, owner, "",control, title,password,"key",SWT.BORDER);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 0);
		formData.left = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, 0);
		keyboardUi.setLayoutData(formData);
		
		shell.open();
	}
	
	/**
	 * 提交方式
	 */
	public void commitMethod(){
		try{
			// Empty text stops here with a prompt, and nothing is written to the file or to
			// DriverFinal.
			if(txtCountBill.getText()==null||txtCountBill.getText().length()<=0){
				lbMessage.setText("请设置票据数量");
				return ;
			}
			
			UpdateXml updateXml = new UpdateXml();
			
			//持久化设置到文件
			updateXml.updateXml(DriverFinal.CONFIG_FILE, "system-config/countbill", txtCountBill.getText());
			
			// Non-numeric text makes Integer.valueOf throw NumberFormatException, which lands in
			// the catch below, and the in-memory count keeps its old value.
			DriverFinal.COUNT_BILL = Integer.valueOf(txtCountBill.getText());
			
			lbMessage.setText("提交票据设置成功");//回显提示信息
		}catch(Exception e){
			lbMessage.setText("提交票据设置失败");//回显提示信息
			// Any failure, from the XML update or the parse, is logged here and shown to the user
			// as a failure message.
			LogUtil.operLog(e, "E", true, true);//错误日志
		}
	}

}
