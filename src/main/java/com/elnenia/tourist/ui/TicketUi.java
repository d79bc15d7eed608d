/*
 * Builds the ticket purchase screen: a picture panel on the left, the ticket-type selector and two
 * payment icons stacked on the right, and a home button at the bottom. Construction zeroes the
 * sale number and amount of every entry in the shared TransFinal.ticketInfos before a
 * TickettypeBar is built on them, then starts a timer that swaps the picture every third tick.
 * Clicking a payment icon gathers entries with a positive count, sets each amount to count times
 * price, and then either replaces everything in MainUi.scrolled with a TicketPayUi or shows a
 * prompt. Disposing the screen cancels the timer.
 */
package com.elnenia.tourist.ui;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.basic.TransFinal;
import com.elnenia.tourist.model.ModuleInfo;
import com.elnenia.tourist.model.TicketInfo;
import com.elnenia.tourist.ui.bar.ButtonBar;
import com.elnenia.tourist.ui.bar.TickettypeBar;
import com.elnenia.util.MusicPlay;
import com.elnenia.util.SWTResourceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

public class TicketUi extends Composite {

	private CLabel lbMessage;//提示信息
	/**
	 * Static, so it holds whichever timer the latest runTimer call created across all instances;
	 * any instance's dispose listener cancels that one.
	 */
	private static Timer timer;
	/**
	 * Counts timer ticks; changed only inside the asyncExec runnable, so always on the UI thread.
	 */
	private int count=0;
	/**
	 * Set by createPicture and read by the timer task to change its background image.
	 */
	private Composite groupPicture;	
	/**
	 * Set in createTickettype; the payment click reads the selected counts back through getData.
	 */
	private TickettypeBar tickettypeBar;

	/**
	 * Create the composite
	 * @param scrolled
	 * @param style
	 */
	public TicketUi(ScrolledComposite scrolled,int style) {
		super(scrolled, style);

		this.setBackgroundMode(SWT.INHERIT_FORCE);
		this.setBackground(TouristFinal.BACK_COLOR_DETAIL);
		this.setLayout(new FormLayout());

		// Cancelling here stops the timer thread from queuing more picture changes once this
		// screen has been removed.
		this.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent arg0) {
				if(timer!=null){
					timer.cancel();
				}
			}
		});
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

		Composite compPicture = createPicture();
		compPicture.setLayout(new FormLayout());
		FormData fd_compPicture = new FormData();
		fd_compPicture.top = new FormAttachment(lbMessage,0);
		fd_compPicture.left = new FormAttachment(0);
		// Uses the same 69-pixel bottom margin as compPaymode, and compButton is attached under
		// compPicture in that strip.
		fd_compPicture.bottom = new FormAttachment(100, -69);
		compPicture.setLayoutData(fd_compPicture);

		Composite compTickettype = createTickettype();
		compTickettype.setLayout(new FormLayout());
		FormData fd_compTickettype = new FormData();
		fd_compTickettype.top = new FormAttachment(lbMessage,0);
		// compPicture has no right attachment, so its width comes from its 735-pixel picture group
		// plus the 10-pixel left offset, and the right column starts 10 pixels past that.
		fd_compTickettype.left = new FormAttachment(compPicture,10);
		fd_compTickettype.right = new FormAttachment(100);
		// The ticket box ends 225 pixels above the bottom; compPaymode then fills from 10 pixels
		// below it to 69 from the bottom, a band about 146 pixels high (225 - 69 - 10).
		fd_compTickettype.bottom =  new FormAttachment(100, -225);
		compTickettype.setLayoutData(fd_compTickettype);

		Composite compPaymode = createPaymode();
		compPaymode.setLayout(new FormLayout());
		FormData fd_compPaymode = new FormData();
		fd_compPaymode.top = new FormAttachment(compTickettype,10);
		fd_compPaymode.left = new FormAttachment(compPicture,10);
		fd_compPaymode.bottom = new FormAttachment(100, -69);
		fd_compPaymode.right = new FormAttachment(100);
		compPaymode.setLayoutData(fd_compPaymode);

		Composite compButton = createButton();
		FormData fd_compButton = new FormData();
		fd_compButton.top = new FormAttachment(compPicture,0);
		fd_compButton.bottom = new FormAttachment(100);
		fd_compButton.right = new FormAttachment(100, -35);
		compButton.setLayoutData(fd_compButton);

		// The Select.wav MusicPlay starts every time this screen is constructed.
		MusicPlay click = new MusicPlay(TicketUi.this.getClass().getResource("Select.wav"));
		click.start();

		// Called last because the task uses groupPicture, which createPicture sets.
		runTimer();
	}

	/**
	 * 展示区域
	 *
	 * @return 展示区域
	 */
	private Composite createPicture() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());

		CLabel lbLabel = new CLabel(composite,SWT.NONE);
		lbLabel.setText("景区风采");
		lbLabel.setFont(TouristFinal.FORM_FONT);
		lbLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData fd_lbLabel = new FormData();
		fd_lbLabel.top = new FormAttachment(0, -3);
		fd_lbLabel.left = new FormAttachment(0, 10);
		lbLabel.setLayoutData(fd_lbLabel);
		Label lbLine = new Label(composite, SWT.BORDER);
		FormData fd_lbLine = new FormData();
		fd_lbLine.top = new FormAttachment(lbLabel, 1);
		fd_lbLine.left = new FormAttachment(0, 10);
		fd_lbLine.height = 0;
		// Same 735-pixel width as groupPicture below, so the separator lines up with the picture
		// panel.
		fd_lbLine.width = 735;
		lbLine.setLayoutData(fd_lbLine);

		groupPicture = new Composite(composite, SWT.BORDER);
		groupPicture.setLayout(new FillLayout());
		FormData fd_groupPicture = new FormData();
		fd_groupPicture.top = new FormAttachment(lbLine, 10);
		fd_groupPicture.left = new FormAttachment(0, 10);
		fd_groupPicture.width = 735;
		fd_groupPicture.bottom = new FormAttachment(100, -10);
		groupPicture.setLayoutData(fd_groupPicture);
		// The first image is set here; the timer replaces it only from the third tick onward.
		groupPicture.setBackgroundImage(SWTResourceManager.getImage("images/tourist/picture/1.jpg"));

		return composite;
	}

	/**
	 * 票型选择
	 *
	 * @return 票型选择
	 */
	private Composite createTickettype() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());

		CLabel lbLabel = new CLabel(composite,SWT.NONE);
		lbLabel.setText("票型信息");
		lbLabel.setFont(TouristFinal.FORM_FONT);
		lbLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData fd_lbLabel = new FormData();
		fd_lbLabel.top = new FormAttachment(0, -3);
		fd_lbLabel.left = new FormAttachment(0, 10);
		lbLabel.setLayoutData(fd_lbLabel);
		Label lbLine = new Label(composite, SWT.BORDER);
		FormData fd_lbLine = new FormData();
		fd_lbLine.top = new FormAttachment(lbLabel, 1);
		fd_lbLine.left = new FormAttachment(0, 10);
		fd_lbLine.height = 0;
		fd_lbLine.width = 505;
		lbLine.setLayoutData(fd_lbLine);

		Composite groupTicket = new Composite(composite, SWT.BORDER);
		groupTicket.setLayout(new FillLayout());
		FormData fd_groupTicket = new FormData();
		fd_groupTicket.top = new FormAttachment(lbLine, 10);
		fd_groupTicket.left = new FormAttachment(0, 10);
		fd_groupTicket.width = 505;
		fd_groupTicket.bottom = new FormAttachment(100, -10);
		groupTicket.setLayoutData(fd_groupTicket);

		// The reset changes the shared TicketInfo objects in place, so counts and amounts from an
		// earlier visit are cleared before the bar is built; a null list is passed through
		// unchanged.
		if(TransFinal.ticketInfos!=null && TransFinal.ticketInfos.size()>0){
			for (int i = 0; i < TransFinal.ticketInfos.size(); i++) {
				TransFinal.ticketInfos.get(i).setSaleNumber(0);
				TransFinal.ticketInfos.get(i).setSaleAmount(0.0);
			}
		}
		tickettypeBar = new TickettypeBar(groupTicket, TransFinal.ticketInfos, SWT.NONE);

		return composite;
	}

	/**
	 * 支付方式
	 *
	 * @return 支付方式
	 */
	private Composite createPaymode() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());

		CLabel lbLabel = new CLabel(composite,SWT.NONE);
		lbLabel.setText("支付方式");
		lbLabel.setFont(TouristFinal.FORM_FONT);
		lbLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData fd_lbLabel = new FormData();
		fd_lbLabel.top = new FormAttachment(0, -3);
		fd_lbLabel.left = new FormAttachment(0, 10);
		lbLabel.setLayoutData(fd_lbLabel);
		Label lbLine = new Label(composite, SWT.BORDER);
		FormData fd_lbLine = new FormData();
		fd_lbLine.top = new FormAttachment(lbLabel, 1);
		fd_lbLine.left = new FormAttachment(0, 10);
		fd_lbLine.height = 0;
		fd_lbLine.width = 505;
		lbLine.setLayoutData(fd_lbLine);

		Composite groupPay = new Composite(composite, SWT.BORDER);
		groupPay.setLayout(new FormLayout());
		FormData fd_groupPay = new FormData();
		fd_groupPay.top = new FormAttachment(lbLine, 10);
		fd_groupPay.left = new FormAttachment(0, 10);
		fd_groupPay.width = 505;
		fd_groupPay.bottom = new FormAttachment(100, -10);
		groupPay.setLayoutData(fd_groupPay);

		//支付宝
		CLabel lbAlipay = new CLabel(groupPay,SWT.NONE);
		lbAlipay.setImage(SWTResourceManager.getImage("images/tourist/Alipay.png"));
		FormData fd_lbAlipay = new FormData();
		fd_lbAlipay.top = new FormAttachment(0, 10);
		fd_lbAlipay.left = new FormAttachment(0, 15);
		lbAlipay.setLayoutData(fd_lbAlipay);
		// The mode string is handed unchanged to TicketPayUi when this icon is clicked.
		lbAlipay.addMouseListener(mouseListener("alipay"));

		//微信
		CLabel lbWechatpay = new CLabel(groupPay,SWT.NONE);
		lbWechatpay.setImage(SWTResourceManager.getImage("images/tourist/Wechat.png"));
		FormData fd_lbWechatpay = new FormData();
		fd_lbWechatpay.top = new FormAttachment(0, 10);
		// WeChat is anchored 15 pixels from the right edge and Alipay 15 from the left, so
		// resizing widens the gap between them.
		fd_lbWechatpay.right = new FormAttachment(100, -15);
		lbWechatpay.setLayoutData(fd_lbWechatpay);
		lbWechatpay.addMouseListener(mouseListener("wechat"));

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
		module.setModuleName("自助购票");
		module.setRightName("主 页");
		module.setModuleClass("com.elnenia.tourist.ui.DesktopUi");
		module.setModuleIcon("images/tourist/home.png");

		ButtonBar btnMain = new ButtonBar(composite, module, SWT.NONE);
		RowData rd_btnMain = new RowData();
		rd_btnMain.width = 180;
		rd_btnMain.height = 70;
		btnMain.setLayoutData(rd_btnMain);

		return composite;
	}	
	
	/**
	 * 支付方式点击事件
	 *
	 * @return 鼠标监听
	 */
	private MouseListener mouseListener(final String payMode) {
		MouseListener mouseListener = new MouseListener() {
			@Override
			public void mouseUp(MouseEvent arg0) {
			}
			@Override
			public void mouseDown(MouseEvent arg0) {
				MusicPlay click = new MusicPlay(TicketUi.this.getClass().getResource("click.wav"));
				click.start();
				//获取票型选择
				List<TicketInfo> tickets = new ArrayList<TicketInfo>();
				// The count set in the bar decides the selection; for example a count of 2 at a
				// price of 60.0 stores an amount of 120.0 and adds the entry.
				List<TicketInfo> infos = tickettypeBar.getData();
				if(infos!=null && infos.size()>0){
					for (int i = 0; i < infos.size(); i++) {
						// Entries with a zero or negative count are skipped and keep whatever
						// amount they had.
						if(infos.get(i).getSaleNumber()>0){
							infos.get(i).setSaleAmount(infos.get(i).getSaleNumber()*infos.get(i).getTicketPrice());
							tickets.add(infos.get(i));
						}
					}
				}
				if(tickets!=null && tickets.size()>0){
					//清理屏幕
					Control[] controls = MainUi.scrolled.getChildren();
					for (int j = 0; j < controls.length; j++) {
						controls[j].dispose();
					}
					MainUi.lbSysTime.setData(TouristFinal.COUNT_DOWN);
					TicketPayUi payUi = new TicketPayUi(MainUi.scrolled, tickets, payMode, SWT.NONE);
					MainUi.scrolled.setContent(payUi);
					// The minimum scroll size is the pay screen's preferred size.
					MainUi.scrolled.setMinSize(payUi.computeSize(SWT.DEFAULT, SWT.DEFAULT));
				}else{
					click = new MusicPlay(TicketUi.this.getClass().getResource("Select.wav"));
					click.start();
					// With nothing selected the screen stays as it is and only plays the sound and
					// shows this prompt.
					lbMessage.setText("请选择票型购票数量");
				}
			}
			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
			}
		};
		return mouseListener;
	}	
	
	/**
	 * 定时器
	 */
	public void runTimer() {
		// With no pictures configured, no timer is created and the static field keeps its previous
		// value.
		if(TouristFinal.pictures!=null && TouristFinal.pictures.size()>0){
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					// TimerTask runs on the Timer thread, so widget work is posted to the display
					// thread through asyncExec.
					Display.getDefault().asyncExec(new Runnable() {

						@Override
						public void run() {
							count++;
							// With the 1000 ms period and a reset at 3, the picture changes about
							// every three seconds; the random index can pick the same picture
							// again.
							if(count>=3){
								count = 0;

								Random random = new Random();
								int index = random.nextInt(TouristFinal.pictures.size());
								// A runnable queued just before disposal can still run afterwards,
								// so the disposed check guards the background change.
								if(!groupPicture.isDisposed()){
									groupPicture.setBackgroundImage(SWTResourceManager.getImage(TouristFinal.pictures.get(index)));
								}
							}
						}
					});
				}
			}, 0, 1000);
		}
	}	
}
