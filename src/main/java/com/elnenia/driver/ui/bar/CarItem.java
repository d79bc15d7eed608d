/*
 * Draws one car as a small randomly coloured card, with the plate number on top, a thin ruled line
 * and the seat count below. Hover listeners on the card and its three children all turn the plate
 * number red. Clicking any of them replaces the content of MainUi.scrolled with a ManageCarRfidUi
 * screen for the car held in the carInfo field.
 */
package com.elnenia.driver.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.CarInfo;
import com.elnenia.driver.ui.MainUi;
import com.elnenia.driver.ui.ManageCarRfidUi;
import com.elnenia.util.SWTResourceManager;
import com.elnenia.util.log4j.LogUtil;

import java.util.Random;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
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
import org.eclipse.swt.widgets.Label;

public class CarItem extends Composite {
	private CarInfo carInfo;
	public CarItem(Composite parent, final CarInfo carInfo,int style) {
		super(parent, style);
		// carInfo must be non-null here because its number and seat count are read while the
		// labels are built.
		this.carInfo = carInfo;
		setLayout(new FormLayout());
		// INHERIT_DEFAULT lets the child labels show the card's random background instead of their
		// own.
		setBackgroundMode(SWT.INHERIT_DEFAULT);
		setBackground(produceColor());
		CLabel lbCarNumber = new CLabel(CarItem.this, SWT.CENTER);
		lbCarNumber.setText(carInfo.getCarNumber());
		lbCarNumber.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbCarNumber.setFont(DriverFinal.RIGHT_FONT);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 7);
		data.top = new FormAttachment(0, 5 );
		data.right = new FormAttachment(100, -7);
		lbCarNumber.setLayoutData(data);

		// A bordered Label with zero height draws as a horizontal divider spanning the card, 5 px
		// in from each side.
		Label lbLine = new Label(CarItem.this, SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(lbCarNumber, 5);
		data.left = new FormAttachment(0, 5);
		data.height = 0;
		data.right = new FormAttachment(100, -5);
		lbLine.setLayoutData(data);
		
		CLabel lbSeatNum = new CLabel(this, SWT.CENTER);
		// The seat count is wrapped in brackets, e.g. seat number 5 shows as "(5)座".
		lbSeatNum.setText("("+carInfo.getSeatNumber()+")座");
		lbSeatNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbSeatNum.setFont(DriverFinal.RIGHT_FONT);
		data = new FormData();
		data.left = new FormAttachment(0, 6);
		data.top = new FormAttachment(lbLine, 5);
		data.right = new FormAttachment(100, -7);
		data.bottom = new FormAttachment(100, -7);
		lbSeatNum.setLayoutData(data);
		
		this.addMouseTrackListener(mouseTrackAdapter(lbCarNumber));
		lbLine.addMouseTrackListener(mouseTrackAdapter(lbCarNumber));
		lbCarNumber.addMouseTrackListener(mouseTrackAdapter(lbCarNumber));
		lbSeatNum.addMouseTrackListener(mouseTrackAdapter(lbCarNumber));
		
		// Each control gets its own click handler, and all of them open the same screen for this
		// card's car.
		this.addMouseListener(openCarRfid(this));
		lbLine.addMouseListener(openCarRfid(lbLine));
		lbCarNumber.addMouseListener(openCarRfid(lbCarNumber));
		lbSeatNum.addMouseListener(openCarRfid(lbSeatNum));
	}
	/**
	 * 生成随机颜色代码
	 * @return
	 */
	private Color produceColor(){
		Random random = new Random();
		// Each channel is drawn from 0 to 254, so no channel ever reaches full intensity.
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
	 * 单击打开对应车辆的RFID管理界面
	 * 
	 * @param control
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private MouseAdapter openCarRfid(final Control control) {
		MouseAdapter mouseAdapter = new MouseAdapter() {
			public void mouseDown(MouseEvent event) {
				try {
//					MainUi中的ScrolledComposite
					Control[] controls = MainUi.scrolled.getChildren();
					for (int i = 0; i < controls.length; i++) {
						// Old content is disposed first; if building ManageCarRfidUi fails, the
						// area is left empty and the error is only logged.
						controls[i].dispose();
					}
					ManageCarRfidUi carRfidUi = new ManageCarRfidUi(MainUi.scrolled, carInfo,SWT.NONE);
					MainUi.scrolled.setContent(carRfidUi);
					// Clearing lbSysTime's data turns off any count-down flag a previous module
					// set.
					MainUi.lbSysTime.setData(null);
					// The minimum size follows the screen's preferred size so scroll bars appear
					// when the screen outgrows the window.
					MainUi.scrolled.setMinSize(carRfidUi.computeSize(SWT.DEFAULT, SWT.DEFAULT));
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
	public CarInfo getCarInfo() {
		return carInfo;
	}
	public void setCarInfo(CarInfo carInfo) {
		// Setting null makes CarBar.getData skip this card; CarBar.clear does this before
		// disposing it.
		this.carInfo = carInfo;
	}
}
