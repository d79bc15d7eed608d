/*
 * Shows one driver record as a row of six bordered label cells that match the header in DriverBar;
 * the last cell is a clickable settings cell. The constructor builds the cells through
 * createContent and then fills the first five from the DriverInfo, if one is given. Pressing the
 * settings cell replaces everything in MainUi's scrolled area with a ManageDriverRfidUi for this
 * row's record. Hovering over that cell turns its text red until the pointer leaves.
 */
package com.elnenia.driver.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.DriverInfo;
import com.elnenia.driver.ui.MainUi;
import com.elnenia.driver.ui.ManageDriverRfidUi;
import com.elnenia.util.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class DriverItem extends Composite {
	/**
	 * Public so DriverBar can give the first row's name cell focus.
	 */
	public CLabel lbDriverName;
	private CLabel lbSex;
	private CLabel lbIdNumber;
	private CLabel lbDrivingType;
	private CLabel lbDriverStatus;
	
	private int gridHeight=40;
	
	/**
	 * The click handler reads this field when the press happens, not when the listener is created,
	 * so a record set later through setDriverInfo is the one passed to the settings view.
	 */
	private DriverInfo driverInfo;
	/**
	 * Create the composite.
	 * @param parent
	 * @param index
	 * @param driverInfo
	 */
	public DriverItem(Composite parent, int index, DriverInfo driverInfo) {
		super(parent, SWT.NONE);
		this.driverInfo = driverInfo;		
		// Creates the labels before any text is set; the label fields are null until then.
		createContent();
		// With a null record the five data cells stay blank, but the settings cell is built either
		// way.
		if(driverInfo != null){
			lbDriverName.setText(driverInfo.getDriverName());
			lbSex.setText(driverInfo.getSex());
			lbIdNumber.setText(driverInfo.getIdNumber());
			lbDrivingType.setText(driverInfo.getDrivingType());
			lbDriverStatus.setText(driverInfo.getDriverStatus());
		}
		
	}

	private void createContent() {
		setLayout(new FormLayout());
		lbDriverName = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbDriverName.setFont(DriverFinal.GRID_FONT);
        lbDriverName.setForeground(DriverFinal.FONT_COLOR_SYS);
        FormData data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(0);
		data.height = gridHeight;
		// The widths 200, 155, 425, 155, 155 and 135 must stay equal to DriverBar's header widths,
		// or the columns drift away from their titles.
		data.width = 200;
		lbDriverName.setLayoutData(data);
        
        lbSex = new CLabel(this, SWT.CENTER | SWT.BORDER);
        lbSex.setFont(DriverFinal.GRID_FONT);
        lbSex.setForeground(DriverFinal.FONT_COLOR_SYS);
        data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbDriverName, -1);
		data.height = gridHeight;
		data.width = 155;
		lbSex.setLayoutData(data);
        
        lbIdNumber = new CLabel(this, SWT.CENTER | SWT.BORDER);
        lbIdNumber.setFont(DriverFinal.GRID_FONT);
        lbIdNumber.setForeground(DriverFinal.FONT_COLOR_SYS);
        data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbSex, -1);
		data.height = gridHeight;
		data.width = 425;
		lbIdNumber.setLayoutData(data);
		
		lbDrivingType = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbDrivingType.setFont(DriverFinal.GRID_FONT);
		lbDrivingType.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbIdNumber, -1);
		data.height = gridHeight;
		data.width = 155;
		lbDrivingType.setLayoutData(data);
        
        lbDriverStatus = new CLabel(this, SWT.CENTER | SWT.BORDER);
        lbDriverStatus.setFont(DriverFinal.GRID_FONT);
        lbDriverStatus.setForeground(DriverFinal.FONT_COLOR_SYS);
        data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbDrivingType, -1);
		data.height = gridHeight;
		data.width = 155;
		lbDriverStatus.setLayoutData(data);
		
		CLabel lbOper = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbOper.setText("设置");
		lbOper.setFont(DriverFinal.GRID_FONT);
		lbOper.setForeground(DriverFinal.FONT_COLOR_SYS);
		// Only the settings cell gets a background colour and an image, which marks it as the
		// clickable one.
		lbOper.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		lbOper.setImage(SWTResourceManager.getImage("images/driver/click.png"));
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbDriverStatus, -1);
		data.height = gridHeight;
		data.width = 135;
		lbOper.setLayoutData(data);	
		
		lbOper.addMouseListener(new MouseListener() {
			@Override
			public void mouseUp(MouseEvent e) {
			}

			@Override
			public void mouseDown(MouseEvent e) {
				// Acts on press rather than release. Every current child of the shared scrolled
				// area is disposed first, so the new view becomes its only content.
				Control[] controls = MainUi.scrolled.getChildren();
				for (int i = 0; i < controls.length; i++) {
					controls[i].dispose();
				}
				ManageDriverRfidUi rfidUi = new ManageDriverRfidUi(MainUi.scrolled, driverInfo, SWT.NONE);
				MainUi.scrolled.setContent(rfidUi);
				MainUi.lbSysTime.setData(null);
				// SWT.DEFAULT makes the minimum size the view's preferred size, so the
				// scrolled area scrolls when the window is smaller.
				MainUi.scrolled.setMinSize(rfidUi.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				
			}
		});
		
		lbOper.addMouseTrackListener(mouseTrackAdapter(lbOper));
	}
		
	/**
	 * Builds a hover listener for the given control. Entering paints its text red, and leaving
	 * restores FONT_COLOR_SYS, the colour createContent set, so the cell ends as it started.
	 */
	private MouseTrackAdapter mouseTrackAdapter(final Control control) {
		MouseTrackAdapter mouseTrackAdapter = new MouseTrackAdapter() {
			@Override
			public void mouseEnter(MouseEvent e) {
				control.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}

			@Override
			public void mouseExit(MouseEvent e) {
				control.setForeground(DriverFinal.FONT_COLOR_SYS);
			}
		};
		
		return mouseTrackAdapter;
	}
	
	public DriverInfo getDriverInfo() {
		return driverInfo;
	}

	/**
	 * Only swaps the stored record; the cell texts keep what the constructor set, but the next
	 * settings press uses the new value. DriverBar.clear sets this to null before disposing the
	 * row, and DriverBar.getData skips rows whose record is null.
	 */
	public void setDriverInfo(DriverInfo driverInfo) {
		this.driverInfo = driverInfo;
	}

	
}
