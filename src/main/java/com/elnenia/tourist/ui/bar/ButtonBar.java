/*
 * Builds a clickable tile for one module: an icon and the module's right name on a random
 * background, where hovering any of the three controls turns the name red and pressing the mouse
 * on any of them runs the module. A press first records an operation entry in the XML data file
 * when the module has a name, then plays a click sound. "button" modules have a named no-argument
 * method invoked by reflection on the module's object. Other modules, after a registration check
 * unless their type is "system", replace the content of the shared MainUi.scrolled container with
 * a new instance of the named class and set or clear the countdown marker on MainUi.lbSysTime.
 */
package com.elnenia.tourist.ui.bar;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.basic.XmldataFinal;
import com.elnenia.tourist.model.ModuleInfo;
import com.elnenia.tourist.model.OperInfo;
import com.elnenia.tourist.ui.MainUi;
import com.elnenia.util.DateUtils;
import com.elnenia.util.MusicPlay;
import com.elnenia.util.SWTResourceManager;
import com.elnenia.util.log4j.LogUtil;

import dog.ActiveKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

/**
 * 标题: 横向操作栏<br>
 * 说明: 主要用于显示该用户的可执行操作功能<br>
 */
public class ButtonBar extends Composite {

	/**
	 * Each of the three controls gets its own hover and press listeners, because SWT delivers
	 * mouse events to the control under the pointer and does not pass them on to its parent;
	 * without this, clicks on the icon or name would do nothing.
	 */
	public ButtonBar(Composite parent, final ModuleInfo module, int style) {
		super(parent, style);

		setLayout(new FormLayout());
		// produceColor also ties the colour's disposal to this bar, so the background needs no
		// separate cleanup.
		setBackground(produceColor());

		CLabel lbIcon = new CLabel(this, SWT.CENTER);
		FormData data = new FormData();
		// The icon sits 10px from the top and bottom and 20px from the left, and its width comes
		// from the image.
		data.top = new FormAttachment(0, 10);
		data.left = new FormAttachment(0, 20);
		data.bottom = new FormAttachment(100, -10);
		lbIcon.setLayoutData(data);
		lbIcon.setImage(SWTResourceManager.getImage(module.getModuleIcon()));

		// 添加第二列数据(操作权限名)
		CLabel lbName = new CLabel(this, SWT.CENTER);
		lbName.setText(module.getRightName());
		data = new FormData();
		// The name starts at the icon's right edge, shares its top, and stretches to 10px short of
		// the right and bottom edges.
		data.left = new FormAttachment(lbIcon, 0);
		data.top = new FormAttachment(lbIcon, 0, SWT.TOP);
		data.right = new FormAttachment(100, -10);
		data.bottom = new FormAttachment(100, -10);
		lbName.setLayoutData(data);
		lbName.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbName.setFont(TouristFinal.BUTTON_FONT);

		addMouseTrackListener(mouseTrackAdapter(lbName));
		lbIcon.addMouseTrackListener(mouseTrackAdapter(lbName));
		lbName.addMouseTrackListener(mouseTrackAdapter(lbName));

		addMouseListener(openModule(module));
		lbIcon.addMouseListener(openModule(module));
		lbName.addMouseListener(openModule(module));
	}

	/**
	 * 随机生成颜色
	 */
	private Color produceColor() {
		// nextInt(255) returns 0 to 254, so each channel tops out at 254, and every bar gets its
		// own colour.
		Random random = new Random();
		int red = random.nextInt(255);
		int green = random.nextInt(255);
		int blue = random.nextInt(255);

		RGB rgb = new RGB(red, green, blue);
		// A Color is an operating-system resource; the dispose listener frees it when this bar is
		// disposed, so each new bar does not leave one behind.
		Color color = new Color(Display.getDefault(), rgb);
		addDisposeListener(e -> color.dispose());
		return color;
	}

	/**
	 * 执行打开模块的操作
	 * 
	 * @param module
	 */
	private MouseAdapter openModule(final ModuleInfo module) {
		// Only mouseDown acts. mouseUp and mouseDoubleClick are empty, so a double click fires the
		// action twice through two mouseDown events.
		MouseAdapter mouseAdapter = new MouseAdapter() {

			@Override
			public void mouseUp(MouseEvent arg0) {

			}

			@Override
			public void mouseDown(MouseEvent arg0) {
				try {

					// The log entry is written only when the module name is non-null and
					// non-empty. The right name loses all spaces, so "班次 报班" is logged as "班次报班".
					// A null right name throws here, and the outer catch logs it.
					if (module.getModuleName() != null
							&& module.getModuleName().length() > 0) {
						// 写操作日志
						List<OperInfo> operInfos = new ArrayList<OperInfo>();
						OperInfo operInfo = new OperInfo();
						operInfo.setDeviceCode(TouristFinal.DEVICE_CODE);
						operInfo.setOperModule(module.getModuleName());
						operInfo.setOperRight(module.getRightName().replaceAll(
								" ", ""));
						operInfo.setOperTime(DateUtils
								.getNow(DateUtils.FORMAT_LONG));
						operInfos.add(operInfo);
						// The list holds a single entry. It is serialised as a one-element JSON
						// array and passed under the key "OperInfo", the simple class name.
						XmldataFinal.writeXml(TouristFinal.XMLDATA_FILE,
								OperInfo.class.getSimpleName(),
								JSONArray.fromObject(operInfos).toString());
					}

					// 播放点击音效
					MusicPlay click = new MusicPlay(
							this.getClass().getResource("click.wav"));
					// The resource is resolved relative to this anonymous class, so click.wav must
					// sit in the same package as these classes.
					click.start();

					// 如果是按钮事件
					if ("button".equals(module.getModuleType())) {
						try {
							// For "button" modules, getModuleClass holds a method name, not a
							// class name. getDeclaredMethod only finds a method declared on the
							// object's own class, not one it inherits, and that method must take
							// no arguments.
							Class cls = module.getObject().getClass();
							Method method = cls.getDeclaredMethod(module
									.getModuleClass());
							method.invoke(module.getObject());
						} catch (Exception ex) {
							LogUtil.operLog(ex, "E", true,
									"运行失败或方法设置不正确,\r\n请与管理员联系。");
						}
						// Returning here, even after a failure logged by the inner catch, leaves
						// the central container and the countdown marker unchanged.
						return;
					}

					// 获取产品号添加校验
					if (!"system".equals(module.getModuleType())) {
						// 产品激活认证
						new ActiveKey();
						// The valid addresses are fetched before the check so that the warning can
						// list them. When verifyKey fails, the method returns before the central
						// container is touched.
						List<String> strings = ActiveKey.getValidAddress();
						if (!ActiveKey.verifyKey(TouristFinal.SYS_NUMBER,
								TouristFinal.SYS_KEY)) {
							MessageBox msgbox = new MessageBox(getShell(),
									SWT.OK | SWT.ICON_WARNING);
							msgbox.setText("软件注册提示");
							msgbox.setMessage("软件未注册,请在本机注册后使用。\r\n"
									+ "请将软件产品号"
									+ TouristFinal.SYS_NUMBER
									+ "和MAC提供给软件服务商获取注册码。\r\n\r\n本机注册可用MAC:\r\n"
									+ strings.toString());
							msgbox.open();
							return;
						}
					}

					// 清除中央容器
					Control[] controls = MainUi.scrolled.getChildren();
					for (int i = 0; i < controls.length; i++) {
						controls[i].dispose();
					}

					// 初始化类对象
					Class c = Class.forName(module.getModuleClass());
					// The named class needs a public constructor taking (ScrolledComposite, int).
					// The new instance must be a Composite, otherwise the cast throws and is
					// logged.
					Constructor constructor = c.getConstructor(
							ScrolledComposite.class, int.class);
					Object[] initArgs = { MainUi.scrolled, SWT.NONE };
					Composite composite = (Composite) constructor
							.newInstance(initArgs);
					MainUi.scrolled.setContent(composite);

					// The marker is stored as widget data on the time label. It is reset to null
					// for other modules so that one module's countdown flag does not carry over to
					// the next.
					if (module.isCountDown()) { // 是否需要时间倒计时标记
						MainUi.lbSysTime.setData(TouristFinal.COUNT_DOWN);
					} else {
						MainUi.lbSysTime.setData(null);
					}

					// The minimum size is the content's preferred size, so scrollbars appear when the
					// view is smaller.
					MainUi.scrolled.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

				} catch (Exception e) {
					// Any failure in the press path, whether reflection, cast or logging, is
					// caught here and reported with the same message.
					LogUtil.operLog(e, "E", true, "运行失败或方法设置不正确,\r\n请与管理员联系。");
				}
			}

			@Override
			public void mouseDoubleClick(MouseEvent arg0) {

			}

		};
		return mouseAdapter;
	}

	/**
	 * 鼠标移上/移走时改变文字颜色的监听
	 * 
	 * @param control
	 */
	private MouseTrackAdapter mouseTrackAdapter(final Control control) {
		// On enter the given control turns red, and on exit it returns to FONT_COLOR_SYS. All
		// three listeners recolour the name label, whichever control the pointer is over.
		MouseTrackAdapter mouseTrackAdapter = new MouseTrackAdapter() {

			@Override
			public void mouseEnter(MouseEvent arg0) {
				// 鼠标移上时变化颜色
				control.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}

			@Override
			public void mouseExit(MouseEvent arg0) {
				// 鼠标移走时恢复颜色
				control.setForeground(TouristFinal.FONT_COLOR_SYS);
			}

		};
		return mouseTrackAdapter;
	}

	/**
	 * A stand-alone demo shows a single bar for an empty ModuleInfo, attached along the shell's
	 * top, left and right edges, and runs the event loop until the shell closes.
	 */
	public static void main(String[] args) {
		final Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(600, 500);
		shell.setText("SWT Application");
		shell.setLayout(new FormLayout());

		ButtonBar linerBar = new ButtonBar(shell, new ModuleInfo(), SWT.BORDER);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		linerBar.setLayoutData(formData);

		shell.open();
		shell.layout();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
}
