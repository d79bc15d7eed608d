/*
 * Draws one liner row as nine bordered labels whose widths and one-pixel overlaps repeat the
 * LinerBar header, so each cell sits under its column title. The first eight cells show fields of
 * the LinerInfo given at construction. The last is an action cell: its text turns red on hover,
 * and a mouse press opens a modal window holding a ReportConfirmUi for this row's car, driver and
 * liner. linerInfo can be replaced or nulled through its setter, and the window is built from
 * whatever value it holds when the press happens.
 */
package com.elnenia.driver.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.CarInfo;
import com.elnenia.driver.model.DriverInfo;
import com.elnenia.driver.model.LinerInfo;
import com.elnenia.driver.ui.MainUi;
import com.elnenia.driver.ui.ReportConfirmUi;
import com.elnenia.util.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class LinerItem extends Composite{
	
	private CarInfo carInfo;
	private DriverInfo driverInfo;
	/**
	 * May be null, either from construction or after LinerBar.clear. getLinerInfo then returns
	 * null, and LinerBar.getData leaves the row out.
	 */
	private LinerInfo linerInfo;
	
	/**
	 * Public so that LinerBar can give focus to the first row's id cell.
	 */
	public CLabel lbLinerId;
	private CLabel lbLinerTime;
	private CLabel lbLinerType;
	private CLabel lbCargrade;
	private CLabel lbSeatNum;
	private CLabel lbSaleNum;
	private CLabel lbFreeNum;
	private CLabel lbCheckName;
	
	private int gridHeight = 40;
	
	public LinerItem(Composite parent, CarInfo carInfo, DriverInfo driverInfo, int index, LinerInfo info) {
		super(parent, SWT.NONE);
		this.carInfo = carInfo;
		this.driverInfo = driverInfo;
		this.linerInfo = info;
		
		this.createContent();
		
		// Cell text is set only here. With null info every cell except the action stays blank.
		if (info != null){
			lbLinerId.setText(info.getLinerId());
			lbLinerTime.setText(info.getLinerTime());
			lbLinerType.setText(info.getLinerType());
			lbCargrade.setText(info.getCargrade());
			// The counts are turned into text with String.valueOf because CLabel only takes
			// strings.
			lbSeatNum.setText(String.valueOf(info.getSeatNum()));
			lbSaleNum.setText(String.valueOf(info.getSaleNum()));
			lbFreeNum.setText(String.valueOf(info.getFreeNum()));
			lbCheckName.setText(info.getCheckName());
		}
		
	}
	
	private void createContent(){
		this.setLayout(new FormLayout());
		//班次号
		lbLinerId = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbLinerId.setFont(DriverFinal.GRID_FONT);
		lbLinerId.setForeground(DriverFinal.FONT_COLOR_SYS);
		// Same widths as the header: 150 for the id and check cells and 135 for the rest. A change
		// here needs the same change in LinerBar.
		FormData data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(0);
		data.height = gridHeight;
		data.width = 150;
		lbLinerId.setLayoutData(data);
		//发车时间		
		lbLinerTime = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbLinerTime.setFont(DriverFinal.GRID_FONT);
		lbLinerTime.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		// Offset -1 lays this cell's left border over the previous cell's right border, as in the
		// header.
		data.left =new FormAttachment(lbLinerId, -1);
		data.height = gridHeight;
		data.width = 135;
		lbLinerTime.setLayoutData(data);
		//班次类型
		lbLinerType = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbLinerType.setFont(DriverFinal.GRID_FONT);
		lbLinerType.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left =new FormAttachment(lbLinerTime, -1);
		data.height = gridHeight;
		data.width = 135;
		lbLinerType.setLayoutData(data);
		//车型
		lbCargrade = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbCargrade.setFont(DriverFinal.GRID_FONT);
		lbCargrade.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left =new FormAttachment(lbLinerType, -1);
		data.height = gridHeight;
		data.width = 135;
		lbCargrade.setLayoutData(data);
		//座位数
		lbSeatNum = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbSeatNum.setFont(DriverFinal.GRID_FONT);
		lbSeatNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left =new FormAttachment(lbCargrade, -1);
		data.height = gridHeight;
		data.width = 135;
		lbSeatNum.setLayoutData(data);
		//售票数
		lbSaleNum = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbSaleNum.setFont(DriverFinal.GRID_FONT);
		lbSaleNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left =new FormAttachment(lbSeatNum, -1);
		data.height = gridHeight;
		data.width = 135;
		lbSaleNum.setLayoutData(data);
		//免票数
		lbFreeNum = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbFreeNum.setFont(DriverFinal.GRID_FONT);
		lbFreeNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left =new FormAttachment(lbSaleNum, -1);
		data.height = gridHeight;
		data.width = 135;
		lbFreeNum.setLayoutData(data);
		//检票口
		lbCheckName = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbCheckName.setFont(DriverFinal.GRID_FONT);
		lbCheckName.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left =new FormAttachment(lbFreeNum, -1);
		data.height = gridHeight;
		data.width = 150;
		lbCheckName.setLayoutData(data);
		//操作
		final CLabel lbOper = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbOper.setText("报班");
		lbOper.setFont(DriverFinal.GRID_FONT);
		lbOper.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbOper.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		lbOper.setImage(SWTResourceManager.getImage("images/driver/click.png"));
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left =new FormAttachment(lbCheckName, -1);
		data.height = gridHeight;
		data.width = 135;
		lbOper.setLayoutData(data);
		
		// Hover feedback: the action text is red while the pointer is over it.
		lbOper.addMouseTrackListener(this.mouseTrackAdapter(lbOper));
		lbOper.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent event) {}
			// Reacts on press rather than release, and every press creates another dialog shell.
			public void mouseDown(MouseEvent event) {
				openReportConfirm(lbOper);
			}
			public void mouseDoubleClick(MouseEvent event) {}
		});
	}
	
	/**
	 * Builds a listener bound to one control: entering sets its text red, and leaving sets it back
	 * to FONT_COLOR_SYS.
	 */
	private MouseTrackAdapter mouseTrackAdapter(final Control control){
		MouseTrackAdapter mouseTrackAdapter = new MouseTrackAdapter(){
			public void mouseEnter(MouseEvent event) {
				control.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}
			public void mouseExit(MouseEvent event) {
				control.setForeground(DriverFinal.FONT_COLOR_SYS);
			}
			
		};
		return mouseTrackAdapter;
	}
	
	private void openReportConfirm(Control control){
		// Child of the main window's shell. APPLICATION_MODAL blocks input to the application's
		// other windows until this one closes, and NO_TRIM leaves it without a title bar or frame.
		final Shell shell = new Shell(MainUi.scrolled.getShell(), SWT.APPLICATION_MODAL | SWT.NO_TRIM);
		shell.setSize(625,315);
		Rectangle bounds = Display.getDefault().getPrimaryMonitor().getBounds();
	    Rectangle rect = shell.getBounds();
	    // Centres the shell on the primary monitor. On a 1920×1080 monitor at the origin, x =
	    // (1920 − 625) / 2 = 647 with integer division, and y = (1080 − 315) / 2 = 382, which is
	    // moved down to 395 by the +13 below.
	    int x = bounds.x + (bounds.width - rect.width) / 2; 	// 定义X坐标
	    int y = bounds.y + (bounds.height - rect.height) / 2; 	// 定义Y坐标
		shell.setLocation(x, y+13); 
		// Registered in the shared MainUi.shells list.
		MainUi.shells.add(shell);
		shell.setLayout(new FormLayout());
		shell.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		
		// Receives the action label along with this row's current car, driver and liner info; the
		// two null arguments are passed as they are.
		ReportConfirmUi confirmUi = new ReportConfirmUi(shell, null, control, null, this.carInfo, this.driverInfo, this.linerInfo, SWT.BORDER);
		
		FormData formData = new FormData();
		// With no bottom attachment, the confirm panel keeps its preferred height inside the
		// 315-pixel shell.
		formData.top =  new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		
		confirmUi.setLayoutData(formData);
		
		// open shows the window and returns at once, so this method does not wait for the dialog
		// to close.
		shell.open();
	}

	public LinerInfo getLinerInfo() {
		return linerInfo;
	}

	public void setLinerInfo(LinerInfo linerInfo) {
		this.linerInfo = linerInfo;
	}
}
