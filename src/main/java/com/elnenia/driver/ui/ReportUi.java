/*
 * Builds a report screen with a vehicle panel and a driver panel side by side above a bottom strip
 * that holds one home button. Each panel has captioned detail values, an image box and a card bar.
 * The constructor lays everything out with FormLayout: createCar and createDriver fill the two
 * halves of a shared detail composite, and createButton fills the bottom strip. createCar and
 * createDriver also record the shown car number and driver name in carInfo and driverInfo. The
 * constructor then calls AutoRun, whose once-a-second ticks run on the UI thread and, once the
 * count reaches five, replace the scrolled content with a ReportLinerUi built from those two
 * objects.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.CarInfo;
import com.elnenia.driver.model.CardInfo;
import com.elnenia.driver.model.DriverInfo;
import com.elnenia.driver.model.ModuleInfo;
import com.elnenia.driver.ui.bar.ButtonBar;
import com.elnenia.driver.ui.bar.CardBar;
import com.elnenia.util.SWTResourceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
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

public class ReportUi extends Composite {
	private ScrolledComposite scrolled;
	private CLabel lbMessage;
	/**
	 * Static, so every ReportUi shares one reference. Each AutoRun call stores its new Timer here,
	 * and the dispose listener cancels whichever Timer the field holds at the moment of disposal.
	 */
	private static Timer timer;
	/**
	 * Assigned inside createCar and createDriver during construction, before AutoRun starts. It is
	 * later read only by the tick that builds the ReportLinerUi.
	 */
	private CarInfo carInfo;
	private DriverInfo driverInfo;
	private int ticks = 0;// timer ticks elapsed
	
	/**
	 * The parent must be the ScrolledComposite whose content the timer later swaps. The
	 * constructor keeps this reference so the tick can call setContent on it.
	 */
	public ReportUi(ScrolledComposite scrolled, int style) {
		super(scrolled, style);
		this.scrolled = scrolled;
		// INHERIT_FORCE makes every descendant draw this composite's background, so the labels
		// below show BACK_COLOR_DETAIL without setting their own background.
		setBackgroundMode(SWT.INHERIT_FORCE);
		setBackground(DriverFinal.BACK_COLOR_DETAIL);
		setLayout(new FormLayout());
		// A java.util.Timer runs on its own non-daemon thread, so without this cancel it would
		// keep posting ticks after the screen is gone. AutoRun runs at the end of the constructor,
		// so the field is set before any normal disposal.
		addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				timer.cancel();
			}
		});
		
		lbMessage = new CLabel(this, SWT.LEFT);
		lbMessage.setFont(DriverFinal.FORM_FONT);
		lbMessage.setForeground(DriverFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		// The banner spans the full width and is 50 pixels tall at the top, with its left edge
		// indented 50 pixels.
		formData.left = new FormAttachment(0, 50);
		formData.top = new FormAttachment(0);
		formData.height = 50;
		formData.right = new FormAttachment(100);
		lbMessage.setLayoutData(formData);
		lbMessage.setText("请放入资质证件识别");
		
		// Holds both panels and is created with the constructor's style. It starts under the
		// banner and stops 69 pixels above the bottom, leaving that strip for the button row.
		Composite detail = new Composite(this, style);
		detail.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage, 0);
		formData.left = new FormAttachment(0);
		formData.bottom = new FormAttachment(100, -69);
		formData.right = new FormAttachment(100);
		detail.setLayoutData(formData);
		
		Composite compCar = createCar(detail);
		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.bottom = new FormAttachment(100);
		// The two panels meet at the middle with a 10-pixel gap. For example, a 1000-pixel-wide
		// detail gives the car panel 0 to 495 and the driver panel 500 to 1000, because
		// compDriver's left edge is compCar's right edge plus 5.
		formData.right = new FormAttachment(50, -5);
		compCar.setLayoutData(formData);
		
		Composite compDriver = createDriver(detail);
		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(compCar, 5);
		formData.bottom = new FormAttachment(100);
		formData.right = new FormAttachment(100);
		compDriver.setLayoutData(formData);
		
		
		Composite compButton = createButton();
		formData = new FormData();
		formData.top = new FormAttachment(detail, 0);
		formData.bottom = new FormAttachment(100);
		// Sits 35 pixels in from the right edge. Both its top and bottom are attached, so its
		// height is the 69-pixel strip rather than the button's preferred height.
		formData.right = new FormAttachment(100, -35);
		compButton.setLayoutData(formData);
		// Called last, so the layout and both info objects exist before any tick can read them.
		AutoRun();
	}

	/**
	 * Builds the left panel: a heading, a divider, captioned values in the left half, an image box
	 * on the right and a card bar underneath. As a side effect it replaces carInfo with a new
	 * CarInfo holding the displayed plate text.
	 */
	private Composite createCar(Composite detail) {
		Composite composite = new Composite(detail, SWT.NONE);
		composite.setLayout(new FormLayout());
		
		CLabel lbCar = new CLabel(composite, SWT.NONE);
		lbCar.setText("车辆信息");
		lbCar.setFont(DriverFinal.FORM_FONT);
		lbCar.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		// The offset of -3 lifts the heading 3 pixels above the panel's top edge.
		formData.top = new FormAttachment(0, -3);
		formData.left = new FormAttachment(0, 10);
		lbCar.setLayoutData(formData);
		
		// With a height of 0 only the border is drawn, giving a divider under the heading inset 10
		// pixels from each side.
		Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbCar, 1);
		formData.left = new FormAttachment(0, 10);
		formData.height = 0;
		formData.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(formData);
		
		Composite groupCar = new Composite(composite, SWT.NONE);
		groupCar.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbLine, 5);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		formData.bottom = new FormAttachment(100);
		groupCar.setLayoutData(formData);
		
		Label lbCarNumber = new Label(groupCar, SWT.NONE);
		lbCarNumber.setFont(DriverFinal.FORM_FONT);
		lbCarNumber.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbCarNumber.setText("车牌号码");
		formData = new FormData();
		formData.top = new FormAttachment(0, 10);
		formData.left = new FormAttachment(0, 20);
		lbCarNumber.setLayoutData(formData);
		
		Label txtCarNumber = new Label(groupCar, SWT.NONE);
		txtCarNumber.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtCarNumber.setFont(DriverFinal.FORM_FONT);
		txtCarNumber.setText("渝A12345");
		// The car number is read back from the label, so the model carries exactly the text that
		// is displayed.
		carInfo = new CarInfo();
		carInfo.setCarNumber(txtCarNumber.getText());
		formData = new FormData();
		// Each value lines up with its caption's top, starts 10 pixels to the right of the caption
		// and stops at the group's middle, leaving the right side for the image box.
		formData.top = new FormAttachment(lbCarNumber, 0, SWT.TOP);
		formData.left = new FormAttachment(lbCarNumber, 10);
		formData.right = new FormAttachment(50);
		txtCarNumber.setLayoutData(formData);
		
		Label lbSeatNum = new Label(groupCar, SWT.NONE);
		lbSeatNum.setFont(DriverFinal.FORM_FONT);
		lbSeatNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbSeatNum.setText("座位数");
		formData = new FormData();
		formData.top = new FormAttachment(lbCarNumber, 10);
		// Every later caption shares lbCarNumber's right edge, so the captions end in one column
		// and the values, offset 10 pixels from that edge, start in one column.
		formData.right = new FormAttachment(lbCarNumber, 0, SWT.RIGHT);
		lbSeatNum.setLayoutData(formData);
		
		Label txtSeatNum = new Label(groupCar, SWT.NONE);
		txtSeatNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtSeatNum.setFont(DriverFinal.FORM_FONT);
		txtSeatNum.setText("5");
		formData = new FormData();
		formData.top = new FormAttachment(lbSeatNum, 0, SWT.TOP);
		formData.left = new FormAttachment(lbSeatNum, 10);
		formData.right = new FormAttachment(50);
		txtSeatNum.setLayoutData(formData);
		
		Label lbCargrade = new Label(groupCar, SWT.NONE);
		lbCargrade.setFont(DriverFinal.FORM_FONT);
		lbCargrade.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbCargrade.setText("车型");
		formData = new FormData();
		formData.top = new FormAttachment(lbSeatNum, 10);
		formData.right = new FormAttachment(lbCarNumber, 0, SWT.RIGHT);
		lbCargrade.setLayoutData(formData);
		
		Label txtCargrade = new Label(groupCar, SWT.NONE);
		txtCargrade.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtCargrade.setFont(DriverFinal.FORM_FONT);
		txtCargrade.setText("小型汽车");
		formData = new FormData();
		formData.top = new FormAttachment(lbCargrade, 0, SWT.TOP);
		formData.left = new FormAttachment(lbCargrade, 10);
		formData.right = new FormAttachment(50);
		txtCargrade.setLayoutData(formData);
		
		Label lbRouteName = new Label(groupCar, SWT.NONE);
		lbRouteName.setFont(DriverFinal.FORM_FONT);
		lbRouteName.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbRouteName.setText("经营线路");
		formData = new FormData();
		formData.top = new FormAttachment(lbCargrade, 10);
		formData.right = new FormAttachment(lbCarNumber, 0, SWT.RIGHT);
		lbRouteName.setLayoutData(formData);
		
		Label txtRouteName = new Label(groupCar, SWT.NONE);
		txtRouteName.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtRouteName.setFont(DriverFinal.FORM_FONT);
		txtRouteName.setText("渝万线");
		formData = new FormData();
		formData.top = new FormAttachment(lbRouteName, 0, SWT.TOP);
		formData.left = new FormAttachment(lbRouteName, 10);
		// The route value has no right attachment, so it takes its preferred width.
		txtRouteName.setLayoutData(formData);
		
		CLabel lbCarImage = new CLabel(groupCar,SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbCarNumber, 0, SWT.TOP);
		// The image box spans from 55% of the width to 20 pixels short of the right edge.
		// Vertically it runs from the first caption's top to the route value's bottom, matching
		// the height of the four rows.
		formData.left = new FormAttachment(55);
		formData.right = new FormAttachment(100, -20);
		formData.bottom = new FormAttachment(txtRouteName, 0, SWT.BOTTOM);
		lbCarImage.setLayoutData(formData);
		
		Composite compBar = new Composite(groupCar,SWT.NONE);
		// FillLayout makes the single CardBar take the whole area, which fills the rest of the
		// group below the rows with 10-pixel margins.
		compBar.setLayout(new FillLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbRouteName, 10);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		compBar.setLayoutData(formData);
		
		List<CardInfo> cardinfos = new ArrayList<CardInfo>();
		// Produces six entries with sequence strings "0" to "5"; every other field is identical
		// across them.
		for (int i = 0; i < 6; i++) {
			CardInfo cardinfo = new CardInfo();
			cardinfo.setCardinfoSeq(String.valueOf(i));
			cardinfo.setCardName("行驶证");
			cardinfo.setCardCode("123456789012345678");
			cardinfo.setEndDate("2018-07-13");
			cardinfo.setCardStatus("缺失");
			cardinfos.add(cardinfo);
		}
		// The CardBar is constructed for its effect of adding itself under compBar; the reference
		// is not kept.
		new CardBar(compBar, cardinfos, SWT.BORDER);
		return composite;
	}

	/**
	 * Mirrors createCar for the right panel, with driver rows and four card entries. It replaces
	 * driverInfo with a new DriverInfo holding the displayed name.
	 */
	private Composite createDriver(Composite detail) {
		Composite composite = new Composite(detail, SWT.NONE);
		composite.setLayout(new FormLayout());
		
		CLabel lbDriver = new CLabel(composite, SWT.NONE);
		lbDriver.setText("驾驶员信息");
		lbDriver.setFont(DriverFinal.FORM_FONT);
		lbDriver.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, -3);
		formData.left = new FormAttachment(0, 10);
		lbDriver.setLayoutData(formData);
		
		Label lbLine = new Label(composite, SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbDriver, 1);
		formData.left = new FormAttachment(0, 10);
		formData.height = 0;
		formData.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(formData);
		
		Composite groupDriver= new Composite(composite, SWT.NONE);
		groupDriver.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbLine, 5);
		formData.left = new FormAttachment(composite, 5);
		formData.bottom = new FormAttachment(100);
		formData.right = new FormAttachment(100);
		groupDriver.setLayoutData(formData);
		
		Label lbDriverName = new Label(groupDriver, SWT.NONE);
		lbDriverName.setFont(DriverFinal.FORM_FONT);
		lbDriverName.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbDriverName.setText("驾驶员姓名");
		formData = new FormData();
		formData.top = new FormAttachment(0,10);
		formData.left = new FormAttachment(0, 20);
		lbDriverName.setLayoutData(formData);
		
		Label txtDriverName = new Label(groupDriver, SWT.NONE);
		txtDriverName.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtDriverName.setFont(DriverFinal.FORM_FONT);
		txtDriverName.setText("张三");
		driverInfo = new DriverInfo();
		// As with the plate, the name is read back from the label so the model matches the screen.
		driverInfo.setDriverName(txtDriverName.getText());
		formData = new FormData();
		formData.top = new FormAttachment(lbDriverName, 0, SWT.TOP);
		formData.left = new FormAttachment(lbDriverName, 10);
		formData.right = new FormAttachment(50);
		txtDriverName.setLayoutData(formData);
		
		Label lbSex = new Label(groupDriver, SWT.NONE);
		lbSex.setFont(DriverFinal.FORM_FONT);
		lbSex.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbSex.setText("性别");
		formData = new FormData();
		formData.top = new FormAttachment(lbDriverName, 10);
		formData.right = new FormAttachment(lbDriverName, 0, SWT.RIGHT);
		lbSex.setLayoutData(formData);
		
		Label txtSex = new Label(groupDriver, SWT.NONE);
		txtSex.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtSex.setFont(DriverFinal.FORM_FONT);
		txtSex.setText("男");
		formData = new FormData();
		formData.top = new FormAttachment(lbSex, 0, SWT.TOP);
		formData.left = new FormAttachment(lbSex, 10);
		formData.right = new FormAttachment(50);
		txtSex.setLayoutData(formData);
		
		Label lbDrivingType = new Label(groupDriver, SWT.NONE);
		lbDrivingType.setFont(DriverFinal.FORM_FONT);
		lbDrivingType.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbDrivingType.setText("驾照类型");
		formData = new FormData();
		formData.top = new FormAttachment(lbSex, 10);
		formData.right = new FormAttachment(lbDriverName, 0, SWT.RIGHT);
		lbDrivingType.setLayoutData(formData);
		
		Label txtDrivingType = new Label(groupDriver, SWT.NONE);
		txtDrivingType.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtDrivingType.setFont(DriverFinal.FORM_FONT);
		txtDrivingType.setText("C1");
		formData = new FormData();
		formData.top = new FormAttachment(lbDrivingType, 0, SWT.TOP);
		formData.left = new FormAttachment(lbDrivingType, 10);
		formData.right = new FormAttachment(50);
		txtDrivingType.setLayoutData(formData);
		
		Label lbDriverStatus = new Label(groupDriver, SWT.NONE);
		lbDriverStatus.setFont(DriverFinal.FORM_FONT);
		lbDriverStatus.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbDriverStatus.setText("驾驶员状态");
		formData = new FormData();
		formData.top = new FormAttachment(lbDrivingType, 10);
		formData.right = new FormAttachment(lbDriverName, 0, SWT.RIGHT);
		lbDriverStatus.setLayoutData(formData);
		
		Label txtDriverStatus = new Label(groupDriver, SWT.NONE);
		txtDriverStatus.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtDriverStatus.setFont(DriverFinal.FORM_FONT);
		txtDriverStatus.setText("有效");
		formData = new FormData();
		formData.top = new FormAttachment(lbDriverStatus, 0, SWT.TOP);
		formData.left = new FormAttachment(lbDriverStatus, 10);
		txtDriverStatus.setLayoutData(formData);
		
		CLabel lbDriverImage = new CLabel(groupDriver,SWT.BORDER);
		formData = new FormData();
		formData.top = new FormAttachment(lbDriverName, 0, SWT.TOP);
		// This image box starts at 80% of the width, narrower than the car panel's 55%, while the
		// values still stop at 50%.
		formData.left = new FormAttachment(80);
		formData.right = new FormAttachment(100, -20);
		formData.bottom = new FormAttachment(txtDriverStatus, 0, SWT.BOTTOM);
		lbDriverImage.setLayoutData(formData);
		
		Composite compBar = new Composite(groupDriver,SWT.NONE);
		compBar.setLayout(new FillLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbDriverStatus, 10);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		compBar.setLayoutData(formData);
		
		List<CardInfo> cardinfos = new ArrayList<CardInfo>();
		// Produces four entries with sequence strings "0" to "3".
		for (int i = 0; i < 4; i++) {
			CardInfo cardinfo = new CardInfo();
			cardinfo.setCardinfoSeq(String.valueOf(i));
			cardinfo.setCardName("驾驶证");
			cardinfo.setCardCode("123456789012345678");
			cardinfo.setEndDate("2018-07-13");
			cardinfo.setCardStatus("缺失");
			cardinfos.add(cardinfo);
		}
		new CardBar(compBar, cardinfos, SWT.BORDER);
		return composite;
	}

	/**
	 * Builds the bottom row with one ButtonBar described by a ModuleInfo. The module class is
	 * given as a fully qualified name string, so renaming that class is not caught by the
	 * compiler.
	 */
	private Composite createButton() {
		Composite composite = new Composite(this, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);
		ModuleInfo module = new ModuleInfo();
		module.setModuleName("资质信息");
		module.setRightName("主 页");
		module.setModuleClass("com.elnenia.driver.ui.DesktopUi");
		module.setModuleIcon("images/driver/home.png");
		ButtonBar btnMain = new ButtonBar(composite, module, SWT.NONE);
		RowData rowData = new RowData();
		// The button has a fixed size of 180 by 70 pixels. The 10-pixel spacing only takes effect
		// between buttons, so it has no visible effect with a single one.
		rowData.width = 180;
		rowData.height = 70;
		btnMain.setLayoutData(rowData);
		return composite;
	}
	
	/**
	 * Ticks once a second; after five ticks replaces the main content with a ReportLinerUi.
	 */
	public void AutoRun() {
		// Each call creates a new Timer and stores it in the shared static field that the dispose
		// listener cancels.
		timer = new Timer();
		// With a period argument, schedule runs at a fixed delay after each previous run. Each run
		// only posts work to the UI thread, so the runs stay close to one second apart.
		timer.schedule(new TimerTask() {
			public void run() {
				// TimerTask runs on a background thread, but SWT widgets may only be touched on
				// the UI thread. Each tick therefore posts its work with asyncExec, which also
				// means ticks is only ever read and written on the UI thread.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {
						// 已离开本界面时,排队中的计时不再切换界面
						if (isDisposed()) {
							return;
						}
						ticks++;
						// The schedule uses delay 0 and period 1000 ms, so the first tick runs at
						// once. Ticks land at about 0, 1, 2, 3 and 4 s, and ticks reaches 5 roughly
						// four seconds after construction. Once reached, the condition stays true
						// on every later tick until the timer is cancelled.
						if (ticks >= 5) {
							// Every current child of MainUi.scrolled is disposed before the new
							// content is created. If this composite is among them, its dispose
							// listener cancels the timer, and later queued ticks return early on
							// the isDisposed check.
							Control[] controls = MainUi.scrolled.getChildren();
							for (int i = 0; i < controls.length; i++) {
								controls[i].dispose();
							}
							// Built on this composite's own scrolled reference, using the car and
							// driver models recorded when the panels were created.
							ReportLinerUi linerUi = new ReportLinerUi(scrolled, carInfo, driverInfo, SWT.NONE);
							scrolled.setContent(linerUi);
							// Stores COUNT_DOWN as the data object of the shared time label once
							// the new page exists.
							MainUi.lbSysTime.setData(DriverFinal.COUNT_DOWN);
							// Passing SWT.DEFAULT for both hints asks for the preferred size.
							// Without this step the scroll range would still match the disposed
							// content.
							MainUi.scrolled.setMinSize(linerUi.computeSize(SWT.DEFAULT, SWT.DEFAULT));
						}
					}
				});
			}
		}, 0, 1000);
	}
}
