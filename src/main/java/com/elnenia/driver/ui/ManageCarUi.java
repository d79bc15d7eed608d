/*
 * Builds an SWT panel for vehicle lookup with a message line at the top, a bordered CarBar area in
 * the middle and a right-aligned row of three buttons at the bottom. The query button's ModuleInfo
 * holds this panel and the method name "queryMethod". queryMethod opens a modal keyboard shell and
 * hands it this panel, the name "setCar" and carBar. setCar uses carBar's current data as the
 * search text. On a single match it replaces the content of MainUi.scrolled with a
 * ManageCarRfidUi; otherwise it puts the results back into carBar.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.basic.TransFinal;
import com.elnenia.driver.model.CarInfo;
import com.elnenia.driver.model.ModuleInfo;
import com.elnenia.driver.ui.bar.ButtonBar;
import com.elnenia.driver.ui.bar.CarBar;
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

/**车辆信息*/
public class ManageCarUi extends Composite {
	/**
	 * Holds this panel so that ModuleInfo and KeyboardUi can be given it as a plain Object.
	 */
	private Object object;
	private ScrolledComposite scrolled;
	private CLabel lbMessage;
	private CarBar carBar;
	
	public ManageCarUi(ScrolledComposite scrolled, int style) {
		super(scrolled, style);
		this.scrolled = scrolled;
		// Must be set before createButton runs below, or the query module would receive null as
		// its object.
		object = this;
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		this.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		this.setLayout(new FormLayout());
		
		// Built with the caller's style and left without text until setCar fails.
		lbMessage = new CLabel(this, style);
		lbMessage.setFont(DriverFinal.FORM_FONT);
		lbMessage.setForeground(DriverFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 50);
		formData.top = new FormAttachment(0);
		formData.height = 50;
		formData.right = new FormAttachment(100);
		lbMessage.setLayoutData(formData);
		
		Composite compCar = createCar();
		compCar.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage, 0);
		formData.left = new FormAttachment(0);
		// Stops 69 px above the bottom; compButton attaches its top to compCar and its bottom to
		// the panel, so it fills exactly that strip.
		formData.bottom = new FormAttachment(100, -69);
		formData.right = new FormAttachment(100);
		compCar.setLayoutData(formData);
		
		Composite compButton = createButton();
		formData = new FormData();
		formData.top = new FormAttachment(compCar, 0);
		formData.bottom = new FormAttachment(100);
		// With no left attachment, FormLayout gives the row its preferred width and pins it 35 px
		// in from the right edge.
		formData.right = new FormAttachment(100, -35);
		compButton.setLayoutData(formData);
	}
	
	private Composite createCar() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());
		
		CLabel lbCar = new CLabel(composite, SWT.NONE);
		lbCar.setText("车辆信息");
		lbCar.setFont(DriverFinal.FORM_FONT);
		lbCar.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		// A negative offset lifts the title 3 px above the composite's top edge.
		formData.top = new FormAttachment(0, -3);
		formData.left = new FormAttachment(0, 10);
		lbCar.setLayoutData(formData);
		
		Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbCar, 1);
		formData.left = new FormAttachment(0, 10);
		// A zero-height bordered label draws only as a thin rule under the title.
		formData.height = 0;
		formData.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(formData);
		
		Composite groupCar = new Composite(composite, SWT.BORDER);
		groupCar.setLayout(new FillLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbLine, 10);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		groupCar.setLayoutData(formData);
		// carBar is a field shared by queryMethod and setCar, so this must run in the constructor
		// before either method can be used.
		carBar = new CarBar(groupCar, null, SWT.NONE);
		return composite;
	}
	
	private Composite createButton() {
		Composite composite = new Composite(this, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);
		
		ModuleInfo module = new ModuleInfo();
		module.setModuleName("车辆信息");
		module.setRightName("查 询");
		module.setModuleType("button");
		// Unlike the back and home buttons, which name UI classes and set no object, this module
		// names a method and carries this panel as its object.
		module.setModuleClass("queryMethod");
		module.setModuleIcon("images/driver/query.png");
		module.setObject(object);
		
		ButtonBar btnQuery = new ButtonBar(composite, module, SWT.NONE);
		RowData rowData = new RowData();
		// Each button is 180×70 px, and the row layout spaces them 10 px apart.
		rowData.width = 180;
		rowData.height = 70;
		btnQuery.setLayoutData(rowData);
		
		module = new ModuleInfo();
		module.setModuleName("车辆信息");
		module.setRightName("返 回");
		module.setModuleClass("com.elnenia.driver.ui.ManageRightUi");
		module.setModuleIcon("images/driver/back.png");
		
		ButtonBar btnBack = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 180;
		rowData.height = 70;
		btnBack.setLayoutData(rowData);
		
		module = new ModuleInfo();
		module.setModuleName("车辆信息");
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

	public void queryMethod() {
		Shell shell = new Shell(scrolled.getShell(), SWT.PRIMARY_MODAL | SWT.NO_TRIM);
		shell.setSize(690, 465);
		Rectangle bounds = Display.getDefault().getPrimaryMonitor().getBounds();
		Rectangle rect = shell.getBounds();
		// Centers the shell on the primary monitor. For example, a 1920×1080 monitor at the origin
		// gives x = (1920-690)/2 = 615 and y = (1080-465)/2 = 307 by integer division, and y is
		// then moved 20 px lower to 327.
		int x = bounds.x + (bounds.width - rect.width) / 2;
		int y = bounds.y + (bounds.height - rect.height) / 2;
		shell.setLocation(x, y + 20);
		// The new shell is added to the shared MainUi.shells list.
		MainUi.shells.add(shell);
		shell.setLayout(new FormLayout());
		shell.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		
		KeyboardUi keyboardUi = new KeyboardUi(shell, object, "setCar", carBar, "车辆查询", false, "car", SWT.BORDER);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		keyboardUi.setLayoutData(formData);
		// Returns right away without running an event loop; further work happens in the keyboard
		// shell's handlers.
		shell.open();
	}
	
	public void setCar() {
		try {
			// Exactly one match replaces the whole screen with that car's detail view; several
			// matches go back into carBar as a list, and a null result leaves the screen
			// unchanged. A failure is printed and shown in the message line.
			List<CarInfo> carInfos = TransFinal.queryCars(carBar.getData().toString());
			if (carInfos != null) {
				if (carInfos.size() == 1) {
					// Every child of the shared scrolled area is disposed first, so the new view
					// is the only one left there.
					Control[] controls = MainUi.scrolled.getChildren();
					for (int i = 0; i < controls.length; i++) {
						controls[i].dispose();
					}
					ManageCarRfidUi rfidUi = new ManageCarRfidUi(MainUi.scrolled, carInfos.get(0), SWT.NONE);
					MainUi.scrolled.setContent(rfidUi);
					MainUi.lbSysTime.setData(DriverFinal.COUNT_DOWN);
					// The minimum size is set to the new view's preferred size, so scrolling can
					// reach all of it.
					MainUi.scrolled.setMinSize(rfidUi.computeSize(SWT.DEFAULT, SWT.DEFAULT));
				} else {
					// A result with zero matches also ends up here, so carBar receives the empty
					// list.
					carBar.setData(carInfos);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			lbMessage.setText("车辆查询失败");
		}
	}
}
