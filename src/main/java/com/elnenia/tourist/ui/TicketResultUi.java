/*
 * Builds the screen shown after a ticket sale: a message label at the top, a bordered result panel
 * in the middle and a home button at the bottom right, all placed with one FormLayout. The
 * constructor stores the printer list, amount and status first, because createResult reads the
 * status and amount to pick the image and texts. Only the status "success" shows the amount,
 * starts the Print.wav MusicPlay and, once the widgets exist, sends each PrinterInfo to its own
 * PrintFinal for printing.
 */
package com.elnenia.tourist.ui;

import com.elnenia.tourist.basic.PrintFinal;
import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.model.ModuleInfo;
import com.elnenia.tourist.model.PrinterInfo;
import com.elnenia.tourist.ui.bar.ButtonBar;
import com.elnenia.util.MusicPlay;
import com.elnenia.util.SWTResourceManager;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class TicketResultUi extends Composite {

	/**
	 * Holds a reference to this same composite, assigned in the constructor.
	 */
	private Object object;
	private ScrolledComposite scrolled;
	/**
	 * Each entry is printed once, in list order, only when orderStatus is "success".
	 */
	private List<PrinterInfo> printerInfos;//打印信息
	/**
	 * Shown as given, with no formatting, in the amount label on success.
	 */
	private String saleAmount;
	/**
	 * Compared only against the literals "success" and "error"; any other value, including null,
	 * leaves the result labels empty.
	 */
	private String orderStatus;

	private CLabel lbMessage;//提示信息

	/**
	 * Create the composite
	 * @param scrolled
	 * @param printerInfos
	 * @param saleAmount
	 * @param orderStatus
	 * @param style
	 */
	public TicketResultUi(ScrolledComposite scrolled,List<PrinterInfo> printerInfos,String saleAmount,String orderStatus,int style) {
		super(scrolled, style);
		this.scrolled = scrolled;
		this.object = this;
		this.printerInfos = printerInfos;
		this.saleAmount = saleAmount;
		this.orderStatus = orderStatus;

		// INHERIT_FORCE makes every child paint this composite's background unless the child sets
		// its own.
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		this.setBackground(TouristFinal.BACK_COLOR_DETAIL);

		this.setLayout(new FormLayout());

		//刷新提示信息
		this.lbMessage = new CLabel(this,style);
		this.lbMessage.setFont(TouristFinal.FORM_FONT);
		this.lbMessage.setForeground(TouristFinal.FONT_COLOR_INFO);
		FormData fd_lbMessage = new FormData();
		fd_lbMessage.left = new FormAttachment(0,50);
		fd_lbMessage.top = new FormAttachment(0);
		fd_lbMessage.height = 50;
		fd_lbMessage.right = new FormAttachment(100);
		this.lbMessage.setLayoutData(fd_lbMessage);

		// createResult reads orderStatus and saleAmount, so the field assignments above must
		// already have run.
		Composite compResult = createResult();
		compResult.setLayout(new FormLayout());
		FormData fd_compResult = new FormData();
		fd_compResult.top = new FormAttachment(this.lbMessage,0);
		fd_compResult.left = new FormAttachment(0);
		// Stops 69 pixels above the bottom, leaving the strip where compButton hangs below
		// compResult.
		fd_compResult.bottom = new FormAttachment(100, -69);
		fd_compResult.right = new FormAttachment(100);
		compResult.setLayoutData(fd_compResult);

		Composite compButton = createButton();
		FormData fd_compButton = new FormData();
		fd_compButton.top = new FormAttachment(compResult,0);
		fd_compButton.bottom = new FormAttachment(100);
		fd_compButton.right = new FormAttachment(100, -35);
		compButton.setLayoutData(fd_compButton);

		//打印小票
		if("success".equals(orderStatus)){
			if(printerInfos!=null && printerInfos.size()>0){
				for (int i = 0; i < printerInfos.size(); i++) {
					PrintFinal print = new PrintFinal(printerInfos.get(i),1);
					print.PrintLabel();
				}
			}
		}
	}

	/**
	 * 结算区域
	 *
	 * @return 结算区域
	 */
	private Composite createResult() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());

		//交易结算
		CLabel lbLabel = new CLabel(composite,SWT.NONE);
		lbLabel.setText("交易信息");
		lbLabel.setFont(TouristFinal.FORM_FONT);
		lbLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData fd_lbLabel = new FormData();
		// The negative offset lifts the heading 3 pixels above the panel's top edge.
		fd_lbLabel.top = new FormAttachment(0, -3);
		fd_lbLabel.left = new FormAttachment(0, 10);
		lbLabel.setLayoutData(fd_lbLabel);
		Label lbLine = new Label(composite, SWT.BORDER);
		FormData fd_lbLine = new FormData();
		fd_lbLine.top = new FormAttachment(lbLabel, 1);
		fd_lbLine.left = new FormAttachment(0, 10);
		// Zero height with SWT.BORDER leaves only the border, drawn as a separator line under the
		// heading.
		fd_lbLine.height = 0;
		fd_lbLine.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(fd_lbLine);

		Composite groupResult = new Composite(composite, SWT.BORDER);
		groupResult.setLayout(new FormLayout());
		FormData fd_groupResult = new FormData();
		fd_groupResult.top = new FormAttachment(lbLine, 10);
		fd_groupResult.left = new FormAttachment(0, 10);
		fd_groupResult.right = new FormAttachment(100, -10);
		fd_groupResult.bottom = new FormAttachment(100, -10);
		groupResult.setLayoutData(fd_groupResult);

		//支付结果图片
		Label lbResult = new Label(groupResult, SWT.CENTER);
		FormData fd_lbResult = new FormData();
		// The result image sits 100 pixels below the top of the bordered group, and the three text
		// labels stack under it.
		fd_lbResult.top = new FormAttachment(0, 100);
		fd_lbResult.left = new FormAttachment(0, 30);
		fd_lbResult.right = new FormAttachment(100,-30);
		lbResult.setLayoutData(fd_lbResult);

		//交易结果
		Label txtResult = new Label(groupResult, SWT.CENTER);
		txtResult.setFont(TouristFinal.GRID_FONT);
		txtResult.setForeground(TouristFinal.FONT_COLOR_SYS);
		FormData fd_txtResult = new FormData();
		fd_txtResult.top = new FormAttachment(lbResult, 10);
		fd_txtResult.left = new FormAttachment(0, 30);
		fd_txtResult.right = new FormAttachment(100,-30);
		txtResult.setLayoutData(fd_txtResult);

		//交易金额
		Label txtPrice = new Label(groupResult, SWT.CENTER);
		txtPrice.setFont(TouristFinal.GRID_FONT);
		txtPrice.setForeground(TouristFinal.FONT_COLOR_SYS);
		FormData fd_txtPrice = new FormData();
		fd_txtPrice.top = new FormAttachment(txtResult, 10);
		fd_txtPrice.left = new FormAttachment(0, 30);
		fd_txtPrice.right = new FormAttachment(100,-30);
		txtPrice.setLayoutData(fd_txtPrice);

		//交易提示
		Label txtWarn = new Label(groupResult, SWT.CENTER);
		txtWarn.setFont(TouristFinal.GRID_FONT);
		txtWarn.setForeground(TouristFinal.FONT_COLOR_INFO);
		FormData fd_txtWarn = new FormData();
		fd_txtWarn.top = new FormAttachment(txtPrice, 50);
		fd_txtWarn.left = new FormAttachment(0, 30);
		fd_txtWarn.right = new FormAttachment(100,-30);
		txtWarn.setLayoutData(fd_txtWarn);

		// Plays the sound and fills all four labels; the amount and pickup notice appear only in
		// this branch.
		if("success".equals(orderStatus)){
			MusicPlay click = new MusicPlay(this.getClass().getResource("Print.wav"));
			click.start();

			lbResult.setImage(SWTResourceManager.getImage("images/tourist/success.png"));
			txtResult.setText("交易成功");
			txtPrice.setText(saleAmount);
			txtWarn.setText("请取走您的景区门票");
		}
		// The failure branch sets only the image and result text, so the amount and notice stay
		// blank.
		if("error".equals(orderStatus)){
			lbResult.setImage(SWTResourceManager.getImage("images/tourist/error.png"));
			txtResult.setText("交易失败");
		}
		return composite;
	}

	/**
	 * 按钮区域
	 *
	 * @return 按钮区域
	 */
	private Composite createButton() {
		Composite composite = new Composite(this, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);

		//主页
		ModuleInfo module = new ModuleInfo();
		module.setModuleName("支付结果");
		module.setRightName("主 页");
		// The home button is described by a ModuleInfo carrying the DesktopUi class name, which
		// ButtonBar receives.
		module.setModuleClass("com.elnenia.tourist.ui.DesktopUi");
		module.setModuleIcon("images/driver/home.png");
		module.setCountDown(false);

		ButtonBar btnMain = new ButtonBar(composite, module, SWT.NONE);
		RowData rd_btnMain = new RowData();
		rd_btnMain.width = 180;
		rd_btnMain.height = 70;
		btnMain.setLayoutData(rd_btnMain);

		return composite;
	}
}
