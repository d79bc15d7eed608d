/*
 * Builds the driver search screen and moves to a driver's RFID screen when a search finds exactly
 * one match. The constructor stacks a message label, a bordered DriverBar and a button row. The
 * query button's ModuleInfo names the public method queryMethod and carries this panel as its
 * object. queryMethod opens a modal popup holding a KeyboardUi, which is handed this panel, the
 * method name "setDriver" and driverBar. setDriver queries drivers with the text held in
 * driverBar. On a single match it swaps MainUi.scrolled's content for a ManageDriverRfidUi;
 * otherwise it writes the list back into driverBar.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.basic.TransFinal;
import com.elnenia.driver.model.DriverInfo;
import com.elnenia.driver.model.ModuleInfo;
import com.elnenia.driver.ui.bar.ButtonBar;
import com.elnenia.driver.ui.bar.DriverBar;
import com.elnenia.driver.ui.bar.KeyboardUi;
import com.elnenia.util.SWTResourceManager;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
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

/**
 * 司机信息查询界面.
 */
public class ManageDriverUi extends Composite {
	
	// 按钮及屏幕键盘回调方法的目标对象
	private Object object = this;
	
	// 界面容器
	private ScrolledComposite scrolled;
	
	// 界面操作结果显示
	private CLabel lbMessage;
	
	// 司机姓名、身份证信息
	private DriverBar driverBar;
	
	/**
	 * Create the composite.
	 * @param scrolled
	 * @param style
	 */
	public ManageDriverUi(ScrolledComposite scrolled, int style) {
		// Uses the same three-band layout as ManageDriverRfidUi, but the middle band holds the
		// search bar instead of a detail view.
		super(scrolled, style);
		// Kept so that queryMethod can parent its popup shell to the shell of this screen's
		// container.
		this.scrolled = scrolled;
		// 初始化页面的背景色
		this.setBackgroundMode(SWT.INHERIT_DEFAULT);
		setBackground(DriverFinal.BACK_COLOR_DETAIL);
		// 初始化页面布局对象-表单式布局
		setLayout(new FormLayout());
		
		// 操作结果
		lbMessage = new CLabel(this, style);
		lbMessage.setFont(DriverFinal.FORM_FONT);
		lbMessage.setForeground(DriverFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 50);
		formData.top = new FormAttachment(0);
		formData.height = 50;
		formData.right = new FormAttachment(100);
		lbMessage.setLayoutData(formData);
		
		// 驾驶员信息
		Composite compDriver = createDriver();
		compDriver.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage, 0);
		formData.left = new FormAttachment(0);
		// Reserves a 69-pixel strip at the bottom, which the button row then occupies between this
		// block and the panel's bottom.
		formData.bottom = new FormAttachment(100, -69);
		formData.right = new FormAttachment(100);
		compDriver.setLayoutData(formData);
		
		// 按钮项
		Composite compButton = createButton();
		formData = new FormData();
		formData.top = new FormAttachment(compDriver, 0);
		formData.bottom = new FormAttachment(100);
		// No left attachment, so the button row keeps its preferred width and sits 35 pixels in
		// from the right.
		formData.right = new FormAttachment(100, -35);
		compButton.setLayoutData(formData);
	}
	
	/**
	 * Assigns driverBar, which queryMethod and setDriver both read later. It therefore has to
	 * exist before any button or keyboard callback fires.
	 */
	private Composite createDriver() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());
			
		// 标题
		CLabel lbDriver = new CLabel(composite, SWT.NONE);
		lbDriver.setText("驾驶员信息");
		lbDriver.setFont(DriverFinal.FORM_FONT);
		lbDriver.setForeground(SWTResourceManager
				.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, -3);
		formData.left = new FormAttachment(0, 10);
		lbDriver.setLayoutData(formData);

		// 添加分割线
		final Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbDriver, 1);
		formData.left = new FormAttachment(0, 10);
		formData.height = 0;
		formData.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(formData);
		
		// 搜索框体
		Composite groupDriver = new Composite(composite, SWT.BORDER);
		// The FillLayout stretches the DriverBar over the whole bordered group, which is inset 10
		// pixels from the sides and from the bottom.
		groupDriver.setLayout(new FillLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbLine, 10);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		groupDriver.setLayoutData(formData);

		driverBar = new DriverBar(groupDriver, null,SWT.NONE);

		return composite;	
	}
	
	/**
	 * Adds three 180x70 buttons spaced 10 pixels apart. Only the query button sets module type
	 * "button", gives a method name instead of a class name as its module class, and supplies a
	 * target object.
	 */
	private Composite createButton() {
		Composite composite = new Composite(this, SWT.NONE);
		
		// 初始化布局数据
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);
		
		// 查询
		ModuleInfo module = new ModuleInfo();
		module.setModuleName("驾驶员信息");
		module.setRightName("查 询");
		module.setModuleType("button");
		module.setModuleClass("queryMethod");
		module.setModuleIcon("images/driver/query.png");
		// object is this panel itself, because the field is initialised to this.
		module.setObject(object);
		ButtonBar btnQuery = new ButtonBar(composite, module, SWT.NONE);
		RowData rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnQuery.setLayoutData(rowData);
		
		// 返回
		module = new ModuleInfo();
		module.setModuleName("驾驶员信息");
		module.setRightName("返 回");
		module.setModuleClass("com.elnenia.driver.ui.ManageRightUi");
		module.setModuleIcon("images/driver/back.png");
		ButtonBar btnBack = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnBack.setLayoutData(rowData);

		// 主页
		module = new ModuleInfo();
		module.setModuleName("驾驶员信息");
		module.setRightName("主 页");
		module.setModuleClass("com.elnenia.driver.ui.DesktopUi");
		module.setModuleIcon("images/driver/home.png");
		ButtonBar btnMain = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnMain.setLayoutData(rowData);
		
		return composite;
	}
	
	/**
	 * 查询方法
	 */
	public void queryMethod() {
		// PRIMARY_MODAL blocks input to the parent shell while the popup is open, and NO_TRIM
		// gives it no title bar or border, so it cannot be moved or closed from its frame.
		Shell shell = new Shell(scrolled.getShell(), SWT.PRIMARY_MODAL | SWT.NO_TRIM);
		shell.setSize( 690, 465);
		// 获取屏幕的大小
		Rectangle displayRect = Display.getDefault().getPrimaryMonitor().getBounds();
		// 获取自己需要显示的Ui的大小
		Rectangle rect = shell.getBounds();
		// Centres the popup on the primary monitor. For example, a 1920x1080 monitor at 0,0 and a
		// 690x465 shell give x=615, y=307, and then y+20=327.
		int x = displayRect.x + (displayRect.width-rect.width) / 2;
		int y = displayRect.y + (displayRect.height-rect.height) / 2;
		shell.setLocation(x, y +20);
		// The popup is added to the static MainUi.shells list, which is shared outside this
		// screen.
		MainUi.shells.add(shell);
		shell.setLayout(new FormLayout());
		shell.setBackground(DriverFinal.BACK_COLOR_DETAIL);

		// 屏幕键盘输入
		KeyboardUi keyboardUi = new KeyboardUi(shell, object, "setDriver", driverBar, "驾驶员查询", false, "key", SWT.BORDER);
		// The keyboard is given this panel, the name "setDriver" and driverBar; setDriver reads
		// the search text back from that same driverBar. It is attached only at the top, left and
		// right, so its height is its own preferred height.
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		keyboardUi.setLayoutData(formData);
		
		// 展示屏幕键盘
		shell.open();
	}
	
	/**
	 * Public and named by the string that queryMethod passes to the keyboard.
	 */
	public void setDriver() {
		
		// The search text is driverBar.getData().toString(). If getData returns null, the
		// resulting NullPointerException falls into the catch below like any other failure.
		try {
			// 查询司机列表信息
			List<DriverInfo> driverInfos = TransFinal.queryDrivers(driverBar.getData().toString());
			// A null result leaves the screen unchanged and shows no message. Zero or several
			// matches go to the else branch, so even an empty list is written into driverBar.
			if(driverInfos != null) {
				// 当前查询条件唯一
				if(driverInfos.size() == 1) {
					// Every current child of MainUi.scrolled is disposed, so the new RFID screen
					// becomes its only content.
					Control[] controls = MainUi.scrolled.getChildren();
					for (int i = 0; i < controls.length; i++) {
						controls[i].dispose();
					}
					
					// 封装驾驶员信息
					ManageDriverRfidUi rfidUi = new ManageDriverRfidUi(MainUi.scrolled, driverInfos.get(0), SWT.NONE);
					// After the content is swapped, the countdown on MainUi.lbSysTime is reset to
					// DriverFinal.COUNT_DOWN. The minimum size is then set to the new screen's
					// preferred size, so the container scrolls over all of it.
					MainUi.scrolled.setContent(rfidUi);
					// 重置倒计时
					MainUi.lbSysTime.setData(DriverFinal.COUNT_DOWN);
					// 获取布局窗体的大小
					MainUi.scrolled.setMinSize(rfidUi.computeSize(SWT.DEFAULT, SWT.DEFAULT));
				} else {
					// 直接将数据写入明细
					driverBar.setData(driverInfos);
				}
			}
		} catch(Exception e) {
			// Any exception from the query or from the screen swap is printed, and the failure
			// text is shown in lbMessage.
			e.printStackTrace();
			lbMessage.setText("驾驶员查询失败");
		}
	}
}
