/*
 * Shows a list of commodities as CommodityItem tiles in a four-column grid of equal-width cells
 * inside an inner composite. Each tile is kept in commodityItems so that getData can read the
 * commodity infos back. setData clears the current tiles by nulling their info and disposing them,
 * then builds new ones. getData skips tiles whose info is null, so tiles cleared this way add
 * nothing to it.
 */
package com.elnenia.tourist.ui.bar;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.model.CommodityInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * 标题: 商品显示面板条<br>
 * 说明: 商品选择使用<br>
 */
public class CommodityBar extends Composite {

	/**
	 * The inner grid composite that holds the tiles. It is laid out with a -5px offset at the top
	 * and left.
	 */
	private Composite composite;

	/**
	 * The tiles in creation order; getData returns the infos in this same order.
	 */
	private List<CommodityItem> commodityItems = new ArrayList<CommodityItem>();

	public CommodityBar(final Composite parent,
			final List<CommodityInfo> commodityInfos, int rightStyle) {

		super(parent, rightStyle);

		this.setBackground(TouristFinal.BACK_COLOR_DETAIL);
		// With INHERIT_FORCE, children that set no background of their own are drawn in
		// BACK_COLOR_DETAIL. The tiles override this with their own random colours.
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		setLayout(new FormLayout());

		composite = new Composite(this, SWT.NONE);
		// Four columns of equal width, so for example the fifth and sixth commodities wrap onto a
		// second row.
		GridLayout gridLayout = new GridLayout(4, true);
		gridLayout.marginTop = 15;
		gridLayout.marginLeft = 15;
		gridLayout.horizontalSpacing = 15;
		gridLayout.verticalSpacing = 15;
		composite.setLayout(gridLayout);

		createContent(commodityInfos);

		FormData data = new FormData();
		// The -5 offsets pull the grid 5px up and left past the bar's edge, which partly offsets
		// the 15px top and left margins.
		data.top = new FormAttachment(0, -5);
		data.left = new FormAttachment(0, -5);
		data.right = new FormAttachment(100, 0);
		data.bottom = new FormAttachment(100, 0);
		composite.setLayoutData(data);
	}

	/**
	 * 创建内容
	 * 
	 * @param commodityInfos
	 *            商品数据
	 */
	private void createContent(final List<CommodityInfo> commodityInfos) {

		// A null or empty list creates no tiles and skips the layout call.
		if (commodityInfos == null || commodityInfos.size() <= 0) {

		} else {
			for (int i = 0; i < commodityInfos.size(); i++) {
				// Tiles receive a 1-based index, so the first commodity gets 1.
				CommodityItem commodityItem = new CommodityItem(composite,
						i + 1, commodityInfos.get(i));
				commodityItems.add(commodityItem);
			}
			// layout(true) positions the tiles just created, since new children are not laid out
			// on their own.
			composite.layout(true);
		}
	}

	/**
	 * 获取所有商品
	 * 
	 * @return 返回所有商品
	 */
	@Override
	public List getData() {
		// Always returns a new list, empty when there are no tiles, rather than null.
		List<CommodityInfo> commodityInfos = new ArrayList<CommodityInfo>();
		if (commodityItems == null || commodityItems.size() <= 0) {
			return commodityInfos;
		} else {
			for (int i = 0; i < commodityItems.size(); i++) {

				CommodityItem commodityItem = commodityItems.get(i);
				if (commodityItem.getCommodityInfo() != null) {
					commodityInfos.add(commodityItem.getCommodityInfo());
				}
			}
			return commodityInfos;
		}
	}

	/**
	 * 更新为新的商品数据
	 * 
	 * @param commodityInfos
	 *            要更新的新数据
	 */
	public void setData(final List<CommodityInfo> commodityInfos) {
		// clear runs before createContent, so the old tiles are disposed before the new ones are
		// added to the grid.
		clear();
		createContent(commodityInfos);
	}

	/**
	 * 清空现有的商品数据
	 */
	public void clear() {

		if (commodityItems == null || commodityItems.size() <= 0) {

		} else {
			// Each tile's info is nulled before the tile is disposed. The disposed tiles stay in
			// commodityItems, and getData relies on the null info to skip them.
			for (int i = 0; i < commodityItems.size(); i++) {
				commodityItems.get(i).setCommodityInfo(null);
				commodityItems.get(i).dispose();
			}
		}
	}

	/**
	 * The demo builds four commodities with stock counts 0 to 3, which exactly fill one grid row.
	 */
	public static void main(String[] args) {
		final Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(818, 500);
		shell.setText("SWT Application");
		shell.setLayout(new GridLayout(3, true));

		List<CommodityInfo> commodityInfos = new ArrayList<CommodityInfo>();

		for (int i = 0; i < 4; i++) {
			CommodityInfo commodity = new CommodityInfo();
			commodity.setCommodityName("商品" + i);
			commodity.setStockNumber(i);
			commodityInfos.add(commodity);
		}

		new CommodityBar(shell, commodityInfos, SWT.NONE);

		shell.open();
		shell.layout();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

}
