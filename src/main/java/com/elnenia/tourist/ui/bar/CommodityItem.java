/*
 * Draws one bordered commodity tile: the commodity name, a thin separator line and the stock
 * count, on a random background colour. Hovering any of the four controls turns the name red.
 * Pressing any of them paints the tile and both labels dark blue. The commodity info is kept in a
 * field so that the owning bar can read it back, or null it before disposing the tile.
 */
package com.elnenia.tourist.ui.bar;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.model.CommodityInfo;
import com.elnenia.util.SWTResourceManager;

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

/**
 * 标题: 单条商品显示单元<br>
 * 说明: 做一个单条商品显示单元,给商品一个简单介绍<br>
 */
public class CommodityItem extends Composite {

	/**
	 * Read by the bar's getData, and set to null by the bar's clear so that a disposed tile is
	 * skipped.
	 */
	private CommodityInfo commodityInfo;

	public CommodityItem(Composite parent, int index,
			CommodityInfo commodityInfo) {
		super(parent, SWT.BORDER);
		// The info must be stored before createContent runs, because that method reads the name
		// and stock from it. A null info would throw there.
		this.commodityInfo = commodityInfo;
		this.setBackground(produceColor());

		createContent();
	}

	/**
	 * 创建内容
	 */
	private void createContent() {

		setLayout(new FormLayout());

		// 商品名
		CLabel lbCommodityName = new CLabel(this, SWT.CENTER);
		lbCommodityName.setText(commodityInfo.getCommodityName());
		lbCommodityName.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbCommodityName.setFont(TouristFinal.RIGHT_FONT);
		FormData data = new FormData();
		data.top = new FormAttachment(0, 5);
		data.left = new FormAttachment(0, 10);
		// The name label has a fixed width of 150px, so a longer name is cut off rather than
		// widening the tile.
		data.width = 150;
		lbCommodityName.setLayoutData(data);

		// 分割线
		Label lbLine = new Label(this, SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(lbCommodityName, 5);
		data.left = new FormAttachment(0, 5);
		data.height = 0;
		data.right = new FormAttachment(100, -5);
		lbLine.setLayoutData(data);

		// 库存数量
		CLabel lbStockNumber = new CLabel(this, SWT.CENTER);
		// The stock value is converted to text; for example, a stock of 3 shows as "3".
		lbStockNumber.setText(String.valueOf(commodityInfo.getStockNumber()));
		data = new FormData();
		data.left = new FormAttachment(0, 10);
		data.top = new FormAttachment(lbLine, 0);
		data.right = new FormAttachment(100, -10);
		// The stock label fills the rest of the tile, from the line down to 5px above the bottom
		// edge.
		data.bottom = new FormAttachment(100, -5);
		lbStockNumber.setLayoutData(data);
		lbStockNumber.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbStockNumber.setFont(TouristFinal.RIGHT_FONT);

		// Every hover listener recolours the name label, whichever control the pointer is over,
		// because SWT does not pass mouse events from child to parent.
		this.addMouseTrackListener(mouseTrackAdapter(lbCommodityName));
		lbLine.addMouseTrackListener(mouseTrackAdapter(lbCommodityName));
		lbCommodityName.addMouseTrackListener(mouseTrackAdapter(lbCommodityName));
		lbStockNumber.addMouseTrackListener(mouseTrackAdapter(lbCommodityName));

		// Each control gets its own adapter, but every adapter recolours the same three controls:
		// the tile, the name and the stock.
		this.addMouseListener(selectCommodity(this, lbCommodityName, lbStockNumber));
		lbLine.addMouseListener(selectCommodity(this, lbCommodityName, lbStockNumber));
		lbCommodityName.addMouseListener(selectCommodity(this, lbCommodityName,
				lbStockNumber));
		lbStockNumber.addMouseListener(selectCommodity(this, lbCommodityName,
				lbStockNumber));
	}

	/**
	 * 设置鼠标移上时的事件
	 * 
	 * @param control
	 */
	private MouseTrackAdapter mouseTrackAdapter(final Control control) {
		MouseTrackAdapter mouseTrackAdapter = new MouseTrackAdapter() {

			@Override
			public void mouseEnter(MouseEvent arg0) {
				// 鼠标移上时变化颜色
				control.setForeground(SWTResourceManager
						.getColor(SWT.COLOR_RED));
			}

			@Override
			public void mouseExit(MouseEvent arg0) {
				// 鼠标移走时恢复颜色
				control.setForeground(TouristFinal.FONT_COLOR_SYS);
			}

		};
		return mouseTrackAdapter;
	}

	private MouseAdapter selectCommodity(final Control parent,
			final Control lbCommodity, final Control lbStock) {
		MouseAdapter mouseAdapter = new MouseAdapter() {

			@Override
			public void mouseUp(MouseEvent arg0) {

			}

			@Override
			public void mouseDown(MouseEvent arg0) {
				try {
					// 改变商品背景色为选中色
					parent.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_BLUE));
					lbCommodity.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_BLUE));
					lbStock.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_BLUE));
				} catch (Exception e) {
					// A failure while recolouring is printed to standard error and otherwise
					// ignored.
					e.printStackTrace();
				}
			}

			@Override
			public void mouseDoubleClick(MouseEvent arg0) {

			}

		};
		return mouseAdapter;
	}

	/**
	 * 随机生成颜色
	 */
	private Color produceColor() {

		// nextInt(255) yields 0 to 254 for each channel, so every tile gets its own colour.
		Random random = new Random();
		int red = random.nextInt(255);
		int green = random.nextInt(255);
		int blue = random.nextInt(255);

		RGB rgb = new RGB(red, green, blue);
		Color color = new Color(Display.getDefault(), rgb);
		// The Color is an OS resource and is freed when this tile is disposed.
		addDisposeListener(e -> color.dispose());
		return color;
	}

	public CommodityInfo getCommodityInfo() {
		return commodityInfo;
	}

	/**
	 * The bar passes null here before disposing the tile.
	 */
	public void setCommodityInfo(CommodityInfo commodityInfo) {
		this.commodityInfo = commodityInfo;
	}
}
