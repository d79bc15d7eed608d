/*
 * Builds one clickable tile for a module: a randomly coloured FormLayout panel holding the
 * module's icon label and a name label. Hover listeners on the panel and both labels turn the name
 * red, and restore the system font colour when the pointer leaves. Mouse-down listeners on all
 * three run the same open action. That action records the use when the module has a name and plays
 * a click. It then either calls a method on the module's object or, after a registration check,
 * replaces the content of the shared MainUi.scrolled area with a new screen built from the class
 * named by the module.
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

import dog.ActiveKey;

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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;

public class ButtonBar extends Composite {
	/**
	 * 初始化按钮构造
	 * @param parent
	 * @param module 模块属性类
	 * @param style
	 */
	public ButtonBar(Composite parent,final ModuleInfo module, int style) {
		super(parent, style);
		this.setLayout(new FormLayout());
		
		this.setBackground(produceColor());
		
		// The icon sits 20 px from the left edge, inset 10 px at top and bottom, and the name
		// label starts at its right edge.
		CLabel lbIcon = new CLabel(this, SWT.CENTER);
		FormData data = new FormData();
		data.top = new FormAttachment(0, 10);
		data.left = new FormAttachment(0, 20);
		data.bottom = new FormAttachment(100,-10);
		lbIcon.setLayoutData(data);
		lbIcon.setImage(SWTResourceManager.getImage(module.getModuleIcon()));
		
		CLabel lbName = new CLabel(this, SWT.CENTER);
		lbName.setText(module.getRightName());	
		data = new FormData();
		data.left = new FormAttachment(lbIcon, 0);
		data.top = new FormAttachment(lbIcon, 0, SWT.TOP);
		data.right = new FormAttachment(100,-10);
		data.bottom = new FormAttachment(100,-10);
		lbName.setLayoutData(data);
		lbName.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbName.setFont(DriverFinal.BUTTON_FONT);
		
		// Each control gets its own hover adapter, but all of them target the name label, so
		// pointing at any part of the tile highlights the name.
		this.addMouseTrackListener(mouseTrackAdapter(lbName));
		lbIcon.addMouseTrackListener(mouseTrackAdapter(lbName));
		lbName.addMouseTrackListener(mouseTrackAdapter(lbName));
		
		// The open action fires on mouse down, not on release or double click.
		this.addMouseListener(openModule(module));
		lbIcon.addMouseListener(openModule(module));
		lbName.addMouseListener(openModule(module));
	}
	/**
	 * 生成随机颜色代码
	 * @return
	 */
	private Color produceColor(){
		Random random = new Random();
		// nextInt(255) yields 0 to 254 per channel, so (254, 254, 254) is the lightest possible
		// tile.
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
	 * 划过标签的颜色
	 * @param control
	 * @return
	 */
	private MouseTrackAdapter mouseTrackAdapter(final  Control control) {
		// Builds a new adapter on every call; exit restores DriverFinal.FONT_COLOR_SYS, the same
		// colour the constructor gave the name.
		MouseTrackAdapter mouseTrackAdapter = new MouseTrackAdapter() {
			public void mouseEnter(MouseEvent e) {
				control.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}
			public void mouseExit(MouseEvent e) {
				control.setForeground(DriverFinal.FONT_COLOR_SYS);
			}
		};
		return mouseTrackAdapter;
	}
	/**
	 * 单击打开对应模块功能
	 * 
	 * @param module
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private MouseAdapter openModule(final ModuleInfo module) {
		MouseAdapter mouseAdapter = new MouseAdapter() {
			public void mouseDown(MouseEvent event) {
				try {
//					按钮单击记录管理员功能使用信息
					if(module.getModuleName()!=null&&module.getModuleName().length()>0){
						// Only modules with a non-empty name are recorded: a one-element OperInfo
						// list is serialised as a JSON array and passed to XmldataFinal.writeXml
						// under the key "OperInfo", the class's simple name.
						List<OperInfo> operInfos = new ArrayList<OperInfo>();
						OperInfo operInfo = new OperInfo();
						operInfo.setDeviceCode(DriverFinal.DEVICE_CODE);
						operInfo.setOperModule(module.getModuleName());
						// Spaces are stripped from the right name, e.g. "Car List" is stored as
						// "CarList".
						operInfo.setOperRight(module.getRightName().replaceAll(" ", ""));
						operInfo.setOperTime(DateUtils.getNow(DateUtils.FORMAT_LONG));
						operInfos.add(operInfo);
						XmldataFinal.writeXml(DriverFinal.XMLDATA_FILE, OperInfo.class.getSimpleName(), JSONArray.fromObject(operInfos).toString());								
					}
//					播放咔嚓声
					MusicPlay click = new MusicPlay(this.getClass().getResource("click.wav"));
					// The sound resource resolves relative to this listener class's package, and
					// it plays before the type and registration checks, so it sounds even when the
					// module is then blocked.
					click.start();
					
					// For "button" modules, moduleClass holds a method name rather than a class:
					// the no-argument method declared directly on the object's own class is
					// invoked. The return skips registration and leaves the content area as it
					// was.
					if("button".equals(module.getModuleType())){
						try {
							Class cls = module.getObject().getClass();
							cls.getDeclaredMethod(module.getModuleClass()).invoke(module.getObject());
						} catch (Exception e) {
							LogUtil.operLog(e, "E", true, "运行失败或方法设置不正确,\r\n请与管理员联系。");
						}
						return;
					}
//					system类型模块不做注册校验
					if(!"system".equals(module.getModuleType())){
						// Every type other than "system" and "button" needs ActiveKey.verifyKey to
						// pass; otherwise a warning lists the software number and the
						// getValidAddress entries, and the return keeps the current screen.
						ActiveKey key = new ActiveKey();
						List<String> strings = key.getValidAddress();
						boolean result = ActiveKey.verifyKey(DriverFinal.SYS_NUMBER, DriverFinal.SYS_KEY);
						if(result==false){
//							注册后使用
							MessageBox msgbox = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
							msgbox.setText("软件注册提示");
							msgbox.setMessage("软件未注册,"+"软件号("+DriverFinal.SYS_NUMBER+")请注册后使用。"+"\r\n\r\n"+"本机注册可用MAC:"+"\r\n"+strings.toString());
							msgbox.open();
							return;
						}						
					}
//					MainUi中的ScrolledComposite
					Control[] controls = MainUi.scrolled.getChildren();
					for (int i = 0; i < controls.length; i++) {
						controls[i].dispose();
					}
					Class c = Class.forName(module.getModuleClass());
					// moduleClass must name a Composite subclass with a public (ScrolledComposite,
					// int) constructor; getConstructor finds public constructors only.
					Constructor constructor = c.getConstructor(ScrolledComposite.class, int.class);
					Object[] args = { MainUi.scrolled, SWT.NONE };
					Composite composite = (Composite)constructor.newInstance(args);
					MainUi.scrolled.setContent(composite);	
					// lbSysTime's data is a flag shared with MainUi: COUNT_DOWN for count-down
					// modules, null otherwise, so a previous module's setting never carries over.
					if(module.isCountDown()){
						MainUi.lbSysTime.setData(DriverFinal.COUNT_DOWN);
					}else{
						MainUi.lbSysTime.setData(null);
					}
					// Using the screen's preferred size as the minimum lets the scrolled area show
					// scroll bars when the screen is larger than the window.
					MainUi.scrolled.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
				} catch (Exception e) {
					LogUtil.operLog(e, "E", true, "运行失败或方法设置不正确,\r\n请与管理员联系。");
				}
			}
			public void mouseDoubleClick(MouseEvent event) {
			}
			public void mouseUp(MouseEvent event) {	}
		};

		return mouseAdapter;
	}
	/**
	 * Standalone preview that stretches one tile built from an empty ModuleInfo across the top of
	 * a 600 by 500 shell and runs the event loop until the shell closes.
	 */
	public static void main(String[] args) {
				Display display = Display.getDefault();
				Shell shell = new Shell();
				shell.setSize(600, 500);
				shell.setText("SWT Application");
				shell.setLayout(new FormLayout());
				ButtonBar buttonBar = new ButtonBar(shell, new ModuleInfo(),SWT.BORDER);
				FormData formData = new FormData();
				formData.top = new FormAttachment(0);
				formData.left = new FormAttachment(0);
				formData.right = new FormAttachment(100);
				buttonBar.setLayoutData(formData);
				shell.open();
				shell.layout();
				while (!shell.isDisposed()) {
					if (!display.readAndDispatch())
						display.sleep();
				}
	}
}
