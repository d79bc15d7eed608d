/*
 * Shows the administrator login page inside the main scrolled area and, on a correct password,
 * replaces itself with the management page. The constructor stacks a message label, a login form
 * with a read-only account field and a password field, and a button strip. Pressing on the
 * password field opens an on-screen keyboard in a modal shell, and the login button's ModuleInfo
 * names loginMethod together with this instance. loginMethod checks the entered password against a
 * fixed constant and reports problems through the message label. On success it clears
 * MainUi.scrolled and installs a ManageRightUi as its content.
 */
package com.elnenia.tourist.ui;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.model.ModuleInfo;
import com.elnenia.tourist.ui.bar.ButtonBar;
import com.elnenia.tourist.ui.bar.KeyboardUi;
import com.elnenia.util.SWTResourceManager;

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
 * 管理窗体
 *
 */
public class ManageUi extends Composite {
	// 程序当前实例
	private Object object = this;
	// 滚动面板
	private ScrolledComposite scrolled;
	// 提示信息
	private CLabel lbMessage;
	// 用户账号
	private Text txtUserCode;
	// 管理密码
	private Text txtPassword;
	/**
	 * The given scrolled composite is both the parent and the field kept for operKeyboard, which
	 * parents the keyboard shell on its shell.
	 */
	public ManageUi(ScrolledComposite scrolled,int style) {
		super(scrolled, style);
		this.scrolled = scrolled;
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		this.setBackground(TouristFinal.BACK_COLOR_DETAIL);
		this.setLayout(new FormLayout());
		// 信息栏
		lbMessage = new CLabel(this,style);
		lbMessage.setFont(TouristFinal.FORM_FONT);
		lbMessage.setForeground(TouristFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		formData.left = new FormAttachment(0,50);
		formData.top = new FormAttachment(0);
		formData.height = 50;
		formData.right = new FormAttachment(100);
		lbMessage.setLayoutData(formData);
		lbMessage.setText("请输入帐号和密码登录");
		// 管理员登录
		Composite compLogin = createLogin();
		compLogin.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage,0);
		formData.left = new FormAttachment(0);
		// Reserves the bottom 69 px for the button strip, whose top attaches to this composite.
		formData.bottom = new FormAttachment(100,-69);
		formData.right = new FormAttachment(100);
		compLogin.setLayoutData(formData);
		Composite compButton = createButton();
		formData = new FormData();
		formData.top = new FormAttachment(compLogin,0);
		formData.bottom = new FormAttachment(100);
		formData.right = new FormAttachment(100,-35);
		compButton.setLayoutData(formData);
	}

	// 创建登录界面
	private Composite createLogin() {
		Composite composite = new Composite(this,SWT.NONE);
		composite.setLayout(new FormLayout());
		// ============================================= 用户登录
		// 提示信息
		CLabel lbLabel = new CLabel(composite,SWT.NONE);
		lbLabel.setText("管理员信息");
		lbLabel.setFont(TouristFinal.FORM_FONT);
		lbLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		formData.top = new FormAttachment(0,-3);
		formData.left = new FormAttachment(0,10);
		lbLabel.setLayoutData(formData);
		// 提示下线
		Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbLabel,1);
		formData.left = new FormAttachment(0,10);
		formData.height = 0;
		formData.right = new FormAttachment(100,-10);
		lbLine.setLayoutData(formData);
		// 用户登录
		Composite groupUser = new Composite(composite,SWT.BORDER);
		groupUser.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbLine,10);
		formData.left = new FormAttachment(0,10);
		formData.right = new FormAttachment(100,-10);
		formData.bottom = new FormAttachment(100,-10);
		groupUser.setLayoutData(formData);

		// 用户账号
		CLabel lbUserCode = new CLabel(groupUser, SWT.NONE);
		lbUserCode.setText("帐号");
		lbUserCode.setFont(TouristFinal.GRID_FONT);
		lbUserCode.setForeground(TouristFinal.FONT_COLOR_SYS);
		FormData data = new FormData();
		// Both labels sit at 35% from the left and both fields end at 65%, so the form stays in
		// the middle third at any window width; the account label starts 30% down.
		data.top = new FormAttachment(30);
		data.left = new FormAttachment(35);
		lbUserCode.setLayoutData(data);
		// Read-only and pre-filled with TouristFinal.USERCODE; loginMethod never reads it, and
		// only the password is checked.
		txtUserCode = new Text(groupUser, SWT.BORDER | SWT.READ_ONLY);
		txtUserCode.setText(TouristFinal.USERCODE);
		txtUserCode.setFont(TouristFinal.GRID_FONT);
		txtUserCode.setForeground(TouristFinal.FONT_COLOR_SYS);
		data = new FormData();
		// Attached at SWT.TOP, so the field's top edge lines up with the label's top edge.
		data.top = new FormAttachment(lbUserCode,0,SWT.TOP);
		data.left = new FormAttachment(lbUserCode,10);
		data.right = new FormAttachment(65);
		txtUserCode.setLayoutData(data);
		// 登录密码
		CLabel lbPassword = new CLabel(groupUser, SWT.NONE);
		lbPassword.setText("密码");
		lbPassword.setFont(TouristFinal.GRID_FONT);
		lbPassword.setForeground(TouristFinal.FONT_COLOR_SYS);
		data = new FormData();
		// Placed 15 px below the account label; its field then aligns to this label's top, as the
		// account field does.
		data.top = new FormAttachment(lbUserCode,15);
		data.left = new FormAttachment(35);
		lbPassword.setLayoutData(data);
		txtPassword = new Text(groupUser, SWT.BORDER
				| SWT.PASSWORD);
		txtPassword.setMessage("点击输入密码");
		txtPassword.setFont(TouristFinal.GRID_FONT);
		txtPassword.setBackground(TouristFinal.BACK_COLOR_EDIT);
		txtPassword.setForeground(TouristFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbPassword,0,SWT.TOP);
		data.left = new FormAttachment(lbPassword,10);
		data.right = new FormAttachment(65);
		txtPassword.setLayoutData(data);
		// Only mouseDown acts: each press opens a new keyboard shell targeting this field, with
		// the password flag set.
		txtPassword.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent event) {
			}
			public void mouseDown(MouseEvent event) {
				operKeyboard(txtPassword, "登录密码", true);
			}
			public void mouseDoubleClick(MouseEvent event) {
			}
		});
		return composite;
	}
	// 创建按钮界面
	private Composite createButton() {
		Composite composite = new Composite(this,SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);
		// ============================================= 登录按钮
		ModuleInfo module = new ModuleInfo();
		module.setModuleName("用户登录");// 上名称
		module.setRightName("登 录");// 下名称
		// Type "button" with the class string "loginMethod" and this instance as the object,
		// unlike the home button, which carries a UI class name; the string is the exact name of
		// the public loginMethod below.
		module.setModuleType("button");// 类型
		module.setModuleClass("loginMethod");// 类
		module.setObject(object);// 实例
		module.setModuleIcon("images/tourist/login.png");// 图片
		ButtonBar btnLogin = new ButtonBar(composite, module,SWT.NONE);
		RowData rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnLogin.setLayoutData(rowData);
		// ============================================= 返回按钮
		module = new ModuleInfo();
		module.setModuleName("用户登录");// 上名称
		module.setRightName("主 页");// 下名称
		module.setModuleClass("com.elnenia.tourist.ui.DesktopUi");// 类
		module.setModuleIcon("images/tourist/home.png");// 图片
		ButtonBar btnMain = new ButtonBar(composite,module,SWT.NONE);
		rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnMain.setLayoutData(rowData);
		return composite;
	}
	// 登录方法
	public void loginMethod() {
		// 处理空密码
		if (txtPassword.getText() == null ||
			txtPassword.getText().length() <= 0) {
			// An empty field leaves the page unchanged and only updates the prompt.
			lbMessage.setText("请输入登录密码");
			return;
		}
		// 输入与密码不一致
		if (!txtPassword.getText().equals(TouristFinal.PASSWORD)) {
			// Compared exactly with TouristFinal.PASSWORD; a mismatch leaves the typed text in the
			// field.
			lbMessage.setText("登录密码不正确");
			return;
		}
		// 释放相关窗口
		Control[] controls = MainUi.scrolled.getChildren();
		for (int i = 0; i < controls.length; i ++) {
			controls[i].dispose();
		}
		// 加载管理功能界面
		ManageRightUi rightUi = new ManageRightUi(MainUi.scrolled,SWT.NONE);
		MainUi.scrolled.setContent(rightUi);
		// Clears whatever data the shared time label holds; PauseUi.usingMethod does the same
		// before loading the desktop.
		MainUi.lbSysTime.setData(null);
		//中间控件滚动添加
	    MainUi.scrolled.setMinSize(rightUi.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	}

	// 打开键盘
	private void operKeyboard(final Control control,String title,boolean password) {
		Shell shell = new Shell(scrolled.getShell(),SWT.PRIMARY_MODAL | SWT.NO_TRIM);
		// A 690 by 465 px borderless shell, centred on the primary monitor and then moved 20 px
		// down; on a 1920 by 1080 monitor at the origin, x = (1920 - 690) / 2 = 615 and y = (1080
		// - 465) / 2 = 307, so it is shown at 615, 327.
		shell.setSize(689+1, 464+1);
		Rectangle bounds = Display.getDefault().getPrimaryMonitor().getBounds();
		Rectangle rect = shell.getBounds();
		int x = bounds.x + (bounds.width - rect.width) / 2;
		int y = bounds.y + (bounds.height - rect.height) / 2;
		shell.setLocation(x, y + 20);
		// Every keyboard shell is recorded in the shared MainUi.shells list; PRIMARY_MODAL blocks
		// input to the parent shell while it is open.
		MainUi.shells.add(shell);
		shell.setLayout(new FormLayout());
	    shell.setBackground(TouristFinal.BACK_COLOR_DETAIL);
		// Passes null where PauseUi passes a method name; the keyboard is pinned to the top, left
		// and right and takes its preferred height.
		KeyboardUi keyboardUi = new KeyboardUi(shell,object,null,control,title,password,"key",SWT.BORDER);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		keyboardUi.setLayoutData(formData);
		shell.open();
	}
}
