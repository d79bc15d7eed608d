/*
 * Builds a settings screen that shows the station's system configuration, lets the operator edit
 * it, and saves it to the XML configuration file and to the shared static values in DriverFinal.
 * The constructor stacks three areas: a message label on top, the settings form built by
 * createConfig, and the button row built by createButton. The form is filled from DriverFinal when
 * it is built. Clicking a read-only field opens a modal on-screen keyboard through mouseListener.
 * The submit button's module points back at this object so that commmitMethod can check the
 * fields, write them to the file, and then copy them into DriverFinal.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.ModuleInfo;
import com.elnenia.driver.ui.bar.ButtonBar;
import com.elnenia.driver.ui.bar.KeyboardUi;
import com.elnenia.driver.ui.bar.ModuleBar;
import com.elnenia.util.SWTResourceManager;
import com.elnenia.util.log4j.LogUtil;
import com.elnenia.util.xml.UpdateXml;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * @description 系统配置UI
 * 
 */
public class ManageConfigUi extends Composite {

	/**
	 * Holds this same instance. It is passed both to the submit button's ModuleInfo and to each
	 * KeyboardUi, so those components get a handle back to this screen.
	 */
	private Object ui;
	private ScrolledComposite scrolled;
	/**
	 * Feedback line. commmitMethod writes each validation, success or failure message here, and
	 * the label stays blank until the first submit.
	 */
	private CLabel lbMessage;// 提示信息
	private Text txtStationName;// 车站名称
	private Text txtLedText;// LED文本
	private Text txtDeviceCode;// 设备编号
	private Text txtKey;// 注册码
	private Text txtCountdown;// 倒计时
	private Text txtAddress;// 服务地址
	private Text txtServiceCall;// 服务电话
	/**
	 * Holds the module toggles for the home page. commmitMethod reads the statuses back from it
	 * with getData and saves them.
	 */
	private ModuleBar moduleBar;// 模块列表

	/**
	 * @Description:构造函数
	 */
	public ManageConfigUi(ScrolledComposite scrolled, int style) {
		// The scrolled parent is kept in a field because the keyboard shells opened from
		// mouseListener take their parent shell from it.
		super(scrolled, style);
		this.scrolled = scrolled;
		this.ui = this;
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		this.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		// FormLayout lets each child attach to its neighbour. The message, form and button areas
		// must be created in this order because each later area attaches its top to the one before
		// it.
		this.setLayout(new FormLayout());

		// 提示信息
		lbMessage = new CLabel(this, style);
		lbMessage.setFont(DriverFinal.FORM_FONT);
		lbMessage.setForeground(DriverFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 50);
		formData.top = new FormAttachment(0);
		formData.height = 50;
		formData.right = new FormAttachment(100);
		lbMessage.setLayoutData(formData);

		// 设置部分
		Composite compConfig = createConfig();
		compConfig.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage, 0);
		formData.left = new FormAttachment(0);
		// Stops the form 69 px above the bottom edge. That gap holds the button row, whose buttons
		// are 70 px tall and whose top is attached to this form's bottom.
		formData.bottom = new FormAttachment(100, -69);
		formData.right = new FormAttachment(100);
		compConfig.setLayoutData(formData);

		// 按钮部分
		Composite compButton = createButton();
		formData = new FormData();
		formData.top = new FormAttachment(compConfig, 0);
		formData.bottom = new FormAttachment(100);
		// Only the top, bottom and right sides are attached, so the button row keeps its natural
		// width and sits 35 px in from the right edge.
		formData.right = new FormAttachment(100, -35);
		compButton.setLayoutData(formData);
	}

	/**
	 * @Description:创建设置配置
	 * @return Composite
	 */
	private Composite createConfig() {
		// Lays out a heading, a rule, a two-column grid of labelled fields, and a bordered module
		// list that fills the remaining height. It also attaches the keyboard listeners and then
		// loads the current values from DriverFinal, replacing the sample text set on each field.
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());

		// 系统设置信息
		CLabel lbConfig = new CLabel(composite, SWT.NONE);
		lbConfig.setText("系统设置信息");
		lbConfig.setFont(DriverFinal.FORM_FONT);
		lbConfig.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, -3);
		formData.left = new FormAttachment(0, 10);
		lbConfig.setLayoutData(formData);

		// 横线
		Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbConfig, 1);
		formData.left = new FormAttachment(0, 10);
		// A zero-height label with SWT.BORDER is drawn as a thin horizontal rule under the
		// heading.
		formData.height = 0;
		formData.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(formData);

		// 配置项
		Composite groupConfig = new Composite(composite, SWT.NONE);
		groupConfig.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbLine, 5);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		groupConfig.setLayoutData(formData);

		// 车站名称
		CLabel lbStationName = new CLabel(groupConfig, SWT.NONE);
		lbStationName.setFont(DriverFinal.FORM_FONT);
		lbStationName.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbStationName.setText("车站名称");
		formData = new FormData();
		formData.top = new FormAttachment(0, 10);
		formData.left = new FormAttachment(0, 20);
		lbStationName.setLayoutData(formData);
		txtStationName = new Text(groupConfig, SWT.BORDER);
		txtStationName.setFont(DriverFinal.FORM_FONT);
		txtStationName.setBackground(DriverFinal.BACK_COLOR_EDIT);
		txtStationName.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtStationName.setText("样板客运中心");
		formData = new FormData();
		formData.top = new FormAttachment(lbStationName, 0, SWT.TOP);
		formData.left = new FormAttachment(lbStationName, 10);
		// The station name field ends at 45% of the width. The right-hand column (key, address,
		// service phone) starts 100 px beyond that point.
		formData.right = new FormAttachment(45, -5);
		txtStationName.setLayoutData(formData);

		// 注册码
		CLabel lbKey = new CLabel(groupConfig, SWT.NONE);
		lbKey.setFont(DriverFinal.FORM_FONT);
		lbKey.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbKey.setText("注册码");
		formData = new FormData();
		formData.top = new FormAttachment(lbStationName, 0, SWT.TOP);
		// The right-hand labels attach their right edges to this label's right edge, and the
		// left-hand labels attach theirs to lbStationName's right edge. This keeps the label text
		// right-aligned within each column.
		formData.left = new FormAttachment(txtStationName, 100);
		lbKey.setLayoutData(formData);
		// Most fields are READ_ONLY and are changed only through the popup keyboard attached
		// further down. Station name and LED text have no READ_ONLY flag and no keyboard, so they
		// take input directly.
		txtKey = new Text(groupConfig, SWT.BORDER | SWT.READ_ONLY);
		txtKey.setFont(DriverFinal.FORM_FONT);
		txtKey.setBackground(DriverFinal.BACK_COLOR_EDIT);
		txtKey.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtKey.setText("XXXXX-XXXXX-XXXXX-XXXXX-XXXXX");
		formData = new FormData();
		formData.top = new FormAttachment(lbKey, 0, SWT.TOP);
		formData.left = new FormAttachment(lbKey, 10);
		formData.right = new FormAttachment(100, -20);
		txtKey.setLayoutData(formData);

		// 设备编号
		CLabel lbDeviceCode = new CLabel(groupConfig, SWT.NONE);
		lbDeviceCode.setFont(DriverFinal.FORM_FONT);
		lbDeviceCode.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbDeviceCode.setText("设备编号");
		formData = new FormData();
		formData.top = new FormAttachment(lbStationName, 10);
		formData.right = new FormAttachment(lbStationName, 0, SWT.RIGHT);
		lbDeviceCode.setLayoutData(formData);
		txtDeviceCode = new Text(groupConfig, SWT.BORDER | SWT.READ_ONLY);
		txtDeviceCode.setFont(DriverFinal.FORM_FONT);
		txtDeviceCode.setBackground(DriverFinal.BACK_COLOR_EDIT);
		txtDeviceCode.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtDeviceCode.setText("8001");
		formData = new FormData();
		formData.top = new FormAttachment(lbDeviceCode, 0, SWT.TOP);
		formData.left = new FormAttachment(lbDeviceCode, 10);
		formData.width = 200;
		txtDeviceCode.setLayoutData(formData);

		// 服务地址
		CLabel lbAddress = new CLabel(groupConfig, SWT.NONE);
		lbAddress.setFont(DriverFinal.FORM_FONT);
		lbAddress.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbAddress.setText("服务地址");
		formData = new FormData();
		formData.top = new FormAttachment(lbDeviceCode, 0, SWT.TOP);
		formData.right = new FormAttachment(lbKey, 0, SWT.RIGHT);
		lbAddress.setLayoutData(formData);
		txtAddress = new Text(groupConfig, SWT.BORDER | SWT.READ_ONLY);
		txtAddress.setFont(DriverFinal.FORM_FONT);
		txtAddress.setBackground(DriverFinal.BACK_COLOR_EDIT);
		txtAddress.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtAddress.setText("http://192.168.1.109/8080");
		formData = new FormData();
		formData.top = new FormAttachment(lbAddress, 0, SWT.TOP);
		formData.left = new FormAttachment(lbAddress, 10);
		formData.right = new FormAttachment(100, -20);
		txtAddress.setLayoutData(formData);

		// LED文本
		CLabel lbLedText = new CLabel(groupConfig, SWT.NONE);
		lbLedText.setFont(DriverFinal.FORM_FONT);
		lbLedText.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbLedText.setText("LED文本");
		formData = new FormData();
		formData.top = new FormAttachment(lbDeviceCode, 10);
		formData.right = new FormAttachment(lbStationName, 0, SWT.RIGHT);
		lbLedText.setLayoutData(formData);
		txtLedText = new Text(groupConfig, SWT.BORDER);
		txtLedText.setFont(DriverFinal.FORM_FONT);
		txtLedText.setBackground(DriverFinal.BACK_COLOR_EDIT);
		txtLedText.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtLedText.setText("驾驶员自助服务");
		formData = new FormData();
		formData.top = new FormAttachment(lbLedText, 0, SWT.TOP);
		formData.left = new FormAttachment(lbLedText, 10);
		formData.width = 350;
		txtLedText.setLayoutData(formData);

		// 服务电话
		CLabel lbServiceCall = new CLabel(groupConfig, SWT.NONE);
		lbServiceCall.setFont(DriverFinal.FORM_FONT);
		lbServiceCall.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbServiceCall.setText("服务电话");
		formData = new FormData();
		formData.top = new FormAttachment(lbLedText, 0, SWT.TOP);
		formData.right = new FormAttachment(lbKey, 0, SWT.RIGHT);
		lbServiceCall.setLayoutData(formData);
		txtServiceCall = new Text(groupConfig, SWT.BORDER | SWT.READ_ONLY);
		txtServiceCall.setFont(DriverFinal.FORM_FONT);
		txtServiceCall.setBackground(DriverFinal.BACK_COLOR_EDIT);
		txtServiceCall.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(lbServiceCall, 0, SWT.TOP);
		formData.left = new FormAttachment(lbServiceCall, 10);
		formData.width = 350;
		txtServiceCall.setLayoutData(formData);

		// 计时
		CLabel lbCountdown = new CLabel(groupConfig, SWT.NONE);
		lbCountdown.setFont(DriverFinal.FORM_FONT);
		lbCountdown.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbCountdown.setText("计时(秒)");
		formData = new FormData();
		formData.top = new FormAttachment(lbLedText, 10);
		formData.right = new FormAttachment(lbStationName, 0, SWT.RIGHT);
		lbCountdown.setLayoutData(formData);
		txtCountdown = new Text(groupConfig, SWT.BORDER | SWT.READ_ONLY);
		txtCountdown.setFont(DriverFinal.FORM_FONT);
		txtCountdown.setBackground(DriverFinal.BACK_COLOR_EDIT);
		txtCountdown.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtCountdown.setText("30");
		formData = new FormData();
		formData.top = new FormAttachment(lbCountdown, 0, SWT.TOP);
		formData.left = new FormAttachment(lbCountdown, 10);
		formData.width = 200;
		txtCountdown.setLayoutData(formData);

		// 主页模块列表
		Composite groupRight = new Composite(composite, SWT.BORDER);
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginTop = -5;
		gridLayout.marginLeft = -5;
		groupRight.setLayout(gridLayout);
		formData = new FormData();
		formData.top = new FormAttachment(groupConfig, 10);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		groupRight.setLayoutData(formData);
		List<ModuleInfo> modules = new ArrayList<ModuleInfo>();
		// Passes only modules whose type is "driver" to ModuleBar. Calling equals on the literal
		// keeps a null type from throwing. If DriverFinal.modules is null or empty, the bar gets
		// an empty list.
		if (DriverFinal.modules != null && DriverFinal.modules.size() > 0) {
			for (int i = 0; i < DriverFinal.modules.size(); i++) {
				if ("driver".equals(DriverFinal.modules.get(i).getModuleType())) {
					modules.add(DriverFinal.modules.get(i));
				}
			}
		}
		moduleBar = new ModuleBar(groupRight, modules, SWT.NONE);

		// 点击输入框弹出键盘
		txtKey.addMouseListener(mouseListener(txtKey, "注册码", false));
		txtDeviceCode.addMouseListener(mouseListener(txtDeviceCode, "设备编号", false));
		txtAddress.addMouseListener(mouseListener(txtAddress, "服务地址", false));
		txtCountdown.addMouseListener(mouseListener(txtCountdown, "计时(秒)", false));
		txtServiceCall.addMouseListener(mouseListener(txtServiceCall, "服务电话", false));

		// 初始化设置信息
		txtStationName.setText(DriverFinal.STATION_NAME);
		txtKey.setText(DriverFinal.SYS_KEY);
		txtDeviceCode.setText(DriverFinal.DEVICE_CODE);
		txtAddress.setText(DriverFinal.ADDRESS);
		txtLedText.setText(DriverFinal.LED_TEXT);
		txtServiceCall.setText(DriverFinal.SERVICE_CALL);
		txtCountdown.setText(String.valueOf(DriverFinal.COUNT_DOWN));
		return composite;
	}

	/**
	 * @Description:创建设置按钮
	 * @return Composite
	 */
	private Composite createButton() {
		// Lays out three 180×70 buttons side by side, 10 px apart. Each button is described by a
		// ModuleInfo that ButtonBar receives.
		Composite composite = new Composite(this, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;// 布局间距
		composite.setLayout(rowLayout);

		// 提交
		ModuleInfo module = new ModuleInfo();
		module.setModuleName("系统设置");
		module.setRightName("提 交");
		module.setModuleType("button");
		// The string matches the name of commmitMethod below and is passed along with ui. If
		// either spelling changes, keep the two identical.
		module.setModuleClass("commmitMethod");
		module.setObject(ui);
		module.setModuleIcon("images/driver/confirm.png");
		ButtonBar btnConfirm = new ButtonBar(composite, module, SWT.NONE);
		RowData rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnConfirm.setLayoutData(rowData);

		// 返回
		module = new ModuleInfo();
		module.setModuleName("系统设置");
		module.setRightName("返 回");
		// The back and home buttons carry fully qualified screen class names in place of a method
		// name. They have no module type and no object.
		module.setModuleClass("com.elnenia.driver.ui.ManageRightUi");
		module.setModuleIcon("images/driver/back.png");
		ButtonBar btnBack = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnBack.setLayoutData(rowData);

		// 主页
		module = new ModuleInfo();
		module.setModuleName("系统设置");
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
	 * @description 监听事件
	 */
	private MouseListener mouseListener(final Control control,
			final String title, final boolean password) {
		// Only mouseDown does any work. Up and double-click are empty, so each press opens one
		// keyboard.
		MouseListener mouseListener = new MouseListener() {
			@Override
			public void mouseUp(MouseEvent arg0) {
			}

			@Override
			public void mouseDown(MouseEvent arg0) {
				// Each press makes a new keyboard shell. PRIMARY_MODAL blocks input to the parent
				// shell while it is open, and NO_TRIM removes the title bar and borders.
				@SuppressWarnings("all")
				Shell shell = new Shell(scrolled.getShell(),
						SWT.PRIMARY_MODAL | SWT.NO_TRIM);
				shell.setSize(690, 465);
				// 设置shell在显示器居中显示
				Rectangle bounds = Display.getDefault()
						.getPrimaryMonitor().getBounds();
				Rectangle rect = shell.getBounds();
				// Centres the shell on the primary monitor using integer division. For example, on
				// a 1920×1080 monitor at (0,0): x = (1920−690)/2 = 615 and y = (1080−465)/2 = 307.
				int x = bounds.x + (bounds.width - rect.width) / 2;
				int y = bounds.y + (bounds.height - rect.height) / 2;
				// The extra 20 px moves the popup slightly below true centre. With the example
				// above, the shell sits at (615, 327).
				shell.setLocation(x, y + 20);
				// Registers the shell in the shared MainUi.shells list, where other code can find
				// the open popup windows.
				MainUi.shells.add(shell);
				shell.setLayout(new FormLayout());
				shell.setBackground(DriverFinal.BACK_COLOR_DETAIL);
				// The keyboard gets this screen, the target control and the title. Its top, left
				// and right edges are attached to the shell, so it spans the full width.
				KeyboardUi keyboardUi = new KeyboardUi(shell, ui, null, control, title,
						password, "key", SWT.BORDER);
				FormData formData = new FormData();
				formData.top = new FormAttachment(0);
				formData.left = new FormAttachment(0);
				formData.right = new FormAttachment(100);
				keyboardUi.setLayoutData(formData);
				shell.open();
			}

			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
			}
		};
		return mouseListener;
	}

	/**
	 * @Description:提交
	 */
	public void commmitMethod() {
		// Runs in a fixed order: check the fields, parse the countdown, write the file, save the
		// module statuses, then update memory. Any exception jumps to the single failure message,
		// and later steps are skipped.
		try {
			// 验证车站名称
			if (txtStationName.getText() == null || txtStationName.getText().length() <= 0) {
				lbMessage.setText("请设置汽车站名称");
				return;
			}

			// 验证设备编码
			if (txtDeviceCode.getText() == null || txtDeviceCode.getText().length() <= 0) {
				lbMessage.setText("请设置设备编号");
				return;
			}

			// 验证注册码
			if (txtKey.getText() == null || txtKey.getText().length() <= 0) {
				lbMessage.setText("请设置注册码");
				return;
			}

			// 验证服务地址
			if (txtAddress.getText() == null || txtAddress.getText().length() <= 0) {
				lbMessage.setText("请设置服务地址");
				return;
			}

			// 验证计时
			if (txtCountdown.getText() == null || txtCountdown.getText().length() <= 0) {
				lbMessage.setText("请设置计时(秒)数");
				return;
			}

			// 计时须为整数,先转换再写入,转换失败时配置文件和内存都不改
			Integer countDown = Integer.valueOf(txtCountdown.getText());

			// 写入配置文件
			UpdateXml updateXml = new UpdateXml();
			// Each key is written by its own call. If a later write throws, the earlier values
			// stay in the file while DriverFinal keeps its old values, because the memory update
			// comes last.
			updateXml.updateXml(DriverFinal.CONFIG_FILE,	// 文件
					"system-config/station_name",		// xpath
					txtStationName.getText());			// 值
			updateXml.updateXml(DriverFinal.CONFIG_FILE,
					"system-config/key",
					txtKey.getText());
			updateXml.updateXml(DriverFinal.CONFIG_FILE,
					"system-config/device_code",
					txtDeviceCode.getText());
			updateXml.updateXml(DriverFinal.CONFIG_FILE,
					"system-config/address",
					txtAddress.getText());
			updateXml.updateXml(DriverFinal.CONFIG_FILE,
					"system-config/led_text",
					txtLedText.getText());
			updateXml.updateXml(DriverFinal.CONFIG_FILE,
					"system-config/service_call",
					txtServiceCall.getText());
			updateXml.updateXml(DriverFinal.CONFIG_FILE,
					"system-config/countdown",
					txtCountdown.getText());

			// 设置模块状态
			List<ModuleInfo> modules = moduleBar.getData();
			// Only the modules shown in the bar (those of type "driver") are saved. Each module's
			// status goes to the "status" attribute of the element under system-config/modules
			// named by its module code.
			if (modules != null && modules.size() > 0) {
				for (int i = 0; i < modules.size(); i++) {
					// 设置模块状态
					UpdateXml.writeProperty(DriverFinal.CONFIG_FILE,
							"system-config/modules/" + modules.get(i).getModuleCode(),
							"property",
							"status",
							modules.get(i).getStatus());

					// 设置模块状态到内存
					if (DriverFinal.modules != null && DriverFinal.modules.size() > 0) {
						// Finds the in-memory module with the same code and copies the status to
						// it. The break stops the search after the first match.
						for (int j = 0; j < DriverFinal.modules.size(); j++) {
							if (DriverFinal.modules.get(j).getModuleCode().equals(
									modules.get(i).getModuleCode())) {
								DriverFinal.modules.get(j).setStatus(modules.get(i).getStatus());
								break;
							}
						}
					}
				}
			}

			// 设置缓存数据
			DriverFinal.STATION_NAME = txtStationName.getText();
			DriverFinal.SYS_KEY = txtKey.getText();
			DriverFinal.DEVICE_CODE = txtDeviceCode.getText();
			DriverFinal.ADDRESS = txtAddress.getText();
			DriverFinal.LED_TEXT = txtLedText.getText();
			DriverFinal.SERVICE_CALL = txtServiceCall.getText();
			DriverFinal.COUNT_DOWN = countDown;
			lbMessage.setText("提交系统设置成功");
		} catch (Exception e) {
			// Catches NumberFormatException from a countdown such as "3a", as well as any failure
			// from the XML writes. The exception is logged, and the user sees only the generic
			// failure text.
			lbMessage.setText("提交系统设置失败");
			LogUtil.operLog(e, "E", true, true);
		}
	}
}
