/*
 * Shows a vertical stack of TickettypeItem cards, one per TicketInfo, in a one-column grid with
 * 15-pixel margins and spacing. The constructor builds the grid and fills it through
 * createContent. setData disposes the current cards and builds new ones. getData returns the
 * TicketInfo objects the cards hold, which the cards' add and remove images update in place. The
 * main method is a standalone debug harness.
 */
package com.elnenia.tourist.ui.bar;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.model.TicketInfo;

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

public class TickettypeBar extends Composite
{

	private Composite composite;
	/**
	 * Cards currently shown, in list order; createContent fills this list and clear empties it.
	 */
	private List<TickettypeItem> tickettypeItems = new ArrayList<TickettypeItem>();

	/**
	 * 
	 * @param parent
	 * @param tickettypeInfos
	 * @param style
	 */
	public TickettypeBar(Composite parent, List<TicketInfo> tickettypeInfos, int style)
	{
		super(parent, style);
		this.setBackground(TouristFinal.BACK_COLOR_DETAIL);
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		this.setLayout(new FormLayout());

		composite = new Composite(this, SWT.NONE);
		// One equal-width column, so each card sits on its own row.
		GridLayout gridLayout = new GridLayout(1, true);
		gridLayout.marginTop = 15;
		gridLayout.marginLeft = 15;
		gridLayout.verticalSpacing = 15;
		composite.setLayout(gridLayout);

		this.createContent(tickettypeInfos);

		FormData data = new FormData();
		// Negative offsets pull the grid 5 pixels up and to the left, past the bar's top-left
		// corner.
		data.top = new FormAttachment(0, -5);
		data.left = new FormAttachment(0, -5);
		data.right = new FormAttachment(100);
		data.bottom = new FormAttachment(100);
		composite.setLayoutData(data);

	}

	// ---------- 创建内容 ----------
	private void createContent(List<TicketInfo> tickettypeInfos)
	{
		// A null or empty list leaves the grid without cards and requests no re-layout.
		if (tickettypeInfos == null || tickettypeInfos.size() <= 0)
			return;
		for (int i = 0; i < tickettypeInfos.size(); i++)
		{
			TickettypeItem tickettypeItem = new TickettypeItem(composite, (i + 1),
					tickettypeInfos.get(i));
			tickettypeItems.add(tickettypeItem);
		}
		composite.layout(true);
	}

	/**
	 * 获取数据
	 * 
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public List getData()
	{
		// The cards write their sale counts back into their TicketInfo, so this list carries the
		// current counts; cards whose info is null are skipped.
		List<TicketInfo> tickettypeInfos = new ArrayList<TicketInfo>();
		if (tickettypeItems == null || tickettypeItems.size() <= 0)
			return tickettypeInfos;
		for (int i = 0; i < tickettypeItems.size(); i++)
		{
			TickettypeItem tickettypeItem = tickettypeItems.get(i);
			if (tickettypeItem.getTickettypeInfo() != null)
			{
				tickettypeInfos.add(tickettypeItem.getTickettypeInfo());
			}
		}
		return tickettypeInfos;
	}

	/**
	 * 设置数据
	 * 
	 * @param tickettypeInfos
	 */
	public void setData(List<TicketInfo> tickettypeInfos)
	{
		this.clear();
		this.createContent(tickettypeInfos);
	}

	/**
	 * 清空数据
	 */
	public void clear()
	{
		if (tickettypeItems == null || tickettypeItems.size() <= 0)
			return;
		for (int i = 0; i < tickettypeItems.size(); i++)
		{
			// The list is emptied only after the loop, so the indices stay valid while each card
			// is nulled and disposed.
			tickettypeItems.get(i).setTickettypeInfo(null);
			tickettypeItems.get(i).dispose();
		}
		tickettypeItems.clear();
	}

	/**
	 * 调试方法
	 * 
	 * @param args
	 */
	public static void main(String[] args)
	{
		Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(818, 500);
		shell.setText("SWT Application");
		shell.setLayout(new GridLayout(3, true));

		List<TicketInfo> tickettypeInfos = new ArrayList<TicketInfo>();
		for (int i = 0; i < 4; i++)
		{
			TicketInfo tickettypeInfo = new TicketInfo();
			// Four sample types, each priced at 100.0 and named with a fixed prefix plus the index
			// 0 to 3.
			tickettypeInfo.setTicketName("票型" + i);
			tickettypeInfo.setTicketPrice(100.0);
			tickettypeInfos.add(tickettypeInfo);
		}

		new TickettypeBar(shell, tickettypeInfos, SWT.NONE);

		shell.open();
		shell.layout();
		while (!shell.isDisposed())
		{
			if (!display.readAndDispatch())
			{
				display.sleep();
			}
		}
	}
}
