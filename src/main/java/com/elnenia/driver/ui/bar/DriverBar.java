/*
 * Builds a driver table: a fixed header row of six bordered column titles and, below it, a child
 * composite holding one DriverItem row per DriverInfo. The header widths match the cell widths
 * DriverItem uses, so each title sits over its column. The driverItems list tracks the rows built.
 * setData rebuilds them by calling clear and then createContent, and getData reads the records
 * back from the remaining rows. main runs the bar in a standalone shell with six sample rows.
 */
package com.elnenia.driver.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.DriverInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class DriverBar extends Composite{
	/**
	 * Container for the data rows, laid out as a single grid column so each DriverItem sits under
	 * the previous one.
	 */
	private Composite composite;
	private int gridHeight=40;
	/**
	 * Rows currently shown, in display order; createContent appends to it and clear empties it.
	 */
	private List<DriverItem> driverItems = new ArrayList<DriverItem>();

	public DriverBar(Composite parent, List<DriverInfo> driverInfos, int style){
		super(parent, style);
		setBackground(DriverFinal.BACK_COLOR_DETAIL);
		// INHERIT_FORCE makes every child, including the header labels and the rows, paint with
		// this background.
		setBackgroundMode(SWT.INHERIT_FORCE);
		setLayout(new FormLayout());
		CLabel lbDriverName = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbDriverName.setText("驾驶员姓名");
		lbDriverName.setFont(DriverFinal.GRID_FONT);		 
		lbDriverName.setForeground(DriverFinal.FONT_COLOR_SYS);
		FormData data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(0);
		data.height = gridHeight;
		data.width = 200;
		lbDriverName.setLayoutData(data);
		
		CLabel lbSex = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbSex.setText("性别");
		lbSex.setFont(DriverFinal.GRID_FONT);		 
		lbSex.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		// Offset -1 overlaps each header cell's left border with the previous cell's right border,
		// the same way the row cells are placed, so the grid lines match.
		data.left = new FormAttachment(lbDriverName, -1);
		data.height = gridHeight;
		data.width = 155;
		lbSex.setLayoutData(data);
		
		CLabel lbIdNumber = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbIdNumber.setText("证件号码");
		lbIdNumber.setFont(DriverFinal.GRID_FONT);		 
		lbIdNumber.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbSex, -1);
		data.height = gridHeight;
		data.width = 425;
		lbIdNumber.setLayoutData(data);
		
		CLabel lbDrivingType = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbDrivingType.setText("驾照类型");
		lbDrivingType.setFont(DriverFinal.GRID_FONT);		 
		lbDrivingType.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbIdNumber, -1);
		data.height = gridHeight;
		data.width = 155;
		lbDrivingType.setLayoutData(data);
		
		CLabel lbDriverStatus = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbDriverStatus.setText("状态");
		lbDriverStatus.setFont(DriverFinal.GRID_FONT);		 
		lbDriverStatus.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbDrivingType, -1);
		data.height = gridHeight;
		data.width = 155;
		lbDriverStatus.setLayoutData(data);
		
		CLabel lbOper = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbOper.setText("操作");
		lbOper.setFont(DriverFinal.GRID_FONT);		 
		lbOper.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbDriverStatus, -1);
		data.height = gridHeight;
		data.width = 135;
		lbOper.setLayoutData(data);
		
		composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		// Runs before the composite gets its FormData. That order works because the FormData only
		// positions the composite inside this bar, and createContent lays out the rows within the
		// composite.
		createContent(driverInfos);	
		
		data = new FormData();
		// The 42-pixel top offset places the rows under the 40-pixel header. The -5 left offset
		// cancels GridLayout's default 5-pixel margin, so the row cells line up with the header
		// cells.
		data.top = new FormAttachment(0, 42);
		data.left = new FormAttachment(0, -5);
		data.right = new FormAttachment(100);
		data.bottom = new FormAttachment(100);
		composite.setLayoutData(data);
	}

	private void createContent(List<DriverInfo> driverInfos) {
		// Null or empty input builds no rows and skips the relayout. Rows get 1-based indexes: the
		// third DriverInfo, at i = 2, is passed index 3.
		if (driverInfos != null && driverInfos.size() > 0) {			
			for (int i = 0; i < driverInfos.size(); i++) {
				DriverItem driverItem = new DriverItem(composite, i + 1,
						driverInfos.get(i));
				driverItems.add(driverItem);	
				if (i == 0) {
					// Only the first row's name label takes keyboard focus.
					driverItem.lbDriverName.forceFocus();
				}
			}
			// layout(true) discards cached sizes, so the newly added rows are measured and placed.
			composite.layout(true);
		}
	}

	/**
	 * Overrides Widget.getData with a covariant List return, so this bar does not hand back the
	 * widget's own data slot. Each call builds a new list from the rows' records and skips rows
	 * whose record is null, so changing the returned list does not change the rows.
	 */
	@Override
	public List getData() {
		List<DriverInfo> driverInfos = new ArrayList<DriverInfo>();
		if (driverItems != null && driverItems.size() > 0) {
			for (int i = 0; i < driverItems.size(); i++) {
				DriverItem driverItem = driverItems.get(i);
				if (driverItem.getDriverInfo() != null) {
					driverInfos.add(driverItem.getDriverInfo());
				}
			}
		}

		return driverInfos;
	}

	/**
	 * This overload takes a List, so Java selects it only when the argument's static type is a
	 * List; an argument typed as Object still reaches Widget.setData(Object). Old rows are
	 * disposed before the new ones are created.
	 */
	public void setData(List<DriverInfo> driverInfos) {
		clear();
		createContent(driverInfos);	
	}
	
	/**
	 * Clears each row's info, disposes the row and then empties driverItems.
	 */
	public void clear() {
		if(driverItems != null && driverItems.size() > 0){
			for (int i = 0; i < driverItems.size(); i++) {
				 driverItems.get(i).setDriverInfo(null);
				 driverItems.get(i).dispose();				
			}
			// Emptied only after the loop, so index i keeps pointing at valid entries while the
			// rows are disposed.
			driverItems.clear();
		}
		
	}
	
	/**
	 * Launch the application.
	 * @param args
	 */
	public static void main(String[] args) {
		// Standard SWT pattern: create the shell, open it, then dispatch events until it is
		// closed, sleeping whenever the queue is empty.
		Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(818, 500);
		shell.setText("SWT Application");
		shell.setLayout(new FillLayout());
		
		List<DriverInfo> driverInfos = new ArrayList<DriverInfo>();
		// Six sample records that differ only in their sequence numbers, 0 to 5.
		for(int i=0;i<6;i++){
			DriverInfo driverInfo = new DriverInfo();
			driverInfo.setDriverSeq(i+"");
			driverInfo.setDriverName("张三");
			driverInfo.setSex("男");
			driverInfo.setDrivingType("C1");
			driverInfo.setIdNumber("110101199001010000");
			driverInfo.setDriverStatus("有效");
			driverInfos.add(driverInfo);
		}
		
		new DriverBar(shell, driverInfos, SWT.BORDER);
		shell.open();
		shell.layout();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
}
