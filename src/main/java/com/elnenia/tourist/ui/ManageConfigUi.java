/*
 * Builds an SWT settings screen that shows system configuration held in TouristFinal static
 * fields, lets the user change it, and saves it to the XML file TouristFinal.CONFIG_FILE. The
 * constructor stacks a message label, the settings area from createConfig and a button bar from
 * createButton. Most text fields are read-only, and a mouse press on one opens a modal keyboard
 * shell built by mouseListener for that field. The submit button's module carries the name
 * commmitMethod together with this view. commmitMethod validates the fields, writes each value and
 * each tourist module's status to the file, and only then copies the values into the TouristFinal
 * statics.
 */
package com.elnenia.tourist.ui;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.model.ModuleInfo;
import com.elnenia.tourist.ui.bar.ButtonBar;
import com.elnenia.tourist.ui.bar.KeyboardUi;
import com.elnenia.tourist.ui.bar.ModuleBar;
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
 * 功    能：系统设置视图
 */
public class ManageConfigUi extends Composite {

	/**
	 * Holds this view, set at the start of the constructor. It is passed to the submit button's
	 * module and to each KeyboardUi, because inside the anonymous listener `this` would mean the
	 * listener rather than the view.
	 */
	private Object object;
	
	/**
	 * The parent scrolled composite; its shell is the parent of every keyboard popup opened by
	 * mouseListener.
	 */
	private ScrolledComposite scrolled;
	
	/**
	 * Shows one message at a time: the first failed validation check, or the success or failure
	 * result of commmitMethod.
	 */
	private CLabel lbMessage;
	
	/**
	 * One of two editable settings fields, with txtLedText; neither gets a keyboard listener, so
	 * the user types into them directly.
	 */
	private Text txtTouristName;
	
	private Text txtLedText;
	
	private Text txtDeviceCode;
	
	/**
	 * Read-only and shown as a placeholder until createConfig overwrites it with
	 * TouristFinal.SYS_KEY at its end.
	 */
	private Text txtKey;
	
	/**
	 * Read-only; its text must parse as an Integer in commmitMethod, or the whole submit fails
	 * before anything is written.
	 */
	private Text txtCountdown;
	
	private Text txtDriverClass;
	
	private Text txtConnUser;
	
	/**
	 * Created with SWT.PASSWORD, and the only field whose keyboard popup gets the password flag
	 * set to true.
	 */
	private Text txtConnPass;
	
	private Text txtConnUrl;
	
	private Text txtApiUrl;
	
	private Text txtServiceCall;
	
	/**
	 * Holds only the modules whose type is "tourist"; commmitMethod reads their statuses back
	 * through getData.
	 */
	private ModuleBar moduleBar;
	
	/**
	 * 功    能：系统设置视图
	 * @wbp.parser.constructor
	 */
	public ManageConfigUi(ScrolledComposite scrolled, int style) {
		super(scrolled, style);
		this.scrolled = scrolled;
		// Must be set before createButton runs, since the submit button's module takes object; set
		// later, it would carry null.
		object = this;
		// INHERIT_FORCE makes every child widget draw with this composite's background colour, so
		// labels and panels need no colour of their own.
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		this.setBackground(TouristFinal.BACK_COLOR_DETAIL);
		this.setLayout(new FormLayout());
		
		// 消息提示信息区
		lbMessage = new CLabel(this, style);
		lbMessage.setFont(TouristFinal.FORM_FONT);
		lbMessage.setForeground(TouristFinal.FONT_COLOR_INFO);
		FormData messageForm = new FormData();
		messageForm.left = new FormAttachment(0, 50);
		messageForm.top = new FormAttachment(0);
		// Reserves a fixed 50 px strip at the top for messages; the settings area is attached
		// directly below it.
		messageForm.height = 50;
		messageForm.right = new FormAttachment(100);
		lbMessage.setLayoutData(messageForm);
		
		// 系统设置区
		Composite compConfig = createConfig();
		compConfig.setLayout(new FormLayout());
		FormData configForm = new FormData();
		configForm.top = new FormAttachment(lbMessage,0);
		configForm.left = new FormAttachment(0);
		// The settings area ends 69 px above the bottom, leaving that band for the button bar
		// attached under it.
		configForm.bottom = new FormAttachment(100,-69);
		configForm.right = new FormAttachment(100);
		compConfig.setLayoutData(configForm);
		
		// 按钮栏
		Composite compButton = createButton();
		FormData buttonForm = new FormData();
		buttonForm.top = new FormAttachment(compConfig,0);
		buttonForm.bottom = new FormAttachment(100);
		// With no left attachment, the bar sits 35 px from the right edge and takes the width it
		// prefers.
		buttonForm.right = new FormAttachment(100,-35);
		compButton.setLayoutData(buttonForm);
	}
	
	/**
	 * 创建系统设置信息区
	 */
	private Composite createConfig () {
		// Builds a titled panel with a two-column grid of label and field pairs, a module bar
		// under it, keyboard listeners on the read-only fields, and the current values from
		// TouristFinal.
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());

		CLabel lbConfig = new CLabel(composite, SWT.NONE);
		lbConfig.setText("系统设置信息");
		lbConfig.setFont(TouristFinal.FORM_FONT);
		lbConfig.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData lbConfigForm = new FormData();
		// The -3 offset lifts the heading 3 px above the panel's top edge.
		lbConfigForm.top = new FormAttachment(0, -3);
		lbConfigForm.left = new FormAttachment(0, 10);
		lbConfig.setLayoutData(lbConfigForm);

		Label lbLine = new Label(composite, SWT.BORDER);
		FormData lbLineForm = new FormData();
		lbLineForm.top = new FormAttachment(lbConfig, 1);
		lbLineForm.left = new FormAttachment(0, 10);
		// A bordered label with zero height draws as a horizontal rule under the heading.
		lbLineForm.height = 0;
		lbLineForm.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(lbLineForm);

		// 设置项
		Composite groupConfig = new Composite(composite, SWT.NONE);
		groupConfig.setLayout(new FormLayout());
		FormData groupConfigForm = new FormData();
		groupConfigForm.top = new FormAttachment(lbLine, 5);
		groupConfigForm.left = new FormAttachment(0);
		groupConfigForm.right = new FormAttachment(100);
		groupConfig.setLayoutData(groupConfigForm);

		// 景区名称
		CLabel lbTouristName = new CLabel(groupConfig, SWT.NONE);
		lbTouristName.setFont(TouristFinal.FORM_FONT);
		lbTouristName.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbTouristName.setText("景区名称");
		FormData lbTouristForm = new FormData();
		// This label is the layout anchor: every later left-column label is right-aligned to its
		// right edge, and each row sits 10 px below the previous left-column label.
		lbTouristForm.top = new FormAttachment(0, 10);
		lbTouristForm.left = new FormAttachment(0, 20);
		lbTouristName.setLayoutData(lbTouristForm);

		txtTouristName = new Text(groupConfig, SWT.BORDER);
		txtTouristName.setFont(TouristFinal.FORM_FONT);
		txtTouristName.setBackground(TouristFinal.BACK_COLOR_EDIT);
		txtTouristName.setForeground(TouristFinal.FONT_COLOR_SYS);
		FormData txtTouristNameForm = new FormData();
		// Aligning the field's top with its label's top keeps each label and field on one line;
		// all later fields repeat this.
		txtTouristNameForm.top = new FormAttachment(lbTouristName, 0,SWT.TOP);
		txtTouristNameForm.left = new FormAttachment(lbTouristName, 10);
		// The field ends at 45% of the width, so the right column starts 100 px after that point,
		// where lbKey is placed.
		txtTouristNameForm.right = new FormAttachment(45, -5);
		txtTouristName.setLayoutData(txtTouristNameForm);

		// 注册码
		CLabel lbKey = new CLabel(groupConfig, SWT.NONE);
		lbKey.setFont(TouristFinal.FORM_FONT);
		lbKey.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbKey.setText("注册码");
		FormData lbKeyForm = new FormData();
		lbKeyForm.top = new FormAttachment(lbTouristName, 0,SWT.TOP);
		lbKeyForm.left = new FormAttachment(txtTouristName, 100);
		lbKey.setLayoutData(lbKeyForm);

		txtKey = new Text(groupConfig, SWT.READ_ONLY | SWT.BORDER);
		txtKey.setFont(TouristFinal.FORM_FONT);
		txtKey.setBackground(TouristFinal.BACK_COLOR_EDIT);
		txtKey.setForeground(TouristFinal.FONT_COLOR_SYS);
		// Placeholder only; it is replaced by TouristFinal.SYS_KEY near the end of this method.
		txtKey.setText("XXXXX-XXXXX-XXXXX-XXXXX-XXXXX");
		FormData txtKeyForm = new FormData();
		txtKeyForm.top = new FormAttachment(lbKey, 0,SWT.TOP);
		txtKeyForm.left = new FormAttachment(lbKey, 10);
		txtKeyForm.right = new FormAttachment(100, -20);
		txtKey.setLayoutData(txtKeyForm);

		// 设备编号
		CLabel lbDeviceCode = new CLabel(groupConfig, SWT.NONE);
		lbDeviceCode.setFont(TouristFinal.FORM_FONT);
		lbDeviceCode.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbDeviceCode.setText("设备编号");
		FormData lbDeviceCodeForm = new FormData();
		lbDeviceCodeForm.top = new FormAttachment(lbTouristName, 10);
		// Right-aligning to lbTouristName makes labels of different lengths end at the same x, so
		// the left column's fields start at a common edge.
		lbDeviceCodeForm.right = new FormAttachment(lbTouristName, 0, SWT.RIGHT);
		lbDeviceCode.setLayoutData(lbDeviceCodeForm);

		txtDeviceCode = new Text(groupConfig, SWT.READ_ONLY|SWT.BORDER);
		txtDeviceCode.setFont(TouristFinal.FORM_FONT);
		txtDeviceCode.setBackground(TouristFinal.BACK_COLOR_EDIT);
		txtDeviceCode.setForeground(TouristFinal.FONT_COLOR_SYS);
		FormData txtDeviceCodeForm = new FormData();
		txtDeviceCodeForm.top = new FormAttachment(lbDeviceCode, 0,SWT.TOP);
		txtDeviceCodeForm.left = new FormAttachment(lbDeviceCode, 10);
		txtDeviceCodeForm.width = 200;
		txtDeviceCode.setLayoutData(txtDeviceCodeForm);

		// 数据库连接类型
		CLabel lbDriverClass = new CLabel(groupConfig, SWT.NONE);
		lbDriverClass.setFont(TouristFinal.FORM_FONT);
		lbDriverClass.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbDriverClass.setText("连接类型");
		FormData lbDriverClassForm = new FormData();
		lbDriverClassForm.top = new FormAttachment(lbDeviceCode, 0,SWT.TOP);
		// Right-column labels align to lbKey's right edge in the same way the left column aligns
		// to lbTouristName.
		lbDriverClassForm.right = new FormAttachment(lbKey, 0, SWT.RIGHT);
		lbDriverClass.setLayoutData(lbDriverClassForm);

		txtDriverClass = new Text(groupConfig, SWT.READ_ONLY|SWT.BORDER);
		txtDriverClass.setFont(TouristFinal.FORM_FONT);
		txtDriverClass.setBackground(TouristFinal.BACK_COLOR_EDIT);
		txtDriverClass.setForeground(TouristFinal.FONT_COLOR_SYS);
		FormData txtDriverClassForm = new FormData();
		txtDriverClassForm.top = new FormAttachment(lbDriverClass, 0,SWT.TOP);
		txtDriverClassForm.left = new FormAttachment(lbDriverClass, 10);
		txtDriverClassForm.right = new FormAttachment(100, -20);
		txtDriverClass.setLayoutData(txtDriverClassForm);

		// LED文本
		CLabel lbLedText = new CLabel(groupConfig, SWT.NONE);
		lbLedText.setFont(TouristFinal.FORM_FONT);
		lbLedText.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbLedText.setText("LED文本");
		FormData lbLedTextForm = new FormData();
		lbLedTextForm.top = new FormAttachment(lbDeviceCode, 10);
		lbLedTextForm.right = new FormAttachment(lbTouristName, 0, SWT.RIGHT);
		lbLedText.setLayoutData(lbLedTextForm);

		txtLedText = new Text(groupConfig, SWT.BORDER);
		txtLedText.setFont(TouristFinal.FORM_FONT);
		txtLedText.setBackground(TouristFinal.BACK_COLOR_EDIT);
		txtLedText.setForeground(TouristFinal.FONT_COLOR_SYS);
		FormData txtLedTextForm = new FormData();
		txtLedTextForm.top = new FormAttachment(lbLedText, 0,SWT.TOP);
		txtLedTextForm.left = new FormAttachment(lbLedText, 10);
		txtLedTextForm.width = 350;
		txtLedText.setLayoutData(txtLedTextForm);

		// 连接帐号
		CLabel lbConnUser = new CLabel(groupConfig, SWT.NONE);
		lbConnUser.setFont(TouristFinal.FORM_FONT);
		lbConnUser.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbConnUser.setText("帐号");
		FormData lbConnUserForm = new FormData();
		lbConnUserForm.top = new FormAttachment(lbLedText, 0,SWT.TOP);
		lbConnUserForm.right = new FormAttachment(lbKey, 0, SWT.RIGHT);
		lbConnUser.setLayoutData(lbConnUserForm);

		txtConnUser = new Text(groupConfig, SWT.READ_ONLY|SWT.BORDER);
		txtConnUser.setFont(TouristFinal.FORM_FONT);
		txtConnUser.setBackground(TouristFinal.BACK_COLOR_EDIT);
		txtConnUser.setForeground(TouristFinal.FONT_COLOR_SYS);
		FormData txtConnUserForm = new FormData();
		// User and password share the LED text row: the user field is anchored to lbLedText's top,
		// and the password label starts 10 px after the user field.
		txtConnUserForm.top = new FormAttachment(lbLedText, 0,SWT.TOP);
		txtConnUserForm.left = new FormAttachment(lbConnUser, 10);
		txtConnUserForm.width = 180;
		txtConnUser.setLayoutData(txtConnUserForm);

		// 连接密码
		CLabel lbConnPass = new CLabel(groupConfig, SWT.NONE);
		lbConnPass.setFont(TouristFinal.FORM_FONT);
		lbConnPass.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbConnPass.setText("密码");
		FormData lbConnPassForm = new FormData();
		lbConnPassForm.top = new FormAttachment(lbLedText, 0,SWT.TOP);
		lbConnPassForm.left = new FormAttachment(txtConnUser, 10);
		lbConnPass.setLayoutData(lbConnPassForm);

		txtConnPass = new Text(groupConfig, SWT.READ_ONLY|SWT.BORDER|SWT.PASSWORD);
		txtConnPass.setFont(TouristFinal.FORM_FONT);
		txtConnPass.setBackground(TouristFinal.BACK_COLOR_EDIT);
		txtConnPass.setForeground(TouristFinal.FONT_COLOR_SYS);
		FormData txtConnPassForm = new FormData();
		txtConnPassForm.top = new FormAttachment(lbLedText, 0,SWT.TOP);
		txtConnPassForm.left = new FormAttachment(lbConnPass, 10);
		txtConnPassForm.width = 180;
		txtConnPass.setLayoutData(txtConnPassForm);

		// 计时
		CLabel lbCountdown = new CLabel(groupConfig, SWT.NONE);
		lbCountdown.setFont(TouristFinal.FORM_FONT);
		lbCountdown.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbCountdown.setText("计时(秒)");
		FormData lbCountdownForm = new FormData();
		lbCountdownForm.top = new FormAttachment(lbLedText, 10);
		lbCountdownForm.right = new FormAttachment(lbTouristName, 0, SWT.RIGHT);
		lbCountdown.setLayoutData(lbCountdownForm);

		txtCountdown = new Text(groupConfig, SWT.BORDER|SWT.READ_ONLY);
		txtCountdown.setFont(TouristFinal.FORM_FONT);
		txtCountdown.setBackground(TouristFinal.BACK_COLOR_EDIT);
		txtCountdown.setForeground(TouristFinal.FONT_COLOR_SYS);
		FormData txtCountdownForm = new FormData();
		txtCountdownForm.top = new FormAttachment(lbCountdown, 0,SWT.TOP);
		txtCountdownForm.left = new FormAttachment(lbCountdown, 10);
		txtCountdownForm.width = 200;
		txtCountdown.setLayoutData(txtCountdownForm);

		// 数据连接地址
		CLabel lbConnUrl = new CLabel(groupConfig, SWT.NONE);
		lbConnUrl.setFont(TouristFinal.FORM_FONT);
		lbConnUrl.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbConnUrl.setText("连接地址");
		FormData lbConnUrlForm = new FormData();
		lbConnUrlForm.top = new FormAttachment(lbCountdown, 0,SWT.TOP);
		lbConnUrlForm.right = new FormAttachment(lbKey, 0, SWT.RIGHT);
		lbConnUrl.setLayoutData(lbConnUrlForm);

		txtConnUrl = new Text(groupConfig, SWT.READ_ONLY|SWT.BORDER);
		txtConnUrl.setFont(TouristFinal.FORM_FONT);
		txtConnUrl.setBackground(TouristFinal.BACK_COLOR_EDIT);
		txtConnUrl.setForeground(TouristFinal.FONT_COLOR_SYS);
		FormData txtConnUrlForm = new FormData();
		txtConnUrlForm.top = new FormAttachment(lbConnUrl, 0,SWT.TOP);
		txtConnUrlForm.left = new FormAttachment(lbConnUrl, 10);
		txtConnUrlForm.right = new FormAttachment(100, -20);
		txtConnUrl.setLayoutData(txtConnUrlForm);
		
		// 服务电话
		CLabel lbServiceCall = new CLabel(groupConfig, SWT.NONE);
		lbServiceCall.setFont(TouristFinal.FORM_FONT);
		lbServiceCall.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbServiceCall.setText("服务电话");
		FormData lbServiceCallForm = new FormData();
		// Each row's top comes from the left-column label one row above, so adding a row means
		// attaching it to the label of the row before.
		lbServiceCallForm.top = new FormAttachment(lbCountdown, 10);
		lbServiceCallForm.right = new FormAttachment(lbTouristName, 0, SWT.RIGHT);
		lbServiceCall.setLayoutData(lbServiceCallForm);

		txtServiceCall = new Text(groupConfig, SWT.READ_ONLY|SWT.BORDER);
		txtServiceCall.setFont(TouristFinal.FORM_FONT);
		txtServiceCall.setBackground(TouristFinal.BACK_COLOR_EDIT);
		txtServiceCall.setForeground(TouristFinal.FONT_COLOR_SYS);
		FormData txtServiceCallForm = new FormData();
		txtServiceCallForm.top = new FormAttachment(lbServiceCall, 0,SWT.TOP);
		txtServiceCallForm.left = new FormAttachment(lbServiceCall, 10);
		txtServiceCallForm.width = 350;
		txtServiceCall.setLayoutData(txtServiceCallForm);
		
		// 支付信息Api URL
		CLabel lbPayment = new CLabel(groupConfig, SWT.NONE);
		lbPayment.setFont(TouristFinal.FORM_FONT);
		lbPayment.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbPayment.setText("支付API");
		FormData lbPaymentForm = new FormData();
		lbPaymentForm.top = new FormAttachment(lbServiceCall, 0,SWT.TOP);
		lbPaymentForm.right = new FormAttachment(lbKey, 0, SWT.RIGHT);
		lbPayment.setLayoutData(lbPaymentForm);
		
		txtApiUrl = new Text(groupConfig, SWT.READ_ONLY|SWT.BORDER);
		txtApiUrl.setFont(TouristFinal.FORM_FONT);
		txtApiUrl.setBackground(TouristFinal.BACK_COLOR_EDIT);
		txtApiUrl.setForeground(TouristFinal.FONT_COLOR_SYS);
		FormData txtApiUrlForm = new FormData();
		txtApiUrlForm.top = new FormAttachment(lbPayment, 0,SWT.TOP);
		txtApiUrlForm.left = new FormAttachment(lbPayment, 10);
		txtApiUrlForm.right = new FormAttachment(100, -20);
		txtApiUrl.setLayoutData(txtApiUrlForm);
		
		// 模块选择
		Composite groupRight = new Composite(composite, SWT.BORDER);
		GridLayout rightLayout = new GridLayout(1, false);
		// The negative margins pull the module bar 5 px up and left, against the panel's border.
		rightLayout.marginTop = -5;
		rightLayout.marginLeft = -5;
		groupRight.setLayout(rightLayout);
		FormData groupRightForm = new FormData();
		groupRightForm.top = new FormAttachment(groupConfig, 10);
		groupRightForm.left = new FormAttachment(0,10);
		groupRightForm.right = new FormAttachment(100,-10);
		groupRightForm.bottom = new FormAttachment(100,-10);
		groupRight.setLayoutData(groupRightForm);
		
		// 景区模块
		List<ModuleInfo> modules = new ArrayList<ModuleInfo>();
		// Only cached modules of type "tourist" reach the bar, kept in cache order; if the cache
		// holds three modules and two have that type, the bar gets those two. A null or empty
		// cache gives an empty bar.
		if (TouristFinal.modules != null && TouristFinal.modules.size()>0) {
			for (int i = 0; i < TouristFinal.modules.size(); i++){
				if ("tourist".equals(TouristFinal.modules.get(i).getModuleType())) {
					modules.add(TouristFinal.modules.get(i));
				}
			}
		}
		moduleBar = new ModuleBar(groupRight, modules, SWT.NONE);
		
		// 添加事件监听
		txtKey.addMouseListener(mouseListener(txtKey,"注册码",false));
		txtDeviceCode.addMouseListener(mouseListener(txtDeviceCode,"设备编号",false));
		txtCountdown.addMouseListener(mouseListener(txtCountdown,"计时(秒)",false));
		txtServiceCall.addMouseListener(mouseListener(txtServiceCall,"服务电话",false));
		txtDriverClass.addMouseListener(mouseListener(txtDriverClass,"连接类型",false));
		txtConnUser.addMouseListener(mouseListener(txtConnUser,"帐号",false));
		txtConnPass.addMouseListener(mouseListener(txtConnPass,"密码",true));
		txtConnUrl.addMouseListener(mouseListener(txtConnUrl,"连接地址",false));
		txtApiUrl.addMouseListener(mouseListener(txtApiUrl,"支付Api",false));
				
		//设置默认值
		txtTouristName.setText(TouristFinal.TOURIST_NAME);
		txtLedText.setText(TouristFinal.LED_TEXT);
		txtDeviceCode.setText(TouristFinal.DEVICE_CODE);
		txtKey.setText(TouristFinal.SYS_KEY);
		// COUNT_DOWN is turned back into text for display; commmitMethod parses it again on
		// submit.
		txtCountdown.setText(String.valueOf(TouristFinal.COUNT_DOWN));
		txtDriverClass.setText(TouristFinal.DRIVER_CLASS);
		txtConnUrl.setText(TouristFinal.CONN_URL);
		txtConnUser.setText(TouristFinal.CONN_USER);
		txtConnPass.setText(TouristFinal.CONN_PASS);
		txtApiUrl.setText(TouristFinal.API_URL);
		txtServiceCall.setText(TouristFinal.SERVICE_CALL);
		return composite;
	}
	
	/**
	 * 创建按钮栏
	 */
	private Composite createButton(){
		// Builds three equal 160×70 buttons in a row, 10 px apart, each described by a ModuleInfo
		// that ButtonBar renders.
		Composite composite = new Composite(this, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);
		
		// The submit module is the only one with type "button" and an object; its class holds the
		// method name commmitMethod, not a class name, and its object is this view.
		ModuleInfo module = new ModuleInfo();
		module.setModuleName("系统设置");
		module.setRightName("提 交");
		module.setModuleType("button");
		module.setModuleClass("commmitMethod");
		module.setObject(object);
		module.setModuleIcon("images/tourist/confirm.png");
		
		ButtonBar btnConfirm = new ButtonBar(composite, module, SWT.NONE);
		RowData rowDataConfirmData = new RowData();
		rowDataConfirmData.width = 160;
		rowDataConfirmData.height = 70;
		btnConfirm.setLayoutData(rowDataConfirmData);

		//返回按钮
		module = new ModuleInfo();
		module.setModuleName("系统设置");
		module.setRightName("返 回");
		module.setModuleClass("com.elnenia.tourist.ui.ManageRightUi");
		module.setModuleIcon("images/tourist/back.png");
		
		ButtonBar btnBack = new ButtonBar(composite, module, SWT.NONE);
		RowData rowDataBackData = new RowData();
		rowDataBackData.width = 160;
		rowDataBackData.height = 70;
		btnBack.setLayoutData(rowDataBackData);
		
		// 主页
		module = new ModuleInfo();
		module.setModuleName("系统设置");
		module.setRightName("主 页");
		module.setModuleClass("com.elnenia.tourist.ui.DesktopUi");
		module.setModuleIcon("images/tourist/home.png");
		
		ButtonBar btnMain = new ButtonBar(composite, module, SWT.NONE);
		RowData rowDataMainData = new RowData();
		rowDataMainData.width = 160;
		rowDataMainData.height = 70;
		btnMain.setLayoutData(rowDataMainData);
		
		return composite;
	}
	
	/**
	 * 录入监听
	 */
	private MouseListener mouseListener (final Control control, final String title, final boolean password) {
		MouseListener mouseListener = new MouseListener() {
			public void mouseUp(MouseEvent e) {}
			
			public void mouseDown(MouseEvent e) {
				// 弹出键盘录入窗口
				final Shell shell = new Shell(scrolled.getShell(),SWT.PRIMARY_MODAL|SWT.NO_TRIM);
				shell.setSize(690,465);
				Rectangle rect0 = Display.getDefault().getPrimaryMonitor().getBounds();
				Rectangle rect1 = shell.getBounds();
				// Centres the 690×465 popup on the primary monitor and then moves it 20 px down.
				// For a 1920×1080 monitor at 0,0: x = (1920−690)/2 = 615 and y = (1080−465)/2 =
				// 307 by integer division, so the shell opens at 615, 327.
				int x = rect0.x + (rect0.width-rect1.width)/2;
				int y = rect0.y + (rect0.height-rect1.height)/2;
				shell.setLocation(x, y+20);
				// Adds the popup to the shared MainUi.shells list; a new shell is created and
				// added on every press.
				MainUi.shells.add(shell);
				shell.setLayout(new FormLayout());
				shell.setBackground(TouristFinal.BACK_COLOR_DETAIL);
				// The keyboard receives this view as object, the target field, its title and the
				// password flag; the null argument and "key" are passed as they stand.
				KeyboardUi keyboardUi = new KeyboardUi(shell, object, null, control, title, password, "key",SWT.BORDER);
				FormData fdKey = new FormData();
				fdKey.top = new FormAttachment(0);
				fdKey.left = new FormAttachment(0);
				fdKey.right = new FormAttachment(100);
				keyboardUi.setLayoutData(fdKey);
				shell.open();
			}
			
			public void mouseDoubleClick(MouseEvent e) {}
		};
		
		return mouseListener;
	}
	
	/**
	 * 提交
	 */
	public void commmitMethod () {
		try {
			// Checks run in a fixed order and stop at the first empty field, so only one message
			// shows. Driver class, user, password, API URL, LED text and service call may be left
			// empty.
			if (txtTouristName.getText() == null || txtTouristName.getText().length() <= 0) {
				lbMessage.setText("请设置景区名称");
				return;
			}
			if (txtDeviceCode.getText() == null || txtDeviceCode.getText().length() <= 0) {
				lbMessage.setText("请设置设备编号");
				return;
			}
			if (txtKey.getText() == null || txtKey.getText().length() <= 0) {
				lbMessage.setText("请设置注册码");
				return;
			}
			if (txtCountdown.getText() == null || txtCountdown.getText().length() <= 0) {
				lbMessage.setText("请设置计时(秒)数");
				return;
			}
			if (txtConnUrl.getText() == null || txtConnUrl.getText().length() <= 0) {
				lbMessage.setText("请设置服务地址");
				return;
			}
			// Non-numeric text, or a number outside the int range, throws NumberFormatException
			// here, before anything is written, and ends in the failure message below.
			Integer countDown = Integer.valueOf(txtCountdown.getText());
			// Each setting is written by a separate updateXml call on the same file. If one
			// throws, the values written before it stay in the file while the TouristFinal statics
			// keep their old values.
			UpdateXml updateXml = new UpdateXml();
			updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/key", txtKey.getText());
			updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/device_code", txtDeviceCode.getText());
			updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/database/driver_class", txtDriverClass.getText());
			updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/database/conn_user", txtConnUser.getText());
			updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/database/conn_pass", txtConnPass.getText());
			updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/database/conn_url", txtConnUrl.getText());
			updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/payment/api_url", txtApiUrl.getText());
			updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/tourist_name", txtTouristName.getText());
			updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/led_text", txtLedText.getText());
			updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/countdown", txtCountdown.getText());
			updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/service_call", txtServiceCall.getText());
			
			
			// 模块状态节点
			List<ModuleInfo> modules = moduleBar.getData();
			if (modules != null && modules.size()>0) {
				for (int i = 0; i < modules.size(); i++){
					UpdateXml.writeProperty(TouristFinal.CONFIG_FILE, "system-config/modules/"+modules.get(i).getModuleCode(), "property", "status", modules.get(i).getStatus());
					// 缓存赋值
					if (TouristFinal.modules != null && TouristFinal.modules.size()>0) {
						for (int j = 0; j < TouristFinal.modules.size(); j++){
							if (TouristFinal.modules.get(j).getModuleCode().equals(modules.get(i).getModuleCode())) {
								TouristFinal.modules.get(j).setStatus(modules.get(i).getStatus());
								break;
							}
						}
					}
				}
			}

			// Statics change only after every file write has succeeded. Cached module statuses are
			// set earlier, inside the loop above, so they may already have changed if a later
			// module write fails.
			TouristFinal.SYS_KEY = txtKey.getText();
			TouristFinal.DEVICE_CODE = txtDeviceCode.getText();
			TouristFinal.DRIVER_CLASS = txtDriverClass.getText();
			TouristFinal.CONN_USER = txtConnUser.getText();
			TouristFinal.CONN_PASS = txtConnPass.getText();
			TouristFinal.CONN_URL = txtConnUrl.getText();
			TouristFinal.API_URL = txtApiUrl.getText();
			TouristFinal.TOURIST_NAME = txtTouristName.getText();
			TouristFinal.LED_TEXT = txtLedText.getText();
			// Uses the value parsed before any write rather than parsing the text again, so an
			// invalid number is caught before the file is touched.
			TouristFinal.COUNT_DOWN = countDown;
			TouristFinal.SERVICE_CALL = txtServiceCall.getText();
			lbMessage.setText("提交系统设置成功");
		}catch (Exception e) {
			// Catches any exception, from the number parse, an XML write or the module loop, and
			// reports them all with this one message.
			lbMessage.setText("提交系统设置失败");
			LogUtil.operLog(e,"E",true,true);
		}
	}
}
