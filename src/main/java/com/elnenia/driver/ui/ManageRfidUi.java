/*
 * Builds an SWT panel for editing one card's RFID value and expiry date inside a shell that it
 * closes when done. The constructor lays out a title, a disabled card name field and RFID field,
 * an eight-digit date strip and an on-screen digit pad, then loads the card's values. The date
 * strip's state is the name of the focused digit label, stored as the data of compDate. Digit
 * presses write into that label and step focus forward, and the left-move key steps it back. On
 * confirm the date is checked, written with the RFID back onto the shared CardInfo, and a
 * no-argument method is invoked by name on the caller's object before the shell closes.
 */
package com.elnenia.driver.ui;

import java.lang.reflect.Method;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.CarInfo;
import com.elnenia.driver.model.CardInfo;
import com.elnenia.driver.model.DriverInfo;
import com.elnenia.driver.model.ModuleInfo;
import com.elnenia.driver.ui.bar.ButtonBar;
import com.elnenia.util.DateUtils;
import com.elnenia.util.MusicPlay;
import com.elnenia.util.SWTResourceManager;
import com.elnenia.widget.MsgBox;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 非接触式智能卡RFID管理
 * 
 */
public class ManageRfidUi extends Composite {
	/**
	 * Shell hosting this panel; both confirmMethod and closeMethod end by closing it.
	 */
	private Shell parent;
	/**
	 * Refers to this panel and is handed to both button modules, whose class names confirmMethod
	 * and closeMethod match public methods declared here.
	 */
	private Object object=this;
	/**
	 * Callback target: after a valid confirm, the method named by methodName is looked up on this
	 * object's own class and invoked with no arguments.
	 */
	private Object obj;
	private Control control;
	private String methodName;
	/**
	 * Selects the title source: "car" casts the title object to CarInfo, and any other value, null
	 * included, casts it to DriverInfo.
	 */
	private String rfidType;
	/**
	 * Card being edited; confirm writes the RFID and end date into this same instance, so the
	 * caller sees the changes through its own reference.
	 */
	private CardInfo cardInfo;

	/**
	 * Disabled; shows the card name loaded in the constructor.
	 */
	private Text txtCardName;

	// 数据中保存当前输入位所对应的日期标签名称
	private Composite compDate;
	/**
	 * Eight one-character cells of the date strip in reading order: four year digits, two month
	 * digits, two day digits. Exactly one of them is green at a time, and it is the one named by
	 * compDate's data.
	 */
	private CLabel lbYearOne;
	private CLabel lbYearTwo;
	private CLabel lbYearThree;
	private CLabel lbYearFour;
	private CLabel lbMonthOne;
	private CLabel lbMonthTwo;
	private CLabel lbDayOne;
	private CLabel lbDayTwo;

	/**
	 * Disabled; its text is set from the card in the constructor and read back in confirmMethod.
	 */
	private Text txtCardRfid;
	private CLabel btnRfidRead;
	private CLabel btnRfidWrite;
	/**
	 * Steps date focus backward, while the digit keys btn0 to btn9 step it forward.
	 */
	private CLabel btnLeft;
	private CLabel btn1;
	private CLabel btn2;
	private CLabel btn3;
	private CLabel btn4;
	private CLabel btn5;
	private CLabel btn6;
	private CLabel btn7;
	private CLabel btn8;
	private CLabel btn9;
	private CLabel btn0;

	/**
	 * Builds all widgets before wiring listeners and loading data. initAdapter and initKeyboard
	 * dereference the key fields, and initDate writes into the date labels and compDate, all of
	 * which createKeyboard assigns, so this order must be kept.
	 */
	public ManageRfidUi(Shell parent, Object obj, String methodName,
			Control control, Object rfidObj, String rfidType,
			CardInfo cardInfo, int style) {
		super(parent, style);
		this.obj=obj;
		this.parent=parent;
		// 弹窗关闭后移出MainUi.shells,倒计时不再关闭已销毁的窗口
		parent.addDisposeListener(e -> MainUi.shells.remove(parent));
		this.control=control;
		this.methodName = methodName;
		this.rfidType = rfidType;
		this.cardInfo = cardInfo;

		this.setLayout(new FormLayout());
		this.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		this.setBackgroundMode(SWT.INHERIT_FORCE);

		// 创建界面标题组件
		CLabel lbTitleName = new CLabel(this, SWT.CENTER);
		// Outside the "car" branch, rfidObj must be a DriverInfo or the cast throws
		// ClassCastException; cardInfo must be non-null in both branches.
		if ("car".equals(rfidType)) {
			CarInfo carInfo = (CarInfo) rfidObj;
			lbTitleName.setText(carInfo.getCarNumber() + " "
					+ cardInfo.getCardName() + "RFID");
		} else {
			DriverInfo driverInfo = (DriverInfo) rfidObj;
			lbTitleName.setText(driverInfo.getDriverName() + " "
					+ cardInfo.getCardName() + "RFID");
		}
		lbTitleName.setBackground(DriverFinal.BACK_COLOR_TITLE);
		lbTitleName.setFont(DriverFinal.KEY_FONT);
		lbTitleName.setForeground(DriverFinal.FONT_COLOR_SYS);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.height = 70;
		formData.right = new FormAttachment(100);
		lbTitleName.setLayoutData(formData);

		// 创建证件信息及数字键盘区域
		Composite composite = new Composite(this, SWT.BORDER);
		composite.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbTitleName, 0);
		// Offsets of -2 and +2 push the bordered area 2 px past the panel's left and right edges.
		formData.left = new FormAttachment(0, -2);
		formData.right = new FormAttachment(100, 2);
		formData.height = 300;
		composite.setLayoutData(formData);

		// The returned composite is the one passed in, so the result is not needed; the call fills
		// composite and assigns the widget fields.
		createKeyboard(composite);

		// 创建确认、关闭按钮组件
		Composite compButton = createButton();
		formData = new FormData();
		formData.top = new FormAttachment(composite, 10);
		formData.right = new FormAttachment(100, -55);
		formData.height = 76;
		compButton.setLayoutData(formData);

		// Must follow createKeyboard, because both calls dereference the key fields it assigns.
		initAdapter();
		initKeyboard();

		// 初始化数据
		txtCardName.setText(cardInfo.getCardName());
		txtCardRfid.setText(cardInfo.getCardRfid());
		// Runs last because it sets both the date labels and the initial focus tag that every key
		// handler reads from compDate.
		initDate();
	}

	/**
	 * Fills the given composite with the card name row, the date strip, the RFID field, the write
	 * and read keys, a 3-by-3 digit grid and a bottom row of 0 and left-move, assigning each to
	 * its field; it returns the composite it received.
	 */
	private Composite createKeyboard(Composite composite) {
		FormData formData;
		CLabel lbCardName = new CLabel(composite, SWT.NONE);
		lbCardName.setText("证件名称");
		lbCardName.setFont(DriverFinal.KEY_FONT);
		lbCardName.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(0, 15);
		formData.left = new FormAttachment(0, 20);
		lbCardName.setLayoutData(formData);

		// Disabled display field, 180 px wide, placed 10 px right of its label.
		txtCardName = new Text(composite, SWT.BORDER | SWT.CENTER);
		txtCardName.setFont(DriverFinal.KEY_FONT);
		txtCardName.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtCardName.setEnabled(false);
		formData = new FormData();
		formData.top = new FormAttachment(lbCardName, 0, SWT.TOP);
		formData.left = new FormAttachment(lbCardName, 10);
		formData.width = 180;
		txtCardName.setLayoutData(formData);

		CLabel lbEndDate = new CLabel(composite, SWT.NONE);
		lbEndDate.setText("有效日期");
		lbEndDate.setFont(DriverFinal.KEY_FONT);
		lbEndDate.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(lbCardName, 0, SWT.TOP);
		// The date label keeps the name row's top and sits 58 px right of the name field.
		formData.left = new FormAttachment(txtCardName, 58);
		lbEndDate.setLayoutData(formData);

			// The strip is 180 px wide and takes its bottom from the name field, so both rows
			// share one height. Its ten cells are 18 px wide, and each starts 1 px left of the
			// previous cell's right edge, so cell k starts at 17k and the tenth ends at 153 + 18 =
			// 171 px.
			compDate = new Composite(composite, SWT.BORDER);
			compDate.setLayout(new FormLayout());
			formData = new FormData();
			formData.top = new FormAttachment(lbCardName, 0, SWT.TOP);
			formData.left = new FormAttachment(lbEndDate, 10);
			formData.width = 180;
			formData.bottom=new FormAttachment(txtCardName,0,SWT.BOTTOM);
			compDate.setLayoutData(formData);

			lbYearOne = new CLabel(compDate, SWT.NONE);
			lbYearOne.setFont(DriverFinal.KEY_FONT);
			lbYearOne.setForeground(DriverFinal.FONT_COLOR_SYS);
			formData = new FormData();
			formData.top = new FormAttachment(0);
			formData.left = new FormAttachment(0);
			formData.width = 18;
			formData.bottom = new FormAttachment(100);
			lbYearOne.setLayoutData(formData);

			lbYearTwo = new CLabel(compDate, SWT.NONE);
			lbYearTwo.setFont(DriverFinal.KEY_FONT);
			lbYearTwo.setForeground(DriverFinal.FONT_COLOR_SYS);
			formData = new FormData();
			formData.top = new FormAttachment(0);
			formData.left = new FormAttachment(lbYearOne, -1);
			formData.width = 18;
			formData.bottom = new FormAttachment(100);
			lbYearTwo.setLayoutData(formData);

			lbYearThree = new CLabel(compDate, SWT.NONE);
			lbYearThree.setFont(DriverFinal.KEY_FONT);
			lbYearThree.setForeground(DriverFinal.FONT_COLOR_SYS);
			formData = new FormData();
			formData.top = new FormAttachment(0);
			formData.left = new FormAttachment(lbYearTwo, -1);
			formData.width = 18;
			formData.bottom = new FormAttachment(100);
			lbYearThree.setLayoutData(formData);

			lbYearFour = new CLabel(compDate, SWT.NONE);
			lbYearFour.setFont(DriverFinal.KEY_FONT);
			lbYearFour.setForeground(DriverFinal.FONT_COLOR_SYS);
			formData = new FormData();
			formData.top = new FormAttachment(0);
			formData.left = new FormAttachment(lbYearThree, -1);
			formData.width = 18;
			formData.bottom = new FormAttachment(100);
			lbYearFour.setLayoutData(formData);

			// Fixed separator. The keys never write these signs and confirm does not read them; it
			// inserts its own dashes.
			CLabel lbSignOne = new CLabel(compDate, SWT.NONE);
			lbSignOne.setFont(DriverFinal.KEY_FONT);
			lbSignOne.setForeground(DriverFinal.FONT_COLOR_SYS);
			lbSignOne.setText("-");
			formData = new FormData();
			formData.top = new FormAttachment(0);
			formData.left = new FormAttachment(lbYearFour, -1);
			formData.width = 18;
			formData.bottom = new FormAttachment(100);
			lbSignOne.setLayoutData(formData);

			lbMonthOne = new CLabel(compDate, SWT.NONE);
			lbMonthOne.setFont(DriverFinal.KEY_FONT);
			lbMonthOne.setForeground(DriverFinal.FONT_COLOR_SYS);
			formData = new FormData();
			formData.top = new FormAttachment(0);
			formData.left = new FormAttachment(lbSignOne, -1);
			formData.width = 18;
			formData.bottom = new FormAttachment(100);
			lbMonthOne.setLayoutData(formData);

			lbMonthTwo = new CLabel(compDate, SWT.NONE);
			lbMonthTwo.setFont(DriverFinal.KEY_FONT);
			lbMonthTwo.setForeground(DriverFinal.FONT_COLOR_SYS);
			formData = new FormData();
			formData.top = new FormAttachment(0);
			formData.left = new FormAttachment(lbMonthOne, -1);
			formData.width = 18;
			formData.bottom = new FormAttachment(100);
			lbMonthTwo.setLayoutData(formData);

			CLabel lbSignTwo = new CLabel(compDate, SWT.NONE);
			lbSignTwo.setFont(DriverFinal.KEY_FONT);
			lbSignTwo.setForeground(DriverFinal.FONT_COLOR_SYS);
			lbSignTwo.setText("-");
			formData = new FormData();
			formData.top = new FormAttachment(0);
			formData.left = new FormAttachment(lbMonthTwo, -1);
			formData.width = 18;
			formData.bottom = new FormAttachment(100);
			lbSignTwo.setLayoutData(formData);

			lbDayOne = new CLabel(compDate, SWT.NONE);
			lbDayOne.setFont(DriverFinal.KEY_FONT);
			lbDayOne.setForeground(DriverFinal.FONT_COLOR_SYS);
			formData = new FormData();
			formData.top = new FormAttachment(0);
			formData.left = new FormAttachment(lbSignTwo, -1);
			formData.width = 18;
			formData.bottom = new FormAttachment(100);
			lbDayOne.setLayoutData(formData);

			lbDayTwo = new CLabel(compDate, SWT.NONE);
			lbDayTwo.setFont(DriverFinal.KEY_FONT);
			lbDayTwo.setForeground(DriverFinal.FONT_COLOR_SYS);
			formData = new FormData();
			formData.top = new FormAttachment(0);
			formData.left = new FormAttachment(lbDayOne, -1);
			formData.width = 18;
			formData.bottom = new FormAttachment(100);
			lbDayTwo.setLayoutData(formData);

		// The RFID field sits 15 px below the name field, matches its left and right edges (180
		// px) and is 110 px tall.
		txtCardRfid = new Text(composite, SWT.BORDER | SWT.CENTER);
		txtCardRfid.setFont(DriverFinal.KEY_FONT);
		txtCardRfid.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtCardRfid.setEnabled(false);
		formData = new FormData();
		formData.top = new FormAttachment(txtCardName, 15);
		formData.left = new FormAttachment(txtCardName, 0, SWT.LEFT);
		formData.right = new FormAttachment(txtCardName, 0, SWT.RIGHT);
		formData.height = 110;
		txtCardRfid.setLayoutData(formData);

		// The write key goes first under the RFID field and the read key 10 px under it; both are
		// 50 px high and as wide as the name field.
		btnRfidWrite = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		btnRfidWrite.setFont(DriverFinal.KEY_FONT);
		btnRfidWrite.setForeground(DriverFinal.FONT_COLOR_SYS);
		btnRfidWrite.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		formData = new FormData();
		formData.top = new FormAttachment(txtCardRfid, 10);
		formData.left = new FormAttachment(txtCardRfid, 0, SWT.LEFT);
		formData.right = new FormAttachment(txtCardName, 0, SWT.RIGHT);
		formData.height = 50;
		btnRfidWrite.setLayoutData(formData);

		btnRfidRead = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		btnRfidRead.setFont(DriverFinal.KEY_FONT);
		btnRfidRead.setForeground(DriverFinal.FONT_COLOR_SYS);
		btnRfidRead.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		formData = new FormData();
		formData.top = new FormAttachment(btnRfidWrite, 10);
		formData.left = new FormAttachment(txtCardRfid, 0, SWT.LEFT);
		formData.right = new FormAttachment(txtCardName, 0, SWT.RIGHT);
		formData.height = 50;
		btnRfidRead.setLayoutData(formData);

		// Digit keys are 55 by 50 px with 11 px gaps within a row and 10 px between rows: 1 to 3,
		// 4 to 6, 7 to 9, then 0. The grid's left edge is the date strip's left edge, 15 px below
		// it.
		btn1 = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		btn1.setFont(DriverFinal.KEY_FONT);
		btn1.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(compDate, 15);
		formData.left = new FormAttachment(compDate, 0, SWT.LEFT);
		formData.width = 55;
		formData.height = 50;
		btn1.setLayoutData(formData);
		btn2 = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		btn2.setFont(DriverFinal.KEY_FONT);
		btn2.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(btn1, 0, SWT.TOP);
		formData.left = new FormAttachment(btn1, 11);
		formData.width = 55;
		formData.height = 50;
		btn2.setLayoutData(formData);
		btn3 = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		btn3.setFont(DriverFinal.KEY_FONT);
		btn3.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(btn1, 0, SWT.TOP);
		formData.left = new FormAttachment(btn2, 11);
		formData.width = 55;
		formData.height = 50;
		btn3.setLayoutData(formData);
		btn4 = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		btn4.setFont(DriverFinal.KEY_FONT);
		btn4.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(btn1, 10);
		formData.left = new FormAttachment(btn1, 0, SWT.LEFT);
		formData.width = 55;
		formData.height = 50;
		btn4.setLayoutData(formData);
		btn5 = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		btn5.setFont(DriverFinal.KEY_FONT);
		btn5.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(btn4, 0, SWT.TOP);
		formData.left = new FormAttachment(btn4, 11);
		formData.width = 55;
		formData.height = 50;
		btn5.setLayoutData(formData);
		btn6 = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		btn6.setFont(DriverFinal.KEY_FONT);
		btn6.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(btn4, 0, SWT.TOP);
		formData.left = new FormAttachment(btn5, 11);
		formData.width = 55;
		formData.height = 50;
		btn6.setLayoutData(formData);
		btn7 = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		btn7.setFont(DriverFinal.KEY_FONT);
		btn7.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(btn4, 10);
		formData.left = new FormAttachment(btn1, 0, SWT.LEFT);
		formData.width = 55;
		formData.height = 50;
		btn7.setLayoutData(formData);
		btn8 = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		btn8.setFont(DriverFinal.KEY_FONT);
		btn8.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(btn7, 0, SWT.TOP);
		formData.left = new FormAttachment(btn7, 11);
		formData.width = 55;
		formData.height = 50;
		btn8.setLayoutData(formData);
		btn9 = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		btn9.setFont(DriverFinal.KEY_FONT);
		btn9.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(btn7, 0, SWT.TOP);
		formData.left = new FormAttachment(btn8, 11);
		formData.width = 55;
		formData.height = 50;
		btn9.setLayoutData(formData);
		btn0 = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		btn0.setFont(DriverFinal.KEY_FONT);
		btn0.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(btn7, 10);
		formData.left = new FormAttachment(btn1, 0, SWT.LEFT);
		formData.width = 55;
		formData.height = 50;
		btn0.setLayoutData(formData);
		// The left-move key fills the rest of the bottom row, from 11 px right of 0 to the right
		// edge of 9: 55 + 11 + 55 = 121 px wide.
		btnLeft = new CLabel(composite, SWT.BORDER | SWT.CENTER);
		btnLeft.setFont(DriverFinal.KEY_FONT);
		btnLeft.setForeground(DriverFinal.FONT_COLOR_SYS);
		btnLeft.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		formData = new FormData();
		formData.top = new FormAttachment(btn0, 0, SWT.TOP);
		formData.left = new FormAttachment(btn0, 11);
		formData.right = new FormAttachment(btn9, 0, SWT.RIGHT);
		formData.height = 50;
		btnLeft.setLayoutData(formData);
		// 左移：焦点退回到前一个日期位
		btnLeft.addMouseListener(new MouseListener() {

			@Override
			public void mouseUp(MouseEvent arg0) {
			}

			@Override
			public void mouseDown(MouseEvent arg0) {
				// Plays the same per-press click sound as the digit keys, loaded relative to this
				// listener's class.
				MusicPlay click = new MusicPlay(this.getClass().getResource(
						"click.wav"));
				click.start();
				// Reads the focus tag set by initDate or an earlier key press. Each branch greens
				// the previous cell, resets the current cell to the strip background and stores
				// the new tag; cell text is not cleared. No branch handles lbYearOne, so on the
				// first cell the key only plays the sound. Example: focus on lbMonthOne moves to
				// lbYearFour, skipping the dash.
				String focusTag = (String) compDate.getData();
				if (focusTag.equals("lbDayTwo")) {
					lbDayOne.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
					lbDayTwo.setBackground(compDate.getBackground());
					compDate.setData("lbDayOne");
				} else if (focusTag.equals("lbDayOne")) {
					lbMonthTwo.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
					lbDayOne.setBackground(compDate.getBackground());
					compDate.setData("lbMonthTwo");
				} else if (focusTag.equals("lbMonthTwo")) {
					lbMonthOne.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
					lbMonthTwo.setBackground(compDate.getBackground());
					compDate.setData("lbMonthOne");
				} else if (focusTag.equals("lbMonthOne")) {
					lbYearFour.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
					lbMonthOne.setBackground(compDate.getBackground());
					compDate.setData("lbYearFour");
				} else if (focusTag.equals("lbYearFour")) {
					lbYearThree.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
					lbYearFour.setBackground(compDate.getBackground());
					compDate.setData("lbYearThree");
				} else if (focusTag.equals("lbYearThree")) {
					lbYearTwo.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
					lbYearThree.setBackground(compDate.getBackground());
					compDate.setData("lbYearTwo");
				}else if (focusTag.equals("lbYearTwo")) {
					lbYearOne.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
					lbYearTwo.setBackground(compDate.getBackground());
					compDate.setData("lbYearOne");
				}
			}

			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
			}
		});
		return composite;
	}

	/**
	 * Gives every key a red hover highlight and attaches the digit handler to btn0 to btn9.
	 * btnLeft's click handler is attached in createKeyboard.
	 */
	protected void initAdapter() {
		btnRfidWrite.addMouseTrackListener(mouseTrackAdapter(btnRfidWrite));
		btnRfidRead.addMouseTrackListener(mouseTrackAdapter(btnRfidRead));
		btnLeft.addMouseTrackListener(mouseTrackAdapter(btnLeft));

		btn1.addMouseTrackListener(mouseTrackAdapter(btn1));
		btn2.addMouseTrackListener(mouseTrackAdapter(btn2));
		btn3.addMouseTrackListener(mouseTrackAdapter(btn3));
		btn4.addMouseTrackListener(mouseTrackAdapter(btn4));
		btn5.addMouseTrackListener(mouseTrackAdapter(btn5));
		btn6.addMouseTrackListener(mouseTrackAdapter(btn6));
		btn7.addMouseTrackListener(mouseTrackAdapter(btn7));
		btn8.addMouseTrackListener(mouseTrackAdapter(btn8));
		btn9.addMouseTrackListener(mouseTrackAdapter(btn9));
		btn0.addMouseTrackListener(mouseTrackAdapter(btn0));

		// Each digit listener reads its key's caption at press time, so the value typed is
		// whatever initKeyboard labels the key.
		btn1.addMouseListener(mouseListener(btn1));
		btn2.addMouseListener(mouseListener(btn2));
		btn3.addMouseListener(mouseListener(btn3));
		btn4.addMouseListener(mouseListener(btn4));
		btn5.addMouseListener(mouseListener(btn5));
		btn6.addMouseListener(mouseListener(btn6));
		btn7.addMouseListener(mouseListener(btn7));
		btn8.addMouseListener(mouseListener(btn8));
		btn9.addMouseListener(mouseListener(btn9));
		btn0.addMouseListener(mouseListener(btn0));
	}

	/**
	 * Key captions. The digit captions double as the values entered, because the digit handler
	 * copies the pressed key's text into the focused cell.
	 */
	protected void initKeyboard() {
		btnRfidWrite.setText("RFID写入");
		btnRfidRead.setText("RFID读取");
		btn1.setText("1");
		btn2.setText("2");
		btn3.setText("3");
		btn4.setText("4");
		btn5.setText("5");
		btn6.setText("6");
		btn7.setText("7");
		btn8.setText("8");
		btn9.setText("9");
		btn0.setText("0");
		btnLeft.setText("左 移");
	}

	/**
	 * A non-empty end date must hold four year digits, a separator, two month digits, a separator
	 * and two day digits, at least 10 characters, or substring throws
	 * StringIndexOutOfBoundsException. Indexes 4 and 7 are skipped as separators, so "1234-56-78"
	 * fills the cells with 1 to 8. With a stored date, focus starts on the last cell lbDayTwo.
	 * With null or empty, focus starts on lbYearOne and the cells are left unset.
	 */
	private void initDate() {
		if(cardInfo.getEndDate()!=null&&cardInfo.getEndDate().length()>0){
			lbYearOne.setText(cardInfo.getEndDate().substring(0,1));
			lbYearTwo.setText(cardInfo.getEndDate().substring(1,2));
			lbYearThree.setText(cardInfo.getEndDate().substring(2,3));
			lbYearFour.setText(cardInfo.getEndDate().substring(3,4));
			lbMonthOne.setText(cardInfo.getEndDate().substring(5,6));
			lbMonthTwo.setText(cardInfo.getEndDate().substring(6,7));
			lbDayOne.setText(cardInfo.getEndDate().substring(8,9));
			lbDayTwo.setText(cardInfo.getEndDate().substring(9,10));
			lbDayTwo.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
			compDate.setData("lbDayTwo");
		}else{
			lbYearOne.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
			compDate.setData("lbYearOne");
		}
	}

	/**
	 * Row of two 150 px buttons with 10 px spacing. Each is described by a ModuleInfo carrying
	 * this panel, the name of one of its public no-argument methods (confirmMethod or
	 * closeMethod), a caption and an icon path.
	 */
	private Composite createButton() {
		Composite composite = new Composite(this, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);

			// 确认
			ModuleInfo module = new ModuleInfo();
			module.setModuleName("RFID编辑");
			module.setRightName("确认");
			module.setModuleType("button");
			module.setModuleClass("confirmMethod");
			module.setObject(object);
			module.setModuleIcon("images/driver/confirm.png");
			ButtonBar btnConfirm = new ButtonBar(composite, module, SWT.NONE);
			RowData rowData = new RowData();
			rowData.width = 150;
			btnConfirm.setLayoutData(rowData);
		// 关闭
		module = new ModuleInfo();
		module.setModuleName("RFID编辑");
		module.setRightName("关闭");
		module.setModuleType("button");
		module.setModuleClass("closeMethod");
		module.setObject(object);
		module.setModuleIcon("images/driver/close.png");
		ButtonBar btnClose = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 150;
		btnClose.setLayoutData(rowData);

		return composite;
	}

	/**
	 * Joins the eight cells as four characters, a dash, two, a dash and two. A cell without text
	 * adds nothing, so a strip with blank cells yields a string shorter than ten characters.
	 */
	public void confirmMethod() {
		String endDate = lbYearOne.getText() + lbYearTwo.getText()
				+ lbYearThree.getText() + lbYearFour.getText() + "-"
				+ lbMonthOne.getText() + lbMonthTwo.getText() + "-"
				+ lbDayOne.getText() + lbDayTwo.getText();
		// DateUtils.isValidDate with FORMAT_SHORT decides acceptance. On rejection a warning
		// shows, the method returns, and neither the card nor the shell is touched.
		if(!DateUtils.isValidDate(endDate, DateUtils.FORMAT_SHORT)){
			MsgBox.warning(this.getShell(), "有效日期格式不正确");
			return;
		}
		// The RFID and date are written onto cardInfo only after validation and before the
		// callback, so the callback sees the new values.
		cardInfo.setCardRfid(txtCardRfid.getText());
		cardInfo.setEndDate(endDate);
		// getDeclaredMethod finds only a no-parameter method declared on obj's exact class, not an
		// inherited one. A missing method, one this class cannot access, a failing call or a null
		// obj throws inside this try and is printed. The shell still closes below, and the card
		// edits stay applied.
		try {
			Class clazz = obj.getClass();
			Method method = clazz.getDeclaredMethod(methodName);
			method.invoke(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		parent.close();
	}
	/**
	 * Closes without touching cardInfo, so nothing typed into the date strip is kept.
	 */
	public void closeMethod() {
		parent.close();
	}

	/**
	 * Hover effect: red text on enter and FONT_COLOR_SYS again on exit, applied to the key the
	 * adapter is attached to.
	 */
	private MouseTrackAdapter mouseTrackAdapter(final Control control) {
		MouseTrackAdapter mouseTrackAdapter = new MouseTrackAdapter() {
			@Override
			public void mouseEnter(MouseEvent arg0) {
				control.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}

			@Override
			public void mouseExit(MouseEvent arg0) {
				control.setForeground(DriverFinal.FONT_COLOR_SYS);
			}
		};
		return mouseTrackAdapter;
	}

	/**
	 * Digit handler for one key. The captured control must be a CLabel, as every digit key is, for
	 * the cast below.
	 */
	private MouseListener mouseListener(final Control control) {
		MouseListener mouseListener = new MouseListener() {

			@Override
			public void mouseUp(MouseEvent arg0) {
			}

			@Override
			public void mouseDown(MouseEvent arg0) {
				// getResource with a relative name resolves against the package of this anonymous
				// class, so click.wav must sit beside this class in com/elnenia/driver/ui. A missing
				// file yields a null URL. A new player is created for every press.
				MusicPlay click = new MusicPlay(this.getClass().getResource(
						"click.wav"));
				click.start();
				CLabel cLabel = (CLabel) control;
				// Writes the key's caption into the focused cell and moves the green highlight and
				// the tag one cell forward, skipping the dashes; a press on lbYearFour moves focus
				// to lbMonthOne. On the last cell lbDayTwo the digit overwrites it and focus
				// stays, so repeated presses replace that digit. Digits are not range-checked
				// here; a month such as 13 is left to the date check in confirmMethod.
				String focusTag = (String) compDate.getData();
				if (focusTag.equals("lbYearOne")) {
					compDate.setData("lbYearTwo");
					lbYearOne.setText(cLabel.getText());
					lbYearOne.setBackground(compDate.getBackground());
					lbYearTwo.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
				} else if (focusTag.equals("lbYearTwo")) {
					compDate.setData("lbYearThree");
					lbYearTwo.setText(cLabel.getText());
					lbYearTwo.setBackground(compDate.getBackground());
					lbYearThree.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
				} else if (focusTag.equals("lbYearThree")) {
					compDate.setData("lbYearFour");
					lbYearThree.setText(cLabel.getText());
					lbYearThree.setBackground(compDate.getBackground());
					lbYearFour.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
				} else if (focusTag.equals("lbYearFour")) {
					compDate.setData("lbMonthOne");
					lbYearFour.setText(cLabel.getText());
					lbYearFour.setBackground(compDate.getBackground());
					lbMonthOne.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
				} else if (focusTag.equals("lbMonthOne")) {
					compDate.setData("lbMonthTwo");
					lbMonthOne.setText(cLabel.getText());
					lbMonthOne.setBackground(compDate.getBackground());
					lbMonthTwo.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
				} else if (focusTag.equals("lbMonthTwo")) {
					compDate.setData("lbDayOne");
					lbMonthTwo.setText(cLabel.getText());
					lbMonthTwo.setBackground(compDate.getBackground());
					lbDayOne.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
				} else if (focusTag.equals("lbDayOne")) {
					compDate.setData("lbDayTwo");
					lbDayOne.setText(cLabel.getText());
					lbDayOne.setBackground(compDate.getBackground());
					lbDayTwo.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
				}else if (focusTag.equals("lbDayTwo")) {
					lbDayTwo.setText(cLabel.getText());
				}
			}

			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
			}
		};
		return mouseListener;
	}

	/**
	 * Standalone preview. It opens a 725 by 545 shell holding the panel with an empty DriverInfo
	 * and CardInfo, no callback object and the driver title branch, then runs the SWT event loop
	 * until the shell is disposed.
	 */
	public static void main(String[] args) {
		Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(725, 545);
		shell.setText("SWT Application");
		shell.setLayout(new FormLayout());
		shell.setBackground(DriverFinal.BACK_COLOR_DETAIL);

		ManageRfidUi rfidUi = new ManageRfidUi(shell, null,
				"登录帐号", null, new DriverInfo(), "driver", new CardInfo(),
				SWT.NONE);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		rfidUi.setLayoutData(formData);

		shell.open();
		shell.layout();
		// Standard SWT loop: dispatch pending events, and sleep when none are queued.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
}
