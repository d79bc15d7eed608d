/*
 * A clickable tile that opens one function module: an icon, a thin separator line and the module
 * name, stacked by a FormLayout on a random background colour. Hovering over any of the four
 * controls turns the name red. Pressing any of them plays a click sound and, when the module has a
 * name, appends an operation record to the XML data file. For a "button" module it then calls a
 * no-argument method on the module's object by name. Otherwise it replaces the content of
 * MainUi.scrolled with a new instance of the class named by getModuleClass and sets or clears the
 * idle countdown marker on MainUi.lbSysTime.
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
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * 功能模块入口组件。
 */
public class RightBar extends Composite
{
	/**
	 * RightBar类的构造方法。
	 * <P>
	 * 
	 * @param parent - RightBar组件的父组件
	 * @param module - 要打开的功能模块
	 * @param style - RightBar组件的样式
	 */
	public RightBar(Composite parent, ModuleInfo module, int style)
	{
		super(parent, style);
		setLayout(new FormLayout());
		setBackgroundMode(SWT.INHERIT_FORCE);
		// INHERIT_FORCE makes the icon, line and name labels paint over the tile's random colour.
		setBackground(produceColor());

		CLabel lbIcon = new CLabel(this, SWT.CENTER);
		FormData data = new FormData();
		data.top = new FormAttachment(0, 10);
		data.left = new FormAttachment(0, 10);
		data.right = new FormAttachment(100, -10);
		lbIcon.setLayoutData(data);
		// The image is loaded from the path the module supplies.
		lbIcon.setImage(SWTResourceManager.getImage(module.getModuleIcon()));

		Label lbLine = new Label(this, SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(lbIcon, 5);
		data.left = new FormAttachment(0, 5);
		// With zero height, only the SWT.BORDER frame shows, which draws a thin horizontal
		// separator.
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
		lbName.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbName.setFont(TouristFinal.RIGHT_FONT);
		// Mouse enter and exit are reported per control, so the same highlight is attached to the
		// tile and to each child. The name then turns red wherever the pointer is inside the tile.
		this.addMouseTrackListener(mouseTrackAdapter(lbName));
		lbLine.addMouseTrackListener(mouseTrackAdapter(lbName));
		lbIcon.addMouseTrackListener(mouseTrackAdapter(lbName));
		lbName.addMouseTrackListener(mouseTrackAdapter(lbName));

		// Press events also go only to the control under the pointer, so every part of the tile
		// gets its own opening listener.
		this.addMouseListener(openModule(this, module));
		lbLine.addMouseListener(openModule(lbLine, module));
		lbIcon.addMouseListener(openModule(lbIcon, module));
		lbName.addMouseListener(openModule(lbName, module));
	}

	/**
	 * 产生随机颜色
	 * @return
	 */
	private Color produceColor()
	{
		// nextInt(255) yields 0 to 254 for each channel. The Color is an operating system resource
		// that this tile creates, so it is disposed when the tile is disposed.
		Random random = new Random();
		int r = random.nextInt(255);
		int g = random.nextInt(255);
		int b = random.nextInt(255);
		RGB rgb = new RGB(r, g, b);
		Color color = new Color(Display.getDefault(), rgb);
		addDisposeListener(e -> color.dispose());
		return color;
	}

	/**
	 * 点击启动相应的功能模块
	 * @param control
	 * @param module
	 * @return
	 */
	private MouseAdapter openModule(final Control control, final ModuleInfo module)
	{
		MouseAdapter mouseAdapter = new MouseAdapter()
		{
			@Override
			public void mouseUp(MouseEvent e)
			{

			}

			@Override
			public void mouseDown(MouseEvent e)
			{
				try {

					// getResource resolves click.wav relative to the package of the anonymous
					// listener class, which is this class's package.
					MusicPlay click = new MusicPlay(this.getClass().getResource("click.wav"));
					click.start();

					// A record is written only for a non-empty module name. It holds this device's
					// code, the module name, the permission name with every space removed, and the
					// current time. The one-element list is serialised as a JSON array and stored
					// under the key "OperInfo".
					if (module.getModuleName() != null && module.getModuleName().length() > 0) {
						List<OperInfo> operInfos = new ArrayList<OperInfo>();
						OperInfo operInfo = new OperInfo();
						operInfo.setDeviceCode(TouristFinal.DEVICE_CODE);
						operInfo.setOperModule(module.getModuleName());
						operInfo.setOperRight(module.getRightName().replaceAll(" ", ""));
						operInfo.setOperTime(DateUtils.getNow(DateUtils.FORMAT_LONG));
						operInfos.add(operInfo);
						XmldataFinal.writeXml(TouristFinal.XMLDATA_FILE, OperInfo.class.getSimpleName(),
								JSONArray.fromObject(operInfos).toString());
					}

					// For "button" modules, getModuleClass holds a method name. getDeclaredMethod
					// finds only a zero-argument method declared on the object's own class, not an
					// inherited one. Any failure is logged, and the main area is left unchanged.
					if ("button".equals(module.getModuleType())) {
						// 执行工具类中的按钮命令
						try {
							// 根据方法名执行该功能
							Class cls = module.getObject().getClass();
							Method method = cls.getDeclaredMethod(module.getModuleClass());
							method.invoke(module.getObject());
						} catch (Exception me) {
							LogUtil.operLog(me, "E", true, "运行失败或方法设置不正确,\r\n请与管理员联系。");
						}

						return;
					}

					// The current page is disposed before the new one is built, so the scrolled
					// area never holds two pages.
					Control[] cons = MainUi.scrolled.getChildren();
					for (int i = 0; i < cons.length; i++) {
						cons[i].dispose();
					}
					// 使用反射机制实例化
					Class c = Class.forName(module.getModuleClass());
					// The named class must have a public constructor that takes
					// (ScrolledComposite, int). It receives the shared scrolled area as its parent
					// and SWT.NONE as its style.
					Constructor constructor = c.getConstructor(ScrolledComposite.class, int.class);
					Object[] os = new Object[] { MainUi.scrolled, SWT.NONE };
					Composite composite = (Composite) constructor.newInstance(os);
					MainUi.scrolled.setContent(composite);
					// Storing COUNT_DOWN on the clock label marks the page as one that returns
					// after a period of no input. Storing null turns that off for the page.
					if (module.isCountDown()) {
						// 页面启用无操作返回计时器
						MainUi.lbSysTime.setData(TouristFinal.COUNT_DOWN);
					} else {
						MainUi.lbSysTime.setData(null);
					}
					// The minimum size is set to the page's preferred size, so the scrolled area
					// shows scrollbars when the page is larger than the view.
					MainUi.scrolled.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

				} catch (Exception ex) {
					// Exceptions from the sound, the record write, class loading or construction
					// are all logged with the same user-facing message.
					LogUtil.operLog(ex, "E", true, "运行失败或方法设置不正确,\r\n请与管理员联系。");
				}
			}

			@Override
			public void mouseDoubleClick(MouseEvent e)
			{

			}
		};
		return mouseAdapter;
	}

	/**
	 * 鼠标经过该控件时样式变化
	 * @param control
	 * @return
	 */
	private MouseTrackAdapter mouseTrackAdapter(final Control control)
	{
		MouseTrackAdapter mouseTrackAdapter = new MouseTrackAdapter()
		{
			public void mouseEnter(org.eclipse.swt.events.MouseEvent e)
			{
				control.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}

			public void mouseExit(org.eclipse.swt.events.MouseEvent e)
			{
				control.setForeground(TouristFinal.FONT_COLOR_SYS);
			}
		};
		return mouseTrackAdapter;
	}

	/**
	 * Demo entry point. It shows four tiles in a 10-column grid. Their modules have no module
	 * name, so pressing one writes no record.
	 */
	public static void main(String[] args)
	{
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
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
}
