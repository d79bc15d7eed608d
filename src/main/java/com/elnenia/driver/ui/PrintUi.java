/*
 * Builds an SWT panel for confirming which scheduled run's settlement slip to print. It shows the
 * run's details, a grid of seats, the number of slips left and three buttons. The constructor
 * stacks child composites with FormLayout: a prompt, the run block, the seat block, then a bottom
 * strip shared by the slip count on the left and the buttons on the right. The run labels and the
 * seat list are filled with fixed sample values while the panel is built. refreshMethod and
 * printMethod read fields that only the constructor assigns, so they work only after construction
 * has finished.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.LinerInfo;
import com.elnenia.driver.model.ModuleInfo;
import com.elnenia.driver.model.SeatInfo;
import com.elnenia.driver.ui.bar.ButtonBar;
import com.elnenia.driver.ui.bar.SeatBar;
import com.elnenia.util.SWTResourceManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Composite placed inside a ScrolledComposite. Its two public methods are reached by name through
 * the ModuleInfo objects that createButton hands to ButtonBar.
 */
public class PrintUi extends Composite {
	/**
	 * Handed to the refresh and print buttons through ModuleInfo.setObject. Their module classes
	 * "refreshMethod" and "printMethod" match the public methods below, so renaming a method breaks
	 * the link by name.
	 */
	private Object object = this;
	/**
	 * Value labels for the run block, all created in createLiner. printMethod later reads several
	 * of them back as the source of its data.
	 */
	private CLabel lbMessage;
	private CLabel txtLinerId;
	private CLabel txtLinerTime;
	private CLabel txtLinerType;
	private CLabel txtCargrade;
	private CLabel txtCheckName;
	private CLabel txtSeatNum;
	private CLabel txtSaleNum;
	private CLabel txtFreeNum;
	private CLabel txtUnsaleNum;
	private CLabel txtCheckNum;
	private CLabel txtUncheckNum;
	/**
	 * Created in createBill and rewritten by refreshMethod. It stays null until createBill runs.
	 */
	private CLabel txtCountBill;
	/**
	 * Assigned only in createSeat. refreshMethod dereferences it, so it must not run earlier.
	 */
	private SeatBar seatBar;

	/**
	 * @wbp.parser.constructor
	 */
	public PrintUi(ScrolledComposite scrolled, int style) {
		super(scrolled, style);
		// INHERIT_FORCE makes every descendant draw this composite's background, so the nested
		// composites and labels show BACK_COLOR_DETAIL without each one setting it.
		setBackgroundMode(SWT.INHERIT_FORCE);
		this.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		this.setLayout(new FormLayout());
		
		// This label takes the constructor's own style argument rather than SWT.NONE, so a
		// caller's style bits also reach it.
		lbMessage=new CLabel(this, style);
		lbMessage.setFont(DriverFinal.FORM_FONT);
		lbMessage.setForeground(DriverFinal.FONT_COLOR_INFO);
		FormData formData=new FormData();
		// Inset 50 px from the left and given a fixed 50 px height. Everything below is positioned
		// relative to this label's bottom edge.
		formData.left=new FormAttachment(0, 50);
		formData.top=new FormAttachment(0);
		formData.height=50;
		formData.right=new FormAttachment(100);
		lbMessage.setLayoutData(formData);
		lbMessage.setText("请确认打印结算单班次");
	    
		 // The order matters: each later FormData attaches to the composite made just before it,
		 // so compLiner must exist before compSeat's top can refer to it.
		 Composite compLiner=createLiner();
		 // Replaces the FormLayout that createLiner already set with a fresh one. Its children
		 // keep their FormData, so the arrangement is unchanged.
		 compLiner.setLayout(new FormLayout());
		 formData=new FormData();
 		 formData.top=new FormAttachment(lbMessage, 0);
 		 formData.left=new FormAttachment(0);
 		 formData.right=new FormAttachment(100);
 		 compLiner.setLayoutData(formData);
		 
		 Composite compSeat=createSeat();
		 compSeat.setLayout(new FormLayout());
		 formData=new FormData();
  		 formData.top=new FormAttachment(compLiner, 0);
  		 formData.left=new FormAttachment(0);
  		 // The seat block stretches down to 69 px above the panel bottom. That leaves the strip
  		 // that compBill and compButton fill below it.
  		 formData.bottom=new FormAttachment(100,-69);
  		 formData.right=new FormAttachment(100);
  		 compSeat.setLayoutData(formData);
		 
		 Composite compBill=createBill();
		 formData=new FormData();
   		 formData.top=new FormAttachment(compSeat, 0);
   		 formData.bottom=new FormAttachment(100);
   		 // compBill and compButton both hang from compSeat's bottom edge. One is pinned 25 px from
   		 // the left and the other 35 px from the right, so they share the strip side by side.
   		 formData.left=new FormAttachment(0, 25);
   		 compBill.setLayoutData(formData);
   		 
		 Composite compButton=createButton();
		 formData=new FormData();
		 formData.top=new FormAttachment(compSeat, 0);
		 formData.bottom=new FormAttachment(100);
		 formData.right=new FormAttachment(100, -35);
		 compButton.setLayoutData(formData);
    	
	}

	/**
	 * 班次信息
	 * 
	 * */
	private Composite createLiner() {

		// The block is a heading, a rule line and a two-row grid of caption and value pairs. In
		// row one each widget chains to the left of the one before it. In row two the captions are
		// right-aligned to row-one captions so the columns line up.
		final Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());

		CLabel lbLiner=new CLabel(composite, SWT.NONE);
		lbLiner.setText("班次信息");
		lbLiner.setFont(DriverFinal.FORM_FONT);
		lbLiner.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData data = new FormData();
		// A negative offset pulls the heading 3 px above the composite's top edge.
		data.top = new FormAttachment(0, -3);
		data.left = new FormAttachment(0, 10);
		lbLiner.setLayoutData(data);
		
		// A bordered Label with height 0 shows only its border, which draws the horizontal rule
		// under the heading.
		Label lbLine=new Label(composite, SWT.BORDER);
	    data = new FormData();
		data.top = new FormAttachment(lbLiner, 1);
		data.left = new FormAttachment(0, 10);
		data.height = 0;
		data.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(data);
		
		 Composite groupLiner=new Composite(composite, SWT.NONE);
		 groupLiner.setLayout(new FormLayout());
		 FormData  formData=new FormData();
  		 formData.top=new FormAttachment(lbLine, 5);
  		 formData.left=new FormAttachment(0, 10);
  		 formData.right=new FormAttachment(100, -10);
  		 // Both groupLiner and the outer composite have their bottoms attached, so groupLiner's
  		 // height follows whatever height the outer composite is given.
  		 formData.bottom=new FormAttachment(100, -10);
  		 groupLiner.setLayoutData(formData);
		
		CLabel lbLinerId=new CLabel(groupLiner, SWT.NONE);
		lbLinerId.setText("班次号");
		lbLinerId.setFont(DriverFinal.GRID_FONT);
		lbLinerId.setForeground(DriverFinal.FONT_COLOR_SYS);
		FormData formData_1 = new FormData();
		formData_1.top = new FormAttachment(0, 10);
		formData_1.left = new FormAttachment(0, 10);
		lbLinerId.setLayoutData(formData_1);
		
		txtLinerId=new CLabel(groupLiner, SWT.NONE);
		txtLinerId.setFont(DriverFinal.GRID_FONT);
		txtLinerId.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		// Every row-one widget copies lbLinerId's top edge, which keeps the row level even though
		// the widgets are chained horizontally.
		formData_1.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		formData_1.left = new FormAttachment(lbLinerId, 10);
		// Each value label has a fixed width of 115 px, so changing its text does not shift the
		// captions to its right.
		formData_1.width = 115;
		txtLinerId.setLayoutData(formData_1);
		
		CLabel lbLinerTime=new CLabel(groupLiner, SWT.NONE);
		lbLinerTime.setText("发车时间");
		lbLinerTime.setFont(DriverFinal.GRID_FONT);
		lbLinerTime.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		formData_1.left = new FormAttachment(txtLinerId, 10);
		lbLinerTime.setLayoutData(formData_1);
		
		txtLinerTime=new CLabel(groupLiner, SWT.NONE);
		txtLinerTime.setFont(DriverFinal.GRID_FONT);
		txtLinerTime.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		formData_1.left = new FormAttachment(lbLinerTime, 10);
        formData_1.width = 115;
		txtLinerTime.setLayoutData(formData_1);
		
		CLabel lbLinerType=new CLabel(groupLiner, SWT.NONE);
		lbLinerType.setText("班次类型");
		lbLinerType.setFont(DriverFinal.GRID_FONT);
		lbLinerType.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		formData_1.left = new FormAttachment(txtLinerTime, 10);
		lbLinerType.setLayoutData(formData_1);
		
		txtLinerType=new CLabel(groupLiner, SWT.NONE);
		txtLinerType.setFont(DriverFinal.GRID_FONT);
		txtLinerType.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		formData_1.left = new FormAttachment(lbLinerType, 10);
        formData_1.width = 115;
		txtLinerType.setLayoutData(formData_1);
		
		CLabel lbCargrade=new CLabel(groupLiner, SWT.NONE);
		lbCargrade.setText("车型");
		lbCargrade.setFont(DriverFinal.GRID_FONT);
		lbCargrade.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		// Uses a 30 px gap where the other captions use 10, which spaces 车型 further from the value
		// before it.
		formData_1.left = new FormAttachment(txtLinerType, 30);
		lbCargrade.setLayoutData(formData_1);
		
		txtCargrade=new CLabel(groupLiner, SWT.NONE);
		txtCargrade.setFont(DriverFinal.GRID_FONT);
		txtCargrade.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		formData_1.left = new FormAttachment(lbCargrade, 10);
        formData_1.width = 115;
		txtCargrade.setLayoutData(formData_1);
		
		CLabel lbCheckName=new CLabel(groupLiner,SWT.NONE);
		lbCheckName.setText("检票口");
		lbCheckName.setFont(DriverFinal.GRID_FONT);
		lbCheckName.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		formData_1.left = new FormAttachment(txtCargrade, 10);
		lbCheckName.setLayoutData(formData_1);
		
		txtCheckName=new CLabel(groupLiner, SWT.NONE);
		txtCheckName.setFont(DriverFinal.GRID_FONT);
		txtCheckName.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		formData_1.left = new FormAttachment(lbCheckName, 10);
        formData_1.width = 115;
		txtCheckName.setLayoutData(formData_1);
		
		CLabel lbSeatNum=new CLabel(groupLiner, SWT.NONE);
		lbSeatNum.setText("座位数");
		lbSeatNum.setFont(DriverFinal.GRID_FONT);
		lbSeatNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		// Starts row two 10 px below the bottom of lbLinerId.
		formData_1.top = new FormAttachment(lbLinerId, 10);
		// Right-aligns 座位数 with 班次号 above it, so caption lengths do not break the column edge.
		formData_1.right = new FormAttachment(lbLinerId, 0, SWT.RIGHT);
		lbSeatNum.setLayoutData(formData_1);
		
		txtSeatNum=new CLabel(groupLiner, SWT.NONE);
		txtSeatNum.setFont(DriverFinal.GRID_FONT);
		txtSeatNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbSeatNum, 0, SWT.TOP);
		formData_1.left = new FormAttachment(lbSeatNum, 10);
        formData_1.width = 115;
		txtSeatNum.setLayoutData(formData_1);
		
		CLabel lbSaleNum=new CLabel(groupLiner,SWT.NONE);
		lbSaleNum.setText("售票数");
		lbSaleNum.setFont(DriverFinal.GRID_FONT);
		lbSaleNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbLinerId, 10);
		// Unlike the other row-two captions, 售票数 is chained to the left of txtSeatNum rather than
		// aligned to a row-one caption.
		formData_1.left = new FormAttachment(txtSeatNum, 10);
		lbSaleNum.setLayoutData(formData_1);
		
		txtSaleNum=new CLabel(groupLiner,SWT.NONE);
		txtSaleNum.setFont(DriverFinal.GRID_FONT);
		txtSaleNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		// This second setForeground replaces the colour set on the line above, so the label shows
		// red.
		txtSaleNum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbSeatNum, 0, SWT.TOP);
		formData_1.left = new FormAttachment(lbSaleNum, 10);
		formData_1.width = 115;
		txtSaleNum.setLayoutData(formData_1);
		
		CLabel lbFreeNum=new CLabel(groupLiner, SWT.NONE);
		lbFreeNum.setText("免票数");
		lbFreeNum.setFont(DriverFinal.GRID_FONT);
		lbFreeNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbSeatNum,0,SWT.TOP);
		// Right-aligns 免票数 under 班次类型. The next two captions are aligned the same way under 车型 and
		// 检票口.
		formData_1.right = new FormAttachment(lbLinerType, 0, SWT.RIGHT);
		lbFreeNum.setLayoutData(formData_1);
		
		txtFreeNum=new CLabel(groupLiner,SWT.NONE);
		txtFreeNum.setFont(DriverFinal.GRID_FONT);
		txtFreeNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtFreeNum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		formData_1 = new FormData();
		formData_1.top =new FormAttachment(lbSeatNum,0,SWT.TOP);
		formData_1.left = new FormAttachment(lbFreeNum, 10);
		formData_1.width = 115;
		txtFreeNum.setLayoutData(formData_1);
		
		CLabel lbUnsaleNum=new CLabel(groupLiner, SWT.NONE);
		lbUnsaleNum.setText("余票数");
		lbUnsaleNum.setFont(DriverFinal.GRID_FONT);
		lbUnsaleNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbSeatNum,0,SWT.TOP);
		formData_1.right = new FormAttachment(lbCargrade, 0, SWT.RIGHT);
		lbUnsaleNum.setLayoutData(formData_1);
		
		txtUnsaleNum=new CLabel(groupLiner,SWT.NONE);
		txtUnsaleNum.setFont(DriverFinal.GRID_FONT);
		txtUnsaleNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		formData_1.top =new FormAttachment(lbSeatNum,0,SWT.TOP);
		formData_1.left = new FormAttachment(lbUnsaleNum, 10);
		formData_1.width = 115;
		txtUnsaleNum.setLayoutData(formData_1);
		
		CLabel lbCheckNum=new CLabel(groupLiner,SWT.NONE);
		lbCheckNum.setText("检票数");
		lbCheckNum.setFont(DriverFinal.GRID_FONT);
		lbCheckNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbSeatNum,0,SWT.TOP);
		formData_1.right = new FormAttachment(lbCheckName, 0, SWT.RIGHT);
		lbCheckNum.setLayoutData(formData_1);
		
		txtCheckNum=new CLabel(groupLiner,SWT.NONE);
		txtCheckNum.setFont(DriverFinal.GRID_FONT);
		txtCheckNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbSeatNum,0,SWT.TOP);
		formData_1.left = new FormAttachment(lbCheckNum, 10);
		formData_1.width = 115;
		txtCheckNum.setLayoutData(formData_1);
		
		CLabel lbUncheckNum=new CLabel(groupLiner, SWT.NONE);
		lbUncheckNum.setText("未检数");
		lbUncheckNum.setFont(DriverFinal.GRID_FONT);
		lbUncheckNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbSeatNum,0,SWT.TOP);
		// 未检数 is chained after txtCheckNum with a 10 px gap instead of being aligned to a row-one
		// caption.
		formData_1.left = new FormAttachment(txtCheckNum, 10);
		lbUncheckNum.setLayoutData(formData_1);
		
		txtUncheckNum=new CLabel(groupLiner,SWT.NONE);
		txtUncheckNum.setFont(DriverFinal.GRID_FONT);
		txtUncheckNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		txtUncheckNum.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		formData_1 = new FormData();
		formData_1.top = new FormAttachment(lbSeatNum,0,SWT.TOP);
		formData_1.left = new FormAttachment(lbUncheckNum,10);
		formData_1.width = 115;
		txtUncheckNum.setLayoutData(formData_1);
		
		 
		 //数据
		 txtLinerId.setText("5105");
		 // Fixed sample values. printMethod parses the sale and free counts with Integer.parseInt,
		 // so those two labels must keep whole-number text.
		 txtLinerTime.setText("15:30");
		 txtLinerType.setText("加班");
		 txtCargrade.setText("小型轿车");
		 txtCheckName.setText("1检票口");
		 txtSeatNum.setText("5");
		 txtSaleNum.setText("3");
		 txtFreeNum.setText("1");
		 txtUnsaleNum.setText("1");
		 txtCheckNum.setText("0");
		 txtUncheckNum.setText("3");
		 
		return composite;
	}

	/**
	 * 座位信息
	 * 
	 * */
	private Composite createSeat() {
		
		// Same heading and rule pattern as createLiner, followed by a bordered frame that holds
		// the seat bar.
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());

		CLabel lbSeat = new CLabel(composite, SWT.NONE);
		lbSeat.setText("座位信息");
		lbSeat.setFont(DriverFinal.FORM_FONT);
		lbSeat.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData data = new FormData();
		data.top = new FormAttachment(0, -3);
		data.left = new FormAttachment(0, 10);
		lbSeat.setLayoutData(data);

		Label lbLine = new Label(composite, SWT.BORDER);
		data = new FormData();
		data.top = new FormAttachment(lbSeat, 1);
		data.left = new FormAttachment(0, 10);
		data.height = 0;
		data.right = new FormAttachment(100, -10);
		lbLine.setLayoutData(data);

		Composite groupSeat = new Composite(composite, SWT.BORDER);
		groupSeat.setLayout(new FormLayout());
		FormData formData = new FormData();
		formData.top = new FormAttachment(lbLine, 10);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		// Both the top and bottom of groupSeat are attached, so the frame grows and shrinks with
		// the height the constructor gives compSeat.
		formData.bottom = new FormAttachment(100, -10);
		groupSeat.setLayoutData(formData);
		
		Composite compBar=new Composite(groupSeat, SWT.NONE);
        compBar.setLayout(new FillLayout());
        formData=new FormData();
		formData.top=new FormAttachment(0);
		formData.left=new FormAttachment(0);
		// Leaves a 10 px gap on the right and at the bottom inside the bordered frame.
		formData.right=new FormAttachment(100,-10);
		formData.bottom=new FormAttachment(100,-10);
		compBar.setLayoutData(formData);
		
		// A fixed list of 70 sample seats. Every entry has the same state, station and fare type
		// and differs only in its id.
		List<SeatInfo> seatInfos = new ArrayList<SeatInfo>();
		
		//模拟铺数据
        for (int i = 0; i < 70; i++) {
			SeatInfo seatInfo=new SeatInfo();
			// i+1 numbers the ids from "1" to "70" rather than from "0".
			seatInfo.setSeatId(String.valueOf(i+1));
			seatInfo.setSeatState("未售");
			seatInfo.setStationName("成都");
			seatInfo.setFaretypeName("免票");
		    seatInfos.add(seatInfo);
		}
        
        // The seat bar is owned by compBar as its SWT parent. compBar's FillLayout stretches the
        // bar over the whole area.
        seatBar = new SeatBar(compBar, seatInfos, SWT.NONE);
        
		return composite;
	}
	
	/**
	 * 余下结算单
	 * 
	 * */
	private Composite createBill() {
		
		 // Holds a caption and the live slip count on one line, laid out left to right.
		 Composite composite=new Composite(this, SWT.NONE);
		 composite.setLayout(new FormLayout());
		 
		 CLabel lbCountBill=new CLabel(composite, SWT.NONE);
		 lbCountBill.setText("剩余结算单数量");
		 lbCountBill.setForeground(DriverFinal.FONT_COLOR_SYS);
		 lbCountBill.setFont(DriverFinal.BUTTON_FONT);
		 FormData formData=new FormData();
		 formData.left=new FormAttachment(0);
		 // The caption sits 10 px below the top of the bottom strip. The count label copies its
		 // top edge.
		 formData.top=new FormAttachment(0, 10);
		 lbCountBill.setLayoutData(formData);
		 
		 txtCountBill=new CLabel(composite,SWT.NONE);
		 // Reads DriverFinal.COUNT_BILL when the panel is built and on 刷新.
		 txtCountBill.setText(String.valueOf(DriverFinal.COUNT_BILL));
		 txtCountBill.setForeground(DriverFinal.FONT_COLOR_INFO);
		 txtCountBill.setFont(DriverFinal.BUTTON_FONT);
		 formData=new FormData();
		 formData.left=new FormAttachment(lbCountBill, 10);
		 formData.top=new FormAttachment(lbCountBill, 0, SWT.TOP);
		 // A fixed 200 px width lets a longer count fit after a refresh without the layout having
		 // to grow the label.
		 formData.width=200;
		 txtCountBill.setLayoutData(formData);
		 
		 
		return composite;
	}
	
	
	/**
	 * 功能按钮（刷新，打印，主页）
	 *
	 * */
	private Composite createButton() {
       
		// RowLayout places the three buttons left to right, 10 px apart, in the order they are
		// created.
		Composite composite=new Composite(this, SWT.NONE);
        RowLayout rowLayout=new RowLayout();
        rowLayout.spacing=10;
        composite.setLayout(rowLayout);
        
        //模块信息
        ModuleInfo module=new ModuleInfo();
        // For 刷新, moduleType "button" is paired with the name of a public method and with this
        // panel set as the object.
        module.setModuleName("班次打单");
        module.setRightName("刷 新");
        module.setModuleType("button");
        module.setModuleClass("refreshMethod");
        module.setObject(object);
        module.setModuleIcon("images/driver/refresh.png");
        //button
        ButtonBar btnRefresh =new ButtonBar(composite, module, SWT.NONE);
        // Every button gets the same 180 x 70 px size through its own RowData.
        RowData rowData=new RowData();
        rowData.width=180;
        rowData.height=70;
        btnRefresh.setLayoutData(rowData);
        
        //模块信息
        module=new ModuleInfo();
        // The print button is set up the same way as refresh but names printMethod.
        module.setModuleName("班次打单");
        module.setRightName("打 印");
        module.setModuleType("button");
        module.setModuleClass("printMethod");
        module.setModuleIcon("images/driver/print.png");
        module.setObject(object);
        //button
        ButtonBar btnPrint=new ButtonBar(composite, module, SWT.NONE);
        rowData=new RowData();
        rowData.width=180;
        rowData.height=70;
        btnPrint.setLayoutData(rowData);
        
        //模块信息
        module=new ModuleInfo();
        // The home button sets no module type and no object. Its moduleClass holds a fully
        // qualified class name rather than a method name, unlike the other two buttons.
        module.setModuleName("班次打单");
        module.setRightName("主 页");
        module.setModuleClass("com.elnenia.driver.ui.DesktopUi");
        module.setModuleIcon("images/driver/home.png");
        //button
        ButtonBar btnMain=new ButtonBar(composite, module, SWT.NONE);
        rowData=new RowData();
        rowData.width=180;
        rowData.height=70;
        btnMain.setLayoutData(rowData);
        
		return composite;
	}
	
	/**
	 * 刷新:重新显示座位和剩余结算单数量
	 */
	public void refreshMethod(){
		// Hands the bar's own current data back to setData. No new seat list is built here, so the
		// result reflects whatever that data holds at this moment.
		seatBar.setData(seatBar.getData());
		// Takes whatever value DriverFinal.COUNT_BILL has now. Nothing in this panel changes that
		// value.
		txtCountBill.setText(String.valueOf(DriverFinal.COUNT_BILL));
	}

	/**
	 * 打印方法
	 * 
	 * */
	public void printMethod(){
		// Owned by the shell of MainUi.scrolled. PRIMARY_MODAL blocks input to that parent while
		// the dialog is open, and NO_TRIM removes the title bar and borders.
		Shell shell=new Shell(MainUi.scrolled.getShell(),SWT.PRIMARY_MODAL | SWT.NO_TRIM);
		shell.setSize(625,335);
		// Centres the 625 x 335 shell on the primary monitor. For a 1920 x 1080 monitor at 0,0: x
		// = (1920-625)/2 = 647, y = (1080-335)/2 = 372, and the +13 below places it at y = 385.
		Rectangle bounds=Display.getDefault().getPrimaryMonitor().getBounds();
		Rectangle rect=shell.getBounds();
		int x=bounds.x+(bounds.width-rect.width)/2;
		int y=bounds.y+(bounds.height-rect.height)/2;
		shell.setLocation(x,y+13);
		//将当前shell放入集合
	    MainUi.shells.add(shell);
	    // FormLayout on the shell so that confirmUi can be attached to its edges.
	    shell.setLayout(new FormLayout());
		shell.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		// 交给确认窗口的是本界面显示的班次
		LinerInfo linerInfo=new LinerInfo();
		linerInfo.setLinerId(txtLinerId.getText());
		linerInfo.setLinerTime(txtLinerTime.getText());
		// Integer.parseInt throws NumberFormatException if these labels hold empty or non-numeric
		// text, and in that case the dialog is never opened.
		linerInfo.setSaleNum(Integer.parseInt(txtSaleNum.getText()));
		linerInfo.setFreeNum(Integer.parseInt(txtFreeNum.getText()));
		PrintConfirmUi confirmUi=new PrintConfirmUi(shell, null, null, null, linerInfo, SWT.BORDER);
		FormData formData=new FormData();
		formData.top=new FormAttachment(0);
		formData.left=new FormAttachment(0);
		formData.right=new FormAttachment(100);
		// No bottom attachment is set, so confirmUi takes its preferred height within the
		// fixed-size shell.
		confirmUi.setLayoutData(formData);
		// open shows the shell and returns right away. This method does not wait for the dialog to
		// close.
		shell.open();
	}

}
