/*
 * Shows a scan-to-pay screen for a ticket order, creates the payment order, shows its QR code, and
 * then polls for the payment result. The constructor builds the order panel, the pay panel and the
 * button row in that order, then starts a one-second timer. The pay panel sends the order to
 * PaymentFinal.orderCreate and draws the returned body as a QR image. The timer ticks run on the
 * UI thread and, once enough have passed and creation succeeded, query PaymentFinal.orderResult. A
 * paid entry leads to TransFinal.commitTicket, updates to the counters in the config file, and a
 * switch of MainUi.scrolled to a result screen; each outcome is recorded through writeTrans.
 */
package com.elnenia.tourist.ui;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.elnenia.tourist.basic.PaymentFinal;
import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.basic.TransFinal;
import com.elnenia.tourist.basic.XmldataFinal;
import com.elnenia.tourist.model.ModuleInfo;
import com.elnenia.tourist.model.PrinterInfo;
import com.elnenia.tourist.model.TicketInfo;
import com.elnenia.tourist.model.TransInfo;
import com.elnenia.tourist.ui.bar.ButtonBar;
import com.elnenia.tourist.ui.bar.TicketBar;
import com.elnenia.util.DateUtils;
import com.elnenia.util.MusicPlay;
import com.elnenia.util.SWTResourceManager;
import com.elnenia.util.xml.UpdateXml;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.dom4j.DocumentException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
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

public class TicketPayUi extends Composite {
	private Object object;
	private ScrolledComposite scrolled;
	private List<TicketInfo> tickets;
	private String payMode;
	private CLabel lbMessage;
	/**
	 * Static, so every instance shares it; runTimer replaces it, and each dispose listener cancels
	 * whatever timer the field holds at that moment.
	 */
	private static Timer timer;
	/**
	 * Counts timer ticks. The first tick runs at once with count 1, so count reaches 15 and
	 * polling begins about 14 seconds after construction.
	 */
	private int count=0;
	private String orderResult="fail";
	/**
	 * Makes the "unpaid" record (失败/失败) be written once, however many ticks find no transaction
	 * id.
	 */
	private boolean unpaidWritten=false;
	/**
	 * These label texts double as order data: the order number goes to orderCreate and
	 * orderResult, and writeTrans and createPay parse the count and price back out of them.
	 */
	private CLabel txtOrderNo;
	private CLabel txtNumber;
	private CLabel txtPrice;
	
	/**
	 * Create the composite.
	 * @param parent
	 * @param ticketInfos 
	 * @param mode
	 * @param style
	 */
	public TicketPayUi(ScrolledComposite parent, List<TicketInfo> ticketInfos, String mode, int style) {
		super(parent, style);
		scrolled=parent;
		object=this;
		tickets=ticketInfos;
		payMode=mode;
		// INHERIT_FORCE makes every child take this background unless the child sets its own, as
		// the pay panel's white labels do.
		setBackgroundMode(SWT.INHERIT_FORCE);
		setBackground(TouristFinal.BACK_COLOR_DETAIL);
		setLayout(new FormLayout());
		
		// Stops the ticks once the screen is gone, so later ticks don't touch labels that have
		// been disposed.
		this.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent arg0) {
				timer.cancel();
			}
		});
		lbMessage=new CLabel(this, style);
		lbMessage.setFont(TouristFinal.FORM_FONT);
		lbMessage.setForeground(TouristFinal.FONT_COLOR_INFO);
		FormData formData=new FormData();
		formData.left=new FormAttachment(0, 50);
		formData.top=new FormAttachment(0);
		formData.height=50;
		formData.right=new FormAttachment(100);
		lbMessage.setLayoutData(formData);
		// Any other mode leaves the welcome line empty.
		if("alipay".equals(payMode)){
			lbMessage.setText("欢迎使用支付宝支付");
		}else if("wechat".equals(payMode)){
			lbMessage.setText("欢迎使用微信支付");
		}
		// Must run before createPay, because createPay reads the order number and price texts that
		// createOrder fills in and sends them to create the payment order.
		Composite compOrder=createOrder();
		compOrder.setLayout(new FormLayout());
		formData=new FormData();
		formData.top=new FormAttachment(lbMessage, 0);
		formData.left=new FormAttachment(0);
		// The -69 leaves a strip along the bottom, which compButton fills because it is attached
		// below compPay.
		formData.bottom=new FormAttachment(100, -69);
		// The order panel ends 5 px left of the centre and the pay panel starts 10 px after it, so
		// the two share the width with a gap between them.
		formData.right=new FormAttachment(50, -5);
		compOrder.setLayoutData(formData);
		
		Composite compPay=createPay();
		compPay.setLayout(new FormLayout());
		formData=new FormData();
		formData.top=new FormAttachment(lbMessage, 0);
		formData.left=new FormAttachment(compOrder, 10);
		formData.bottom=new FormAttachment(100, -69);
		formData.right=new FormAttachment(100);
		compPay.setLayoutData(formData);
		
		Composite compButton=createButton();
		formData=new FormData();
		formData.top=new FormAttachment(compPay, 0);
		formData.bottom=new FormAttachment(100);
		formData.right=new FormAttachment(100, -35);
		compButton.setLayoutData(formData);
		
		// Started last, so orderResult already holds the outcome of the order creation in
		// createPay.
		runTimer();
	}
	
	/**
	 * 创建订单信息面板
	 * @return
	 */
	private Composite createOrder(){
		Composite composite=new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());
		
		CLabel lbLabel=new CLabel(composite, SWT.NONE);
		lbLabel.setText("订单信息");
		lbLabel.setFont(TouristFinal.FORM_FONT);
		lbLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData=new FormData();
		formData.top=new FormAttachment(0, -3);
		formData.left=new FormAttachment(0, 10);
		lbLabel.setLayoutData(formData);
		
		Label lbLine=new Label(composite, SWT.BORDER);
		formData=new FormData();
		formData.top=new FormAttachment(lbLabel, 1);
		formData.left=new FormAttachment(0, 10);
		// A zero-height label with SWT.BORDER draws as a thin horizontal rule under the heading.
		formData.height=0;
		formData.right=new FormAttachment(100, -10);
		lbLine.setLayoutData(formData);
		
		Composite groupOrder=new Composite(composite, SWT.BORDER);
		groupOrder.setLayout(new FormLayout());
		formData=new FormData();
		formData.top=new FormAttachment(lbLine, 10);
		formData.left=new FormAttachment(0, 10);
		formData.right=new FormAttachment(100, -10);
		formData.bottom=new FormAttachment(100, -10);
		groupOrder.setLayoutData(formData);
		
		CLabel lbOrderNo=new CLabel(groupOrder, SWT.NONE);
		lbOrderNo.setFont(TouristFinal.FORM_FONT);
		lbOrderNo.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbOrderNo.setText("订单号码");
		formData=new FormData();
		formData.top=new FormAttachment(0, 10);
		formData.left=new FormAttachment(0, 20);
		lbOrderNo.setLayoutData(formData);
		
		txtOrderNo=new CLabel(groupOrder, SWT.NONE);
		txtOrderNo.setFont(TouristFinal.FORM_FONT);
		txtOrderNo.setForeground(TouristFinal.FONT_COLOR_SYS);
		formData=new FormData();
		formData.top=new FormAttachment(lbOrderNo, 0, SWT.TOP);
		formData.left=new FormAttachment(lbOrderNo, 10);
		txtOrderNo.setLayoutData(formData);
		
		CLabel lbNumber=new CLabel(groupOrder, SWT.NONE);
		lbNumber.setFont(TouristFinal.FORM_FONT);
		lbNumber.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbNumber.setText("数量");
		formData=new FormData();
		formData.top=new FormAttachment(lbOrderNo, 10);
		formData.right=new FormAttachment(lbOrderNo, 0, SWT.RIGHT);
		lbNumber.setLayoutData(formData);

		txtNumber=new CLabel(groupOrder, SWT.NONE);
		txtNumber.setFont(TouristFinal.FORM_FONT);
		txtNumber.setForeground(TouristFinal.FONT_COLOR_SYS);
		formData=new FormData();
		formData.top=new FormAttachment(lbNumber, 0, SWT.TOP);
		formData.left=new FormAttachment(lbNumber, 10);
		txtNumber.setLayoutData(formData);
		
		CLabel lbPrice=new CLabel(groupOrder, SWT.NONE);
		lbPrice.setFont(TouristFinal.FORM_FONT);
		lbPrice.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbPrice.setText("订单价格");
		formData=new FormData();
		formData.top=new FormAttachment(lbNumber, 10);
		formData.right=new FormAttachment(lbOrderNo, 0, SWT.RIGHT);
		lbPrice.setLayoutData(formData);
		
		txtPrice=new CLabel(groupOrder, SWT.NONE);
		// This text stays when tickets is null or empty, and createPay then parses it as the
		// payment amount.
		txtPrice.setText("100");
		txtPrice.setFont(TouristFinal.FORM_FONT);
		txtPrice.setForeground(TouristFinal.FONT_COLOR_SYS);
		formData=new FormData();
		formData.top=new FormAttachment(lbPrice, 0, SWT.TOP);
		formData.left=new FormAttachment(lbPrice, 10);
		txtPrice.setLayoutData(formData);
		
		Composite groupTicket=new Composite(groupOrder, SWT.NONE);
		groupTicket.setLayout(new FillLayout());
		formData=new FormData();
		formData.top=new FormAttachment(lbPrice, 15);
		// The -2 and +2 offsets push the ticket list 2 px past the inner edges of the bordered
		// groupOrder.
		formData.left=new FormAttachment(0, -2);
		formData.right=new FormAttachment(100, 2);
		formData.bottom=new FormAttachment(100, 2);
		groupTicket.setLayoutData(formData);
		
		new TicketBar(groupTicket, tickets, SWT.BORDER);
		
		//填充订单号、数量和价格
		txtOrderNo.setText(PaymentFinal.getOrderId());
		// Sums units and amounts over all tickets. For saleNumber 2 and 1 with amounts 60.0 and
		// 40.0, the labels end as "3" and "100.0", because the last pass of the loop writes the
		// totals. With no tickets the number label stays empty.
		if(tickets!=null&&tickets.size()>0){
			int number=0;
			double amount=0;
			for (int i = 0; i < tickets.size(); i++) {
				number+=tickets.get(i).getSaleNumber();
				amount+=tickets.get(i).getSaleAmount();
				txtNumber.setText(String.valueOf(number));
				txtPrice.setText(String.valueOf(amount));
			}
		}
		return composite;
	}

	/**
	 * 创建扫码支付面板
	 * @return
	 */
	private Composite createPay(){
		Composite composite=new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());
		
		CLabel lbLabel=new CLabel(composite, SWT.NONE);
		lbLabel.setText("扫码支付");
		lbLabel.setFont(TouristFinal.FORM_FONT);
		lbLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData=new FormData();
		formData.top=new FormAttachment(0, -3);
		formData.left=new FormAttachment(0, 10);
		lbLabel.setLayoutData(formData);
		
		Label lbLine=new Label(composite, SWT.BORDER);
		formData=new FormData();
		formData.top=new FormAttachment(lbLabel, 1);
		formData.left=new FormAttachment(0, 10);
		formData.height=0;
		formData.right=new FormAttachment(100, -10);
		lbLine.setLayoutData(formData);
		
		Composite groupPay=new Composite(composite, SWT.BORDER);
		groupPay.setLayout(new FormLayout());
		formData=new FormData();
		formData.top=new FormAttachment(lbLine, 10);
		formData.left=new FormAttachment(0, 10);
		formData.right=new FormAttachment(100, -10);
		formData.bottom=new FormAttachment(100, -10);
		groupPay.setLayoutData(formData);
		
		Composite compPay=new Composite(groupPay, SWT.NONE);
		compPay.setLayout(new FormLayout());
		formData=new FormData();
		formData.top=new FormAttachment(0, 10);
		// Insets the coloured payment card 100 px from each side of its bordered group.
		formData.left=new FormAttachment(0, 100);
		formData.bottom=new FormAttachment(100, -10);
		formData.right=new FormAttachment(100, -100);
		compPay.setLayoutData(formData);
		
		CLabel lbPayment=new CLabel(compPay, SWT.CENTER);
		lbPayment.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		FormData data=new FormData();
		data.top=new FormAttachment(0);
		data.left=new FormAttachment(0);
		data.height=70;
		data.right=new FormAttachment(100);
		lbPayment.setLayoutData(data);
		
		CLabel lbQRCode=new CLabel(compPay, SWT.CENTER);
		lbQRCode.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		data=new FormData();
		data.top=new FormAttachment(lbPayment, 30);
		data.left=new FormAttachment(0, 30);
		data.bottom=new FormAttachment(100, -30);
		data.right=new FormAttachment(100, -30);
		lbQRCode.setLayoutData(data);
		
		// The card's logo and background colour follow the pay mode.
		if("alipay".equals(payMode)){
			lbPayment.setImage(SWTResourceManager.getImage("images/tourist/Alipay.png"));
			compPay.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_CYAN));
		}else if("wechat".equals(payMode)){
			lbPayment.setImage(SWTResourceManager.getImage("images/tourist/Wechat.png"));
			compPay.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		}
		
		// Double.valueOf parses the price label, for example "100.0". The returned map is read by
		// its keys "code", "body" and "msg".
		Map mapResult=PaymentFinal.orderCreate(txtOrderNo.getText(), "wechat".equals(payMode)?TouristFinal.ORIGIN_WECHAT:TouristFinal.ORIGIN_ALIPAY, Double.valueOf(txtPrice.getText()));
		if(mapResult!=null){
			// Only on a "success" code does the QR code get drawn and orderResult change. For any
			// other code the server message is shown, and the timer never polls.
			if("success".equals(mapResult.get("code"))){
				try {
					if ("alipay".equals(payMode)) {
						// 播放提示音
						MusicPlay click=new MusicPlay(this.getClass().getResource("Alipay.wav"));
						click.start();
					} else if ("wechat".equals(payMode)) {
						// 播放提示音
						MusicPlay click=new MusicPlay(this.getClass().getResource("Wechat.wav"));
						click.start();
					} 
					// Set after the sound starts and before encoding. If anything in this block
					// throws, the catch below swallows it and the QR label stays empty;
					// orderResult changes only if this line was reached first.
					orderResult=mapResult.get("code").toString();
					String content=mapResult.get("body").toString();
					Map map=new HashMap();
					// UTF-8 text, error-correction level M and a two-module quiet zone, encoded
					// into a 300×300 matrix.
					map.put(EncodeHintType.CHARACTER_SET, "utf-8");
					map.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
					map.put(EncodeHintType.MARGIN, 2);
					BitMatrix bitMatrix=new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300, map);
					// The PNG goes to qrcode.png in the working directory and replaces any earlier
					// file there. SWT then loads the image back from that path.
					Path file=new File(System.getProperty("user.dir"), "qrcode.png").toPath();
					//生成二维码
					MatrixToImageWriter.writeToPath(bitMatrix, "png", file);
					final Image qrImage=new Image(getDisplay(), file.toString());
					lbQRCode.setImage(qrImage);
					// The SWT image holds native resources, so it is freed together with the label
					// that shows it.
					lbQRCode.addDisposeListener(e -> qrImage.dispose());
				} catch (Exception e) {
				}
			}else{
				lbMessage.setText(mapResult.get("msg").toString());
			}
		}else{
			// A null map means the payment order could not be created; orderResult stays "fail".
			lbMessage.setText("创建支付订单失败.");
		}
		return composite;
	}
	
	/**
	 * 创建按钮
	 */
	private Composite createButton(){
		Composite composite=new Composite(this, SWT.NONE);
		RowLayout rowLayout=new RowLayout();
		rowLayout.spacing=10;
		composite.setLayout(rowLayout);

		// Back button: target class TicketUi with the countdown flag on. The home button below
		// targets DesktopUi with the flag off. Both are 180×70 in a row spaced 10 px apart.
		ModuleInfo module=new ModuleInfo();
		module.setModuleName("扫码支付");
		module.setRightName("返 回");
		module.setModuleClass("com.elnenia.tourist.ui.TicketUi");
		module.setModuleIcon("images/tourist/back.png");
		module.setCountDown(true);
		
		ButtonBar btnBack=new ButtonBar(composite, module, SWT.NONE);
		RowData rowData=new RowData();
		rowData.width=180;
		rowData.height=70;
		btnBack.setLayoutData(rowData);
		
		module=new ModuleInfo();
		module.setModuleName("扫码支付");
		module.setRightName("主 页");
		module.setModuleClass("com.elnenia.tourist.ui.DesktopUi");
		module.setModuleIcon("images/tourist/home.png");
		module.setCountDown(false);
		
		ButtonBar btnMain=new ButtonBar(composite, module, SWT.NONE);
		rowData=new RowData();
		rowData.width=180;
		rowData.height=70;
		btnMain.setLayoutData(rowData);
		return composite;
	}
	
	/**
	 * 计时器方法
	 */
	public void runTimer(){
		// Replaces the static timer, so the dispose listener cancels the timer made by the newest
		// call.
		timer=new Timer();
		// Delay 0 and period 1000 ms. Each tick repeats the poll until a result screen appears or
		// the timer is cancelled.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// SWT widgets may be touched only on the UI thread, so the work is posted there
				// from the timer thread.
				Display.getDefault().asyncExec(new Runnable() {
				
					@Override
					public void run() {
						try {
							count++;
							if(count>=15&&"success".equals(orderResult)){
								Map mapResult=PaymentFinal.orderResult(txtOrderNo.getText());
								if(mapResult!=null){
									if("success".equals(mapResult.get("code"))){
										// The body is read as an array of payment entries; only an
										// entry's "transId" is checked.
										JSONArray jsonArray=JSONArray.fromObject(mapResult.get("body"));
										if(jsonArray!=null&&jsonArray.size()>0){
											for (int i = 0; i < jsonArray.size(); i++) {
												JSONObject jsonObject=jsonArray.getJSONObject(i);
												// The first entry with a non-empty transId counts as
												// paid. Only the first tick that finds none writes a
												// failure record.
												if(jsonObject.get("transId")!=null&&!"".equals(jsonObject.get("transId"))){
													String barCodes = "";    //条形码
													String ticketNames = "";    //票名
													String ticketPrices = ""; //票价
													String payType = "";  // 交易方式
													String ticketNums = "";  //数量
													List<PrinterInfo> printerInfos=new ArrayList<PrinterInfo>();  //用于打印
													// Makes one PrinterInfo per sold unit, and each
													// barcode is APPLY_CODE plus the running index. With
													// APPLY_CODE "1000", ticket A×2 and B×1, the
													// barcodes are 1000, 1001 and 1002, joined as
													// "1000,1001,1002", with names "A,A,B" and counts
													// "1,1,1".
													for (int j = 0; j < tickets.size(); j++) {
														for (int j2 = 0; j2 < tickets.get(j).getSaleNumber(); j2++) {
															PrinterInfo printerInfo=new PrinterInfo();
															printerInfo.setBarCoder(String.valueOf(Long.valueOf(TouristFinal.APPLY_CODE)+printerInfos.size()));
															printerInfo.setTicketName(tickets.get(j).getTicketName());
															printerInfo.setTicketNum(1);
															printerInfo.setTicketPrice(tickets.get(j).getTicketPrice());
															printerInfos.add(printerInfo);
															if (printerInfos.size() == 1) {
																barCodes = printerInfo.getBarCoder();
																ticketNames = tickets.get(j).getTicketName();
																ticketPrices = String.valueOf(tickets.get(j).getTicketPrice());
																ticketNums = "1";
															} else {
																barCodes += "," + printerInfo.getBarCoder();
																ticketNames += "," + tickets.get(j).getTicketName();
																ticketPrices += "," + String.valueOf(tickets.get(j).getTicketPrice());
																ticketNums += ",1";
															}
														}
													}
													if ("alipay".equals(payMode)) {
														payType = "支付宝";
													} else if ("wechat".equals(payMode)) {
														payType = "微信";
													} 
													// A return value of 1 counts as a committed sale;
													// any other value is recorded as paid but not
													// committed.
													int salesCode=TransFinal.commitTicket(barCodes, ticketNames, ticketPrices, ticketNums, payType);
													if(1==salesCode){
														writeTrans("成功", "成功");
														// Advances APPLY_CODE past the barcodes just used
														// (1000 becomes 1003 in the example) and takes those
														// bills off COUNT_BILL. Both are saved to the config
														// file so the next sale continues from there.
														TouristFinal.APPLY_CODE=String.valueOf(Long.valueOf(TouristFinal.APPLY_CODE)+printerInfos.size());
														TouristFinal.COUNT_BILL=TouristFinal.COUNT_BILL-printerInfos.size();
														UpdateXml updateXml=new UpdateXml();
														updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/bills/count_bill", String.valueOf(TouristFinal.COUNT_BILL));
														updateXml.updateXml(TouristFinal.CONFIG_FILE, "system-config/bills/apply_code", TouristFinal.APPLY_CODE);
														// Read before the children are disposed, because a
														// disposed label's text can no longer be read.
														String salePrice = txtPrice.getText();
														//删除成员
														Control[] controls=MainUi.scrolled.getChildren();
														for (int j = 0; j < controls.length; j++) {
															controls[j].dispose();
														}
														MainUi.lbSysTime.setData(10);
														//显示结果面板并调整面板大小
														final TicketResultUi resultUi=new TicketResultUi(MainUi.scrolled, printerInfos, salePrice, "success", SWT.NONE);
														MainUi.scrolled.setContent(resultUi);
														// Sets the minimum size to the result panel's
														// preferred size, so the scrolled area can scroll
														// over all of it.
														MainUi.scrolled.setMinSize(resultUi.computeSize(SWT.DEFAULT, SWT.DEFAULT));
													}else{
														writeTrans("成功", "失败");
														// The paid order is not committed again.
														timer.cancel();
													}
													// Ends this tick at the first paid entry, so the
													// unpaid records below are not written.
													return;
												}
											}
											// No entry carried a transaction id; the order is
											// still unpaid, and polling goes on next tick.
											if(!unpaidWritten){
												unpaidWritten=true;
												writeTrans("失败", "失败");
											}
										}else if(!unpaidWritten){
											unpaidWritten=true;
											writeTrans("失败", "失败");
										}
									}else{
										// Unlike the unpaid case, this branch and the null-map
										// branch below write a record on every tick they happen.
										writeTrans("失败", "失败");
										lbMessage.setText(mapResult.get("msg").toString());
									}
								}else{
									writeTrans("失败", "失败");
									lbMessage.setText("获取支付结果失败");
								}
							}
						} catch (IOException e) {
							e.printStackTrace();
						} catch (DocumentException e) {
							e.printStackTrace();
						}
					}
				});
			}
		}, 0, 1000);
	}

	
	/**
	 * 写xml方法
	 */
	private void writeTrans(String payStatus, String transStatus) {
		// Builds a one-record list describing this order. The ticket names are joined with ";",
		// for example "A;B".
		List<TransInfo> transInfos=new ArrayList<TransInfo>();
		TransInfo transInfo=new TransInfo();
		transInfo.setCommodityCode("");
		if(tickets!=null&&tickets.size()>0){
			String ticketName=tickets.get(0).getTicketName();
			if(tickets.size()>1){
				for (int i = 1; i < tickets.size(); i++) {
					ticketName+=";"+tickets.get(i).getTicketName();
				}
			}
			transInfo.setCommodityName(ticketName);
		}
		transInfo.setDeviceCode(TouristFinal.DEVICE_CODE);
		transInfo.setOrderNo(txtOrderNo.getText());
		// Integer.valueOf and Double.valueOf parse the labels filled in by createOrder, for
		// example "3" and "100.0".
		transInfo.setTransCount(Integer.valueOf(txtNumber.getText()));
		transInfo.setTransPrice(Double.valueOf(txtPrice.getText()));
		transInfo.setPayStatus(payStatus);
		transInfo.setTransStatus(transStatus);
		transInfo.setTransTime(DateUtils.getNow(DateUtils.FORMAT_LONG));
		transInfos.add(transInfo);
		// The record is turned into a JSON array string and handed to XmldataFinal.writeXml under
		// the name "TransInfo".
		XmldataFinal.writeXml(TouristFinal.XMLDATA_FILE, TransInfo.class.getSimpleName(), JSONArray.fromObject(transInfos).toString());
	}
	
}
