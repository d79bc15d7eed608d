/*
 * Shows a table of identity documents: a fixed header row of four bordered column labels sits
 * above an inner single-column composite that stacks one CardItem per CardInfo. The cardItems list
 * tracks the rows so getData can collect their CardInfo and clear can dispose them. setData
 * rebuilds the rows by calling clear and then createContent.
 */
package com.elnenia.driver.ui.bar;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.CardInfo;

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

/**
 * 证件信息栏
 */
public class CardBar extends Composite {
	private Composite composite;
	/**
	 * Height in pixels of every header cell; the rows below begin at 42 px, just under it.
	 */
	private int gridHeight = 40;
	private List<CardItem> cardItems = new ArrayList<CardItem>();

	/**
	 * 证件行
	 * 
	 * @param parent
	 * @param style
	 */
	public CardBar(Composite parent, List<CardInfo> cardinfos,int style) {
		super(parent, style);
		setBackground(DriverFinal.BACK_COLOR_DETAIL);
		setBackgroundMode(SWT.INHERIT_DEFAULT);
		setLayout(new FormLayout());
		CLabel lbCardName = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbCardName.setText("证件名称");
		lbCardName.setFont(DriverFinal.GRID_FONT);
		lbCardName.setForeground(DriverFinal.FONT_COLOR_SYS);
		FormData data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(0);
		data.height = gridHeight;
		data.width = 130;
		lbCardName.setLayoutData(data);

		CLabel lbCardCode = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbCardCode.setText("证件号码");
		lbCardCode.setFont(DriverFinal.GRID_FONT);
		lbCardCode.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		// Header cells are 130, 220, 130 and 90 px wide, and each attaches to the previous one
		// with a -1 offset so neighbouring borders overlap into one line, giving 567 px in all.
		data.left = new FormAttachment(lbCardName, -1);
		data.height = gridHeight;
		data.width = 220;
		lbCardCode.setLayoutData(data);

		CLabel lbEndDate = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbEndDate.setText("结束日期");
		lbEndDate.setFont(DriverFinal.GRID_FONT);
		lbEndDate.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbCardCode, -1);
		data.height = gridHeight;
		data.width = 130;
		lbEndDate.setLayoutData(data);

		CLabel lbCardStatus = new CLabel(this, SWT.BORDER | SWT.CENTER);
		lbCardStatus.setText("状态");
		lbCardStatus.setFont(DriverFinal.GRID_FONT);
		lbCardStatus.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(0);
		data.left = new FormAttachment(lbEndDate, -1);
		data.height = gridHeight;
		data.width = 90;
		lbCardStatus.setLayoutData(data);
		
		composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		createContent(cardinfos);
		data = new FormData();
		// Rows start 42 px from the top, below the 40 px header; the -5 left offset shifts the row
		// area slightly left of the header's edge.
		data.top = new FormAttachment(0,42);
		data.left = new FormAttachment(0, -5);
		data.right = new FormAttachment(100);
		data.bottom = new FormAttachment(100);
		composite.setLayoutData(data);
	}

	private void createContent(List<CardInfo> cardinfos) {
		if(cardinfos!=null&&cardinfos.size()>0){
			for (int i = 0; i < cardinfos.size(); i++) {
				// Rows receive a 1-based position, e.g. the third CardInfo is created with 3.
				CardItem cardItem = new CardItem(composite, i+1,cardinfos.get(i));
				cardItems.add(cardItem);
				// Only the first row's lbCardName gets forceFocus, so after each setData the focus
				// moves to the new first row.
				if(i==0){
					//首行焦点
					cardItem.lbCardName.forceFocus();
				}
			}
			// Relayout runs only when rows were added; a null or empty list leaves the composite
			// unchanged.
			composite.layout(true);
		}else{
			return;
		}
	}

	@SuppressWarnings("unchecked")
	public List getData() {
		// Collects each row's CardInfo in row order, skipping rows whose CardInfo is null; every
		// path returns a new list, empty when there are no rows.
		List<CardInfo> cardinfos = new ArrayList<CardInfo>();
		if(cardItems!=null&&cardItems.size()>0){
			for (int i = 0; i < cardItems.size(); i++) {
//				获取数据
				CardItem cardItem = cardItems.get(i);
				if(cardItem.getCardinfo()!=null){
					cardinfos.add(cardItem.getCardinfo());
				}
			}
		}else{
			return cardinfos;
		}
		return cardinfos;
	}
/**
 * 单元组值	
 * @param cardinfos
 */
	public void setData(List<CardInfo> cardinfos) {
		clear();
		createContent(cardinfos);
	}	
	/**
	 * 清空卡
	 */
	public void clear() {
		if(cardItems!=null&&cardItems.size()>0){
			for (int i = 0; i < cardItems.size(); i++) {
				// Row data is nulled before each row is disposed, and the list is then emptied so
				// the next createContent numbers rows from 1 again.
				cardItems.get(i).setCardinfo(null);
				cardItems.get(i).dispose();
			}
			cardItems.clear();
		}else{
			return;
		}
	}
	/**
	 * Preview that lists six identical sample documents in an 818 by 500 shell and runs the event
	 * loop until it closes.
	 */
	public static void main(String[] args) {
		Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(818, 500);
		shell.setText("SWT Application");
		shell.setLayout(new FillLayout());
		List<CardInfo> cardinfos = new ArrayList<CardInfo>();
		for (int i = 0; i < 6; i++) {
			CardInfo cardinfo = new CardInfo();
			cardinfo.setCardinfoSeq(String.valueOf(i));
			cardinfo.setCardName("行驶证");
			cardinfo.setCardCode("000000200001010000");
			cardinfo.setEndDate("2018-07-13");
			cardinfo.setCardStatus("缺失");
			cardinfos.add(cardinfo);
		}
		new CardBar(shell, cardinfos,SWT.BORDER);
		
		shell.open();
		shell.layout();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
}
