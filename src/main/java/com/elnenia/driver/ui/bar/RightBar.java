/*
 * Builds one clickable tile for a module: an icon, a thin divider and the module's right name, all
 * on one random background colour. Moving the pointer over any part turns the name red, and
 * leaving restores it. Pressing the mouse on any part plays a click sound and, when the module has
 * a name, appends an operation record to the XML data file. A "button" module then has a method
 * invoked on its object. Any other module has its class built into the static `MainUi.scrolled`
 * area, replacing what was there, and sets the countdown flag on `MainUi.lbSysTime`.
 */
package com.elnenia.driver.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.basic.XmldataFinal;
import com.elnenia.driver.model.ModuleInfo;
import com.elnenia.driver.model.OperInfo;
import com.elnenia.driver.ui.MainUi;
import com.elnenia.util.DateUtils;
import com.elnenia.util.MusicPlay;
import com.elnenia.util.SWTResourceManager;
import com.elnenia.util.log4j.LogUtil;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.sf.json.JSONArray;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class RightBar extends Composite {

	/**
	 * The module is captured by the listeners, so its fields are read when the tile is clicked,
	 * not only here. FormLayout stacks the icon at the top, the divider 5px below it, and the name
	 * filling the rest down to 10px from the bottom.
	 */
	public RightBar(Composite parent, final ModuleInfo module, int style) {
		super(parent, style);
		setLayout(new FormLayout());
		// INHERIT_FORCE makes every child paint with this composite's random background, so the
		// tile shows as one coloured block.
		setBackgroundMode(SWT.INHERIT_FORCE);
		setBackground(produceColor());
		CLabel lbIcon = new CLabel(this, SWT.CENTER);
		FormData data = new FormData();
		data.top = new FormAttachment(0, 10);
		data.left = new FormAttachment(0, 10);
		data.right = new FormAttachment(100, -10);
		lbIcon.setLayoutData(data);
		lbIcon.setImage(SWTResourceManager.getImage(module.getModuleIcon()));
		Label lbLine = new Label(this, SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(lbIcon, 5);
		data.left = new FormAttachment(0, 5);
		// A zero-height label with SWT.BORDER draws only its border, which gives a horizontal rule
		// between icon and name.
		data.height = 0;
		data.right = new FormAttachment(100, -5);
		lbLine.setLayoutData(data);
		CLabel lbName = new CLabel(this, SWT.CENTER);
		lbName.setText(module.getRightName());
		data = new FormData();
		data.left = new FormAttachment(0, 10);
		data.top = new FormAttachment(lbLine, 5);
		data.right = new FormAttachment(100, -10);
		data.bottom = new FormAttachment(100, -10);
		lbName.setLayoutData(data);
		lbName.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbName.setFont(DriverFinal.RIGHT_FONT);
		// hover highlight on the name label
		addMouseTrackListener(mouseTrackAdapter(lbName));
		// SWT sends mouse events to the control under the pointer and does not pass them to the
		// parent, so the composite and each child get their own adapter. All of these adapters act
		// on lbName.
		lbLine.addMouseTrackListener(mouseTrackAdapter(lbName));
		lbIcon.addMouseTrackListener(mouseTrackAdapter(lbName));
		lbName.addMouseTrackListener(mouseTrackAdapter(lbName));
		// click opens the module
		addMouseListener(openModule(this, module));
		// The same click handler is attached to the composite and to every child so that a press
		// anywhere on the tile opens the module.
		lbLine.addMouseListener(openModule(lbLine, module));
		lbIcon.addMouseListener(openModule(lbIcon, module));
		lbName.addMouseListener(openModule(lbName, module));
	}

	/**
	 * Random background color.
	 */
	private Color produceColor() {
		Random random = new Random();
		// nextInt(255) yields 0 to 254, so each channel stays below 255.
		int red = random.nextInt(255);
		int green = random.nextInt(255);
		int blue = random.nextInt(255);
		RGB rgb = new RGB(red, green, blue);
		Color color = new Color(Display.getDefault(), rgb);
		// 颜色随本组件一起释放
		addDisposeListener(e -> color.dispose());
		return color;
	}

	/**
	 * Mouse listener that opens the module on click.
	 */
	private MouseAdapter openModule(final Control control, final ModuleInfo module) {
		MouseAdapter mouseAdapter = new MouseAdapter() {

			public void mouseDoubleClick(MouseEvent event) {
			}

			public void mouseUp(MouseEvent event) {
			}

			// All the work happens on press, and the mouseUp and double-click handlers are empty.
			public void mouseDown(MouseEvent event) {
				try {
					// 声音播放
					MusicPlay click = new MusicPlay(this.getClass().getResource("click.wav"));
					click.start();
					// 记录用户的打开模块信息
					if (module.getModuleName() != null && module.getModuleName().length() > 0) {
						List<OperInfo> operInfos = new ArrayList<OperInfo>();
						OperInfo operInfo = new OperInfo();
						operInfo.setDeviceCode(DriverFinal.DEVICE_CODE);
						operInfo.setOperModule(module.getModuleName());
						// All spaces are stripped from the right name, so "Open Files" is recorded
						// as "OpenFiles".
						operInfo.setOperRight(module.getRightName().replaceAll(" ", ""));
						operInfo.setOperTime(DateUtils.getNow(DateUtils.FORMAT_LONG));
						operInfos.add(operInfo);
						XmldataFinal.writeXml(DriverFinal.XMLDATA_FILE, OperInfo.class.getSimpleName(), JSONArray
								.fromObject(operInfos).toString());
					}
					// 点击功能后,调用对方法.
					if ("button".equals(module.getModuleType())) {
						try {
							Class<?> cls = module.getObject().getClass();
							cls.getDeclaredMethod(module.getModuleClass()).invoke(module.getObject());
						} catch (Exception ex) {
							LogUtil.operLog(ex, "E", true, "运行失败或方法设置不正确,\r\n请与管理员联系。");
						}
						return;
					}

					// 处理之前的内容
					Control[] controls = MainUi.scrolled.getChildren();
					for (int i = 0; i < controls.length; i++) {
						controls[i].dispose();
					}
					// 加载响应模块
					Class<?> c = Class.forName(module.getModuleClass());
					// The module class must extend Composite and have a public (ScrolledComposite,
					// int) constructor. Otherwise the outer catch reports the error after the old
					// content is already gone.
					Constructor constructor = c.getConstructor(ScrolledComposite.class, int.class);
					// Reflection unboxes the Integer SWT.NONE to match the int parameter.
					Object[] args = { MainUi.scrolled, SWT.NONE };
					Composite composite = (Composite) constructor.newInstance(args);
					// 设置滚动区域
					MainUi.scrolled.setContent(composite);
					// 是否启用倒计时
					if (module.isCountDown()) {
						// The flag is stored as widget data on the shared time label, and setting
						// null clears a marker left by an earlier module.
						MainUi.lbSysTime.setData(DriverFinal.COUNT_DOWN);
					} else {
						MainUi.lbSysTime.setData(null);
					}
					// 设置滚动条
					MainUi.scrolled.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
				} catch (Exception e) {
					// Every step is covered by this catch, including the sound, the XML write, the
					// class lookup and the cast, and each failure is logged with the same message.
					LogUtil.operLog(e, "E", true, "运行失败或方法设置不正确,\r\n请与管理员联系。");
				}
			}
		};
		return mouseAdapter;
	}

	/**
	 * Mouse track listener that highlights the given control.
	 */
	private MouseTrackAdapter mouseTrackAdapter(final Control control) {
		// Enter sets the system red, and exit restores FONT_COLOR_SYS, the same colour the
		// constructor gives lbName.
		MouseTrackAdapter mouseTrackAdapter = new MouseTrackAdapter() {
			public void mouseEnter(MouseEvent event) {
				control.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}

			public void mouseExit(MouseEvent event) {
				control.setForeground(DriverFinal.FONT_COLOR_SYS);
			}
		};
		return mouseTrackAdapter;
	}

	/**
	 * @wbp.parser.entryPoint
	 */
	public static void main(String[] args) {
		Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(600, 500);
		shell.setText("SWT Application");
		shell.setLayout(new GridLayout(10, false));

		for (int i = 0; i < 4; i++) {
			ModuleInfo module = new ModuleInfo();
			module.setModuleIcon("images/tourist/home.png");
			module.setRightName("系统设置");
			new RightBar(shell, module, SWT.BORDER);
		}

		shell.open();
		shell.layout();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}

	}
}
