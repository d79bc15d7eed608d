/*
 * Shows a grid of car tiles: the constructor fills an inner ten-column composite with one CarItem
 * per CarInfo. The carItems list keeps those tiles so getData can read their CarInfo back and
 * clear can dispose them. setData rebuilds the grid by calling clear and then createContent.
 */
package com.elnenia.driver.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.CarInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class CarBar extends Composite {

	private Composite composite;
	private List<CarItem> carItems = new ArrayList<CarItem>();
	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public CarBar(Composite parent, List<CarInfo> carInfos,int style) {
		super(parent, style);
		setBackground(DriverFinal.BACK_COLOR_DETAIL);
		setBackgroundMode(SWT.INHERIT_DEFAULT);
		setLayout(new FormLayout());
		
		composite = new Composite(this, SWT.NONE);
		// Ten columns means ten tiles per row; an eleventh car starts a second row.
		GridLayout gridLayout = new GridLayout(10, false);
		gridLayout.horizontalSpacing = 10;
		gridLayout.verticalSpacing = 10;
		composite.setLayout(gridLayout);
		// The inner composite must exist before createContent, since every CarItem is created as
		// its child.
		createContent(carInfos);
		FormData data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		data.bottom = new FormAttachment(100);
		composite.setLayoutData(data);
	}
	private void createContent(List<CarInfo> carInfos) {
		// A null or empty list adds nothing and skips the relayout; otherwise layout(true)
		// positions the newly added tiles.
		if(carInfos!=null&&carInfos.size()>0){
			for (int i = 0; i < carInfos.size(); i++) {
				CarItem carItem = new CarItem(composite, carInfos.get(i),SWT.NONE);
				carItems.add(carItem);
			}
			composite.layout(true);
		}else{
			return;
		}
	}
	@SuppressWarnings("unchecked")
	public List getData() {
		List<CarInfo> carInfos = new ArrayList<CarInfo>();
		if(carItems!=null&&carItems.size()>0){
			for (int i = 0; i < carItems.size(); i++) {
//				获取数据
				CarItem carItem = carItems.get(i);
				if(carItem.getCarInfo()!=null){
					carInfos.add(carItem.getCarInfo());
				}
			}
		}else{
			return carInfos;
		}
		return carInfos;
	}
/**
 * 单元组值	
 * @param carInfos
 */
	public void setData(List<CarInfo> carInfos) {
		clear();
		createContent(carInfos);
	}
	/**
	 * 清空车辆项
	 */
	public void clear() {
		if(carItems!=null&&carItems.size()>0){
			// Each tile's CarInfo is nulled before the tile is disposed, and the list is then
			// emptied so the next createContent starts from zero.
			for (int i = 0; i < carItems.size(); i++) {
				carItems.get(i).setCarInfo(null);
				carItems.get(i).dispose();
			}
			carItems.clear();
		}else{
			return;
		}
	}
	/**
	 * Preview with six identical cars, which fit in one row of the ten-column grid.
	 */
	public static void main(String[] args) {
		Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(818, 500);
		shell.setText("SWT Application");
		shell.setLayout(new FillLayout());
		List<CarInfo> carInfos = new ArrayList<CarInfo>();
		for (int i = 0; i < 6; i++) {
			CarInfo carInfo = new CarInfo();
			carInfo.setCarNumber("渝A00000");
			carInfo.setSeatNumber("5");
			carInfos.add(carInfo);
		}
		new CarBar(shell, carInfos,SWT.BORDER);
		
		shell.open();
		shell.layout();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
}
