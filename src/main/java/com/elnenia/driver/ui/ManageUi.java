/*
 * Shows the administrator login screen in the main scrolled area: a prompt label, a panel with a
 * read-only account field and a password field, and a row with a login button and a home button.
 * Tapping the password field opens an on-screen keyboard in a modal shell centred on the primary
 * monitor. loginMethod checks the entered text against DriverFinal.PASSWORD. On a match it
 * replaces everything in MainUi.scrolled with a ManageRightUi; otherwise it writes an error into
 * the prompt label. The prompt label and password field are kept as fields because loginMethod
 * reads and updates them after construction.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.ModuleInfo;
import com.elnenia.driver.ui.bar.ButtonBar;
import com.elnenia.driver.ui.bar.KeyboardUi;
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

public class ManageUi extends Composite {
	/**
	 * Holds this composite so it can be handed out as the target object to the login button's
	 * ModuleInfo and to KeyboardUi.
	 */
	private Object object = this;

	/**
	 * The scrolled area passed to the constructor. operKeyboard uses it only to find the parent
	 * shell, while loginMethod works on MainUi.scrolled instead.
	 */
	private ScrolledComposite scrolled;
	private CLabel lbMessage;
	private Text txtUserCode;
	private Text txtPassword;

	public ManageUi(ScrolledComposite scrolled, int style) {
		super(scrolled, style);
		this.scrolled = scrolled;
		setBackgroundMode(SWT.INHERIT_FORCE);
		setBackground(DriverFinal.BACK_COLOR_DETAIL);
		setLayout(new FormLayout());

		lbMessage = new CLabel(this, style);
		lbMessage.setFont(DriverFinal.FORM_FONT);
		lbMessage.setForeground(DriverFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 50);
		formData.top = new FormAttachment(0);
		formData.height = 50;
		formData.right = new FormAttachment(100);
		lbMessage.setLayoutData(formData);
		lbMessage.setText("请输入帐号和密码登录");

		Composite compLogin = createLogin();
		compLogin.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage, 0);
		formData.left = new FormAttachment(0);
		// Leaves a 69 px strip at the bottom for the button row, whose top is attached to this
		// panel.
		formData.bottom = new FormAttachment(100, -69);
		formData.right = new FormAttachment(100);
		compLogin.setLayoutData(formData);

		Composite compButton = createButton();
		formData = new FormData();
		formData.top = new FormAttachment(compLogin, 0);
		formData.bottom = new FormAttachment(100);
		formData.right = new FormAttachment(100, -35);
		compButton.setLayoutData(formData);
	}

	private Composite createLogin() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());
		CLabel lbLabel = new CLabel(composite, SWT.NONE);
		lbLabel.setText("管理员信息");
		lbLabel.setFont(DriverFinal.FORM_FONT);
		lbLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, -3);
		formData.left = new FormAttachment(0, 10);
		lbLabel.setLayoutData(formData);

		Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbLabel, 1);
		formData.left = new FormAttachment(0, 10);
		formData.height = 0;
		formData.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(formData);

		Composite groupUser = new Composite(composite, SWT.BORDER);
		groupUser.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbLine, 10);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		groupUser.setLayoutData(formData);

		CLabel lbUserCode = new CLabel(groupUser, SWT.NONE);
		lbUserCode.setText("帐号");
		lbUserCode.setFont(DriverFinal.GRID_FONT);
		lbUserCode.setForeground(DriverFinal.FONT_COLOR_SYS);
		FormData data = new FormData();
		// The account row starts 30% down and 35% across the bordered panel. Its text field runs
		// from 10 px right of the label to 65% of the panel width.
		data.top = new FormAttachment(30);
		data.left = new FormAttachment(35);
		lbUserCode.setLayoutData(data);

		// READ_ONLY shows the fixed DriverFinal.USERCODE, so only the password is entered on this
		// screen.
		txtUserCode = new Text(groupUser, SWT.READ_ONLY | SWT.BORDER);
		txtUserCode.setText(DriverFinal.USERCODE);
		txtUserCode.setFont(DriverFinal.GRID_FONT);
		txtUserCode.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbUserCode, 0, SWT.TOP);
		data.left = new FormAttachment(lbUserCode, 10);
		data.right = new FormAttachment(65);
		txtUserCode.setLayoutData(data);

		CLabel lbPassword = new CLabel(groupUser, SWT.NONE);
		lbPassword.setText("密码");
		lbPassword.setFont(DriverFinal.GRID_FONT);
		lbPassword.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		// The password row sits 15 px below the account label and shares its 35% left edge, so the
		// two labels line up.
		data.top = new FormAttachment(lbUserCode, 15);
		data.left = new FormAttachment(35);
		lbPassword.setLayoutData(data);

		txtPassword = new Text(groupUser, SWT.BORDER | SWT.PASSWORD);
		txtPassword.setMessage("点击输入密码");
		txtPassword.setFont(DriverFinal.GRID_FONT);
		txtPassword.setBackground(DriverFinal.BACK_COLOR_EDIT);
		txtPassword.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbPassword, 0, SWT.TOP);
		data.left = new FormAttachment(lbPassword, 10);
		data.right = new FormAttachment(65);
		txtPassword.setLayoutData(data);
		txtPassword.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent event) {
			}
			// Each press on the field calls operKeyboard, which builds a new keyboard shell every
			// time.
			public void mouseDown(MouseEvent event) {
				operKeyboard(txtPassword, "登录密码", true);
			}
			public void mouseDoubleClick(MouseEvent event) {
			}
		});

		return composite;
	}

	private Composite createButton() {
		Composite composite = new Composite(this, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);

		ModuleInfo module = new ModuleInfo();
		module.setModuleName("用户登录");
		module.setRightName("登 录");
		// This button is given type "button", the method name "loginMethod" and this composite as
		// its object. The home button below sets none of these and carries a class name instead.
		module.setModuleType("button");
		module.setModuleClass("loginMethod");
		module.setObject(object);
		module.setModuleIcon("images/tourist/login.png");
		ButtonBar btnLogin = new ButtonBar(composite, module, SWT.NONE);
		RowData rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnLogin.setLayoutData(rowData);

		module = new ModuleInfo();
		module.setModuleName("用户登录");
		module.setRightName("主 页");
		module.setModuleClass("com.elnenia.driver.ui.DesktopUi");
		module.setModuleIcon("images/tourist/home.png");
		ButtonBar btnMain = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnMain.setLayoutData(rowData);

		return composite;
	}

	// Called by name from the login button
	public void loginMethod() {
		// An empty field and a wrong password each only write a different message into the prompt
		// label, and the screen stays in place.
		if (txtPassword.getText() != null && txtPassword.getText().length() > 0) {
			if (txtPassword.getText().equals(DriverFinal.PASSWORD)) {
				// Disposes every child of the shared scrolled area, which includes this screen
				// when it was built on that area. From here on the method uses only MainUi
				// statics, never this screen's widgets.
				Control[] controls = MainUi.scrolled.getChildren();
				for (int i = 0; i < controls.length; i++) {
					controls[i].dispose();
				}
				ManageRightUi rightUi = new ManageRightUi(MainUi.scrolled, SWT.NONE);
				MainUi.scrolled.setContent(rightUi);
				MainUi.lbSysTime.setData(null);
				// The minimum size is the new screen's preferred size, so the scrolled area shows
				// scroll bars when its viewport is smaller than that.
				MainUi.scrolled.setMinSize(rightUi.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			} else {
				lbMessage.setText("登录密码不正确");
			}
		} else {
			lbMessage.setText("请输入登录密码");
		}
	}

	/**
	 * Creates and shows the keyboard shell and returns at once, since Shell.open does not wait for
	 * input. The null method name gives the keyboard no method to call back on this screen, so
	 * login happens only through the button.
	 */
	private void operKeyboard(Control control, String title, boolean password) {
		// PRIMARY_MODAL blocks input to the parent shell while the keyboard is open, and NO_TRIM
		// drops the title bar and border.
		Shell shell = new Shell(scrolled.getShell(), SWT.PRIMARY_MODAL | SWT.NO_TRIM);
		shell.setSize(690, 465);
		Rectangle displayBounds = Display.getDefault().getPrimaryMonitor().getBounds();
		Rectangle dialogBounds = shell.getBounds();
		// Centres the shell on the primary monitor using integer division, then moves it 20 px
		// down. For a 1920 by 1080 monitor at the origin, x = (1920 - 690) / 2 = 615 and y = (1080
		// - 465) / 2 + 20 = 327.
		int x = displayBounds.x + (displayBounds.width - dialogBounds.width) / 2;
		int y = displayBounds.y + (displayBounds.height - dialogBounds.height) / 2;
		shell.setLocation(x, y + 20);
		// The shell is also recorded in the shared MainUi.shells collection.
		MainUi.shells.add(shell);

		shell.setLayout(new FormLayout());
		shell.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		KeyboardUi keyboardUi = new KeyboardUi(shell, object, null, control, title, password, "key", SWT.BORDER);
		FormData formData = new FormData();
		// The keyboard is attached at the top and both sides but not the bottom, so it takes its
		// preferred height inside the 465 px shell.
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		keyboardUi.setLayoutData(formData);
		shell.open();
	}

}
