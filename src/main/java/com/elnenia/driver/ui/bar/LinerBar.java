/*
 * Shows a table of liner rows: a fixed header row of nine bordered labels, then a child composite
 * that holds one LinerItem per LinerInfo, stacked by a one-column GridLayout. The constructor
 * builds the header, creates the row container and fills it through createContent. setData later
 * swaps the rows by calling clear and then createContent again. linerItems mirrors the rows now in
 * the container, getData reads their infos back from it, and every row receives the same CarInfo
 * and DriverInfo passed to the constructor.
 */
package com.elnenia.driver.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.CarInfo;
import com.elnenia.driver.model.DriverInfo;
import com.elnenia.driver.model.LinerInfo;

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

public class LinerBar extends Composite{
	private CarInfo carInfo;
	private DriverInfo driverInfo;
	
	private Composite composite;
	
	/**
	 * Header cell height in pixels; it matches the 40 that LinerItem uses for its cells, so header
	 * and row cells are the same height.
	 */
	private int gridHeight = 40;
	
	/**
	 * Rows in creation order: createContent appends to it, clear empties it and getData reads it.
	 */
	private List<LinerItem> linerItems = new ArrayList<LinerItem>();
	
	public LinerBar(Composite parent, CarInfo carInfo, DriverInfo driverInfo, List<LinerInfo> linerinfos, int style) {
		super(parent, style);
		this.carInfo = carInfo;
		this.driverInfo = driverInfo;
		this.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		// INHERIT_FORCE makes the header labels and the row container draw this background instead
		// of their own.
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		this.setLayout(new FormLayout());
		
		//班次号
		CLabel lbLinerId = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbLinerId.setText("班次号");
		lbLinerId.setFont(DriverFinal.GRID_FONT);
		lbLinerId.setForeground(DriverFinal.FONT_COLOR_SYS);
		// Header widths are 150, then six of 135, then 150 and 135; LinerItem repeats these
		// widths, so changing one here needs the same change there or the columns will not line
		// up.
		FormData data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(0);
		data.height = gridHeight;
		data.width = 150;
		lbLinerId.setLayoutData(data);
		//发车时间		
		CLabel lbLinerTime = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbLinerTime.setText("发车时间");
		lbLinerTime.setFont(DriverFinal.GRID_FONT);
		lbLinerTime.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		// Attaching to the previous label with offset -1 overlaps neighbouring borders by one
		// pixel, so this column starts at x 149, not 150. Over nine columns (two of 150, seven of
		// 135, eight overlaps) the header spans 1237 pixels.
		data.left =new FormAttachment(lbLinerId, -1);
		data.height = gridHeight;
		data.width = 135;
		lbLinerTime.setLayoutData(data);
		//班次类型
		CLabel lbLinerType = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbLinerType.setText("班次类型");
		lbLinerType.setFont(DriverFinal.GRID_FONT);
		lbLinerType.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left =new FormAttachment(lbLinerTime, -1);
		data.height = gridHeight;
		data.width = 135;
		lbLinerType.setLayoutData(data);
		//车型
		CLabel lbCargrade = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbCargrade.setText("车型");
		lbCargrade.setFont(DriverFinal.GRID_FONT);
		lbCargrade.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left =new FormAttachment(lbLinerType, -1);
		data.height = gridHeight;
		data.width = 135;
		lbCargrade.setLayoutData(data);
		//座位数
		CLabel lbSeatNum = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbSeatNum.setText("座位数");
		lbSeatNum.setFont(DriverFinal.GRID_FONT);
		lbSeatNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left =new FormAttachment(lbCargrade, -1);
		data.height = gridHeight;
		data.width = 135;
		lbSeatNum.setLayoutData(data);
		//售票数
		CLabel lbSaleNum = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbSaleNum.setText("售票数");
		lbSaleNum.setFont(DriverFinal.GRID_FONT);
		lbSaleNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left =new FormAttachment(lbSeatNum, -1);
		data.height = gridHeight;
		data.width = 135;
		lbSaleNum.setLayoutData(data);
		//免票数
		CLabel lbFreeNum = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbFreeNum.setText("免票数");
		lbFreeNum.setFont(DriverFinal.GRID_FONT);
		lbFreeNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left =new FormAttachment(lbSaleNum, -1);
		data.height = gridHeight;
		data.width = 135;
		lbFreeNum.setLayoutData(data);
		//检票口
		CLabel lbCheckName = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbCheckName.setText("检票口");
		lbCheckName.setFont(DriverFinal.GRID_FONT);
		lbCheckName.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left =new FormAttachment(lbFreeNum, -1);
		data.height = gridHeight;
		data.width = 150;
		lbCheckName.setLayoutData(data);
		//操作
		CLabel lbOper = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbOper.setText("操作");
		lbOper.setFont(DriverFinal.GRID_FONT);
		lbOper.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left =new FormAttachment(lbCheckName, -1);
		data.height = gridHeight;
		data.width = 135;
		lbOper.setLayoutData(data);
		
		
		
		// The container must exist before createContent runs, because every LinerItem is created
		// as its child.
		composite = new Composite(this, SWT.NONE);
		// A single column puts each row on its own line below the previous one.
		composite.setLayout(new GridLayout(1, false));
	
		createContent(linerinfos);
		
		data = new FormData();
		// Starts the rows 42 pixels down, just below the 40-pixel header.
		data.top =  new FormAttachment(0,42);
		// The -5 cancels GridLayout's default 5-pixel margin, so each row's first cell lines up
		// with the header's left edge.
		data.left = new FormAttachment(0,-5);
		// Stretches the container to the bar's right and bottom edges.
		data.right = new FormAttachment(100);
		data.bottom = new FormAttachment(100);
		composite.setLayoutData(data);
	}
	
	/**
	 * Builds one LinerItem per info, numbered from 1, appends each to linerItems and then lays the
	 * container out again so the new rows are sized. A null or empty list adds no rows and skips
	 * the layout.
	 */
	private void createContent(List<LinerInfo> linerinfos ){
		//车次不为空时，初始化班次条目
		if(linerinfos != null && linerinfos.size() > 0){
			for (int i = 0; i < linerinfos.size(); i ++){
				LinerItem linerItem = new LinerItem(composite, carInfo, driverInfo, i+1, linerinfos.get(i));
				linerItems.add(linerItem);
				// Only the first row's id label takes focus.
				if (i == 0){
					//默认聚焦第一个车次的车次号
					linerItem.lbLinerId.forceFocus();
				}
			}
			// layout(true) positions rows added after the bar is already shown, as happens through
			// setData.
			composite.layout(true);
		}else{
			return;
		}
	}
	
	/**
	 * Returns a new list of the infos the rows still hold, in row order. Rows whose info is null
	 * are skipped, and with no rows the list is empty, never null.
	 */
	public List getData(){
		List<LinerInfo> linerinfos = new ArrayList<LinerInfo>();
		if(linerItems != null && linerItems.size() > 0){
			for (int i = 0; i < linerItems.size(); i ++){
				LinerItem linerItem = linerItems.get(i);
				if(linerItem.getLinerInfo() != null){
					linerinfos.add(linerItem.getLinerInfo());
				}
			}
		}else{
			return linerinfos;
		}
		return linerinfos;
	}
	
	/**
	 * clear has to run first; otherwise the old rows would stay in linerItems, and getData would
	 * return old and new infos together.
	 */
	public void setData(List<LinerInfo> linerinfos){
		this.clear();
		
		this.createContent(linerinfos);
	}
	
	/**
	 * Disposes every row. Each row's info is nulled before disposal, and the rows leave
	 * linerItems.
	 */
	public void clear(){
		if(linerItems != null && linerItems.size() > 0){
			for (int i = 0; i < linerItems.size(); i ++){
				linerItems.get(i).setLinerInfo(null);
				linerItems.get(i).dispose();
			}
			// The list is emptied after the loop, not inside it, so the indices stay valid while
			// rows are disposed.
			linerItems.clear();
		}else{
			return;
		}
	}

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Standalone demo: shows the bar in a plain window with six sample rows that differ only
		// in sequence number, 0 to 5.
		Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(818, 500);
		shell.setText("SWT Application");
		shell.setLayout(new FillLayout());
		List<LinerInfo> linerinfos = new ArrayList<LinerInfo>();
		for(int i = 0; i < 6; i++){
			LinerInfo linerinfo = new LinerInfo();
			linerinfo.setLinerSeq(String.valueOf(i));
			linerinfo.setLinerId("5015");
			linerinfo.setLinerTime("12:22");
			linerinfo.setLinerType("普通");
			linerinfo.setCargrade("小型汽车");
			linerinfo.setSeatNum(5);
			linerinfo.setSaleNum(2);
			linerinfo.setFreeNum(1);
			linerinfo.setCheckName("1检票口");
			linerinfos.add(linerinfo);
		}
		new LinerBar(shell, new CarInfo(), new DriverInfo(), linerinfos, SWT.BORDER);
		
		shell.open();
		shell.layout();
		// Standard SWT event loop; it returns once the window is closed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

}
