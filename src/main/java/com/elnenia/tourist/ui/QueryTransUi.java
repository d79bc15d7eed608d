/*
 * Builds a screen for querying stored transactions over a date range and paging through them 16 at
 * a time. The constructor stacks a message line, a date and pager area holding a TransBar, and a
 * row of buttons. Pressing either date field opens a modal on-screen keyboard shell. queryMethod
 * checks both dates, reads one stored JSON array per day into transInfos, sets subtotal and
 * pageTotal, and shows page 1 through showMethod. nextMethod and upwardMethod move pageNo within
 * 1..pageTotal and redraw from the same cached list, so paging never rereads the data file.
 */
package com.elnenia.tourist.ui;

import com.service.comm.JsonUtil;
import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.basic.XmldataFinal;
import com.elnenia.tourist.model.ModuleInfo;
import com.elnenia.tourist.model.TransInfo;
import com.elnenia.tourist.ui.bar.ButtonBar;
import com.elnenia.tourist.ui.bar.KeyboardUi;
import com.elnenia.tourist.ui.bar.TransBar;
import com.elnenia.util.DateUtils;
import com.elnenia.util.SWTResourceManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Rectangle;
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
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 常规交易信息类
 */
public class QueryTransUi extends Composite {
	
	/**
	 * Holds this panel once the constructor runs; the button modules and the keyboard popup
	 * receive it as their object.
	 */
	private Object owner = null;
	
	/**
	 * The parent scrolled composite; its shell becomes the parent of each keyboard popup.
	 */
	private ScrolledComposite scrolled = null;
	private CLabel lbMessage;
	private Text txtStartDate;
	private Text txtLimitDate;
	private CLabel lbPageBar;
	private TransBar transBar;
	
	/**
	 * Every record from the last read, in day order; each page is a slice of this list. It is null
	 * until the first query reaches the loading step.
	 */
	private List<TransInfo> transInfos;
	
	/**
	 * Rows per page; used both in the ceiling division for pageTotal and in the slice bounds in
	 * showMethod.
	 */
	private int limit = 16;
	/**
	 * Current 1-based page; each query resets it to 1, and the paging methods keep it within
	 * 1..pageTotal.
	 */
	private int pageNo = 1;
	/**
	 * Number of pages; zero after a query that found nothing, which blocks both paging directions
	 * and showMethod.
	 */
	private int pageTotal = 0;
	private int subtotal = 0;
	
	public QueryTransUi(ScrolledComposite parent, int style) {
		super(parent, style);
		
		this.scrolled = parent;
		// Assigned before createTrans and createButton run; otherwise the modules built there
		// would carry the initial null value.
		this.owner = this;
		
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		this.setBackground(TouristFinal.BACK_COLOR_DETAIL);
		this.setLayout(new FormLayout());
		
        // 提示信息区域
        lbMessage = new CLabel(this, style);
        lbMessage.setFont(TouristFinal.FORM_FONT);
        lbMessage.setForeground(TouristFinal.FONT_COLOR_INFO);
        FormData formData = new FormData();
        // The message strip is indented 50 pixels and is exactly 50 pixels tall; the transaction
        // area hangs from its bottom edge.
        formData.left = new FormAttachment(0, 50);
        formData.top = new FormAttachment(0);
        formData.height = 50;
        formData.right = new FormAttachment(100);
        lbMessage.setLayoutData(formData);
        
        // 信息区域
		Composite compTrans = createTrans();
		compTrans.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage, 0);
		formData.left = new FormAttachment(0);
		// Leaves 69 pixels at the bottom, which the button row fills by attaching its top to this
		// area and its bottom to the panel edge.
		formData.bottom = new FormAttachment(100, -69);
		formData.right = new FormAttachment(100);
		compTrans.setLayoutData(formData);
        
        // 功能按钮区域
        Composite compButton = createButton();
        formData = new FormData();
        formData.top = new FormAttachment(compTrans, 0);
        formData.bottom = new FormAttachment(100);
        formData.right = new FormAttachment(100, -35);
        compButton.setLayoutData(formData);
	}
	
	// 交易信息区域
	private Composite createTrans() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());
		
		CLabel lbLabel = new CLabel(composite, SWT.NONE);
		lbLabel.setText("交易信息");
		lbLabel.setFont(TouristFinal.FORM_FONT);
		lbLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, -3);
		formData.left = new FormAttachment(0, 10);
		lbLabel.setLayoutData(formData);
        Label lbLine = new Label(composite, SWT.BORDER);
        formData = new FormData();
        formData.top = new FormAttachment(lbLabel, 1);
        formData.left = new FormAttachment(0, 10);
        formData.height = 0;
        formData.right = new FormAttachment(100, -10);
        lbLine.setLayoutData(formData);
        
        CLabel lbStartDate = new CLabel(composite, SWT.NONE);
        lbStartDate.setFont(TouristFinal.FORM_FONT);
        lbStartDate.setForeground(TouristFinal.FONT_COLOR_SYS);
        lbStartDate.setText("开始日期");
        formData = new FormData();
        formData.top = new FormAttachment(lbLine, 10);
        formData.left = new FormAttachment(0, 20);
        lbStartDate.setLayoutData(formData);
        
	    txtStartDate = new Text(composite, SWT.BORDER);
	    txtStartDate.setText(DateUtils.getNow(DateUtils.FORMAT_SHORT));
	    txtStartDate.setFont(TouristFinal.FORM_FONT);
	    txtStartDate.setBackground(TouristFinal.BACK_COLOR_EDIT);
	    txtStartDate.setForeground(TouristFinal.FONT_COLOR_SYS);
	    formData = new FormData();
	    formData.top = new FormAttachment(lbStartDate, 0, SWT.TOP);
	    formData.left = new FormAttachment(lbStartDate, 10);
	    formData.width = 180;
	    txtStartDate.setLayoutData(formData);
        
        CLabel lbLimitDate = new CLabel(composite, SWT.NONE);
        lbLimitDate.setFont(TouristFinal.FORM_FONT);
        lbLimitDate.setForeground(TouristFinal.FONT_COLOR_SYS);
        lbLimitDate.setText("结束日期");
        formData = new FormData();
        formData.top = new FormAttachment(lbStartDate, 0, SWT.TOP);
        formData.left = new FormAttachment(txtStartDate, 20);
        lbLimitDate.setLayoutData(formData);
        
	    // The end field is read-only and the start field is not; both open the same keyboard popup
	    // on a mouse press.
	    txtLimitDate = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
	    txtLimitDate.setText(DateUtils.getNow(DateUtils.FORMAT_SHORT));
	    txtLimitDate.setFont(TouristFinal.FORM_FONT);
	    txtLimitDate.setBackground(TouristFinal.BACK_COLOR_EDIT);
	    txtLimitDate.setForeground(TouristFinal.FONT_COLOR_SYS);
	    formData = new FormData();
	    formData.top = new FormAttachment(lbLimitDate, 0, SWT.TOP);
	    formData.left = new FormAttachment(lbLimitDate, 10);
	    formData.width = 180;
	    txtLimitDate.setLayoutData(formData);
        
	    // 分页伪组件
	    lbPageBar = new CLabel(composite, SWT.RIGHT);
	    // The pager starts at page 0 with zero totals until a query fills it in.
	    lbPageBar.setText("每页 " + limit + " 条   第 " + 0 + " 页   共 " + pageTotal + " 页 " + subtotal + " 条记录");
	    lbPageBar.setFont(TouristFinal.FORM_FONT);
	    lbPageBar.setForeground(TouristFinal.FONT_COLOR_SYS);
	    formData = new FormData();
	    formData.left = new FormAttachment(txtLimitDate, 20);
	    formData.top = new FormAttachment(lbLimitDate, 0, SWT.TOP);
	    formData.right = new FormAttachment(100, -20);
	    lbPageBar.setLayoutData(formData);
	    
	    // 交易分组面板
        Composite groupTrans = new Composite(composite, SWT.BORDER);
        groupTrans.setLayout(new FillLayout());
        formData = new FormData();
        // Attached 10 pixels below the start-date label, so the date row and pager sit above the
        // bordered panel that holds the TransBar.
        formData.top = new FormAttachment(lbStartDate, 10);
        formData.left = new FormAttachment(0, 10);
        formData.right = new FormAttachment(100, -10);
        formData.bottom = new FormAttachment(100, -10);
        groupTrans.setLayoutData(formData);
		
	    // 添加鼠标左击事件
	    txtStartDate.addMouseListener(mouseListener(txtStartDate, "开始日期", false));
	    txtLimitDate.addMouseListener(mouseListener(txtLimitDate, "结束日期", false));
	    
        // 交易栏信息
        transBar = new TransBar(groupTrans, null, SWT.NONE);
	    
		return composite;
	}
	
	// 按钮功能区域
	private Composite createButton() {
		Composite composite = new Composite(this, SWT.NONE);
        RowLayout rowLayout = new RowLayout();
        rowLayout.spacing = 10;
        composite.setLayout(rowLayout);
        
        ModuleInfo module = new ModuleInfo();
        module.setModuleName("交易查询");
        module.setRightName("查询");
        module.setModuleType("button");
        // The first three modules name the public methods queryMethod, upwardMethod and nextMethod
        // of this class and carry owner as their object. The last two name screen classes instead
        // and set no object or type.
        module.setModuleClass("queryMethod");
        module.setObject(owner);
        module.setModuleIcon("images/tourist/query.png");
        ButtonBar btnConfirm = new ButtonBar(composite, module, SWT.NONE);
        RowData rowData = new RowData();
        // All five buttons use the same 150 by 70 size in a row spaced 10 pixels apart.
        rowData.width = 150;
        rowData.height = 70;
        btnConfirm.setLayoutData(rowData);
        
        module = new ModuleInfo();
        module.setModuleName("交易查询");
        module.setRightName("上页");
        module.setModuleType("button");
        module.setModuleClass("upwardMethod");
        module.setObject(owner);
        module.setModuleIcon("images/driver/upward.png");
        ButtonBar btnUpward = new ButtonBar(composite, module, SWT.NONE);
        rowData = new RowData();
        rowData.width = 150;
        rowData.height = 70;
        btnUpward.setLayoutData(rowData);
        
        module = new ModuleInfo();
        module.setModuleName("交易查询");
        module.setRightName("下页");
        module.setModuleType("button");
        module.setModuleClass("nextMethod");
        module.setObject(owner);
        module.setModuleIcon("images/driver/next.png");
        ButtonBar btnNext = new ButtonBar(composite, module, SWT.NONE);
        rowData = new RowData();
        rowData.width = 150;
        rowData.height = 70;
        btnNext.setLayoutData(rowData);
        
        module = new ModuleInfo();
        module.setModuleName("交易查询");
        module.setRightName("返回");
        module.setModuleClass("com.elnenia.tourist.ui.ManageRightUi");
        module.setModuleIcon("images/tourist/back.png");
        ButtonBar btnBack = new ButtonBar(composite, module, SWT.NONE);
        rowData = new RowData();
        rowData.width = 150;
        rowData.height = 70;
        btnBack.setLayoutData(rowData);
        
        module = new ModuleInfo();
        module.setModuleName("交易查询");
        module.setRightName("主页");
        module.setModuleClass("com.elnenia.tourist.ui.DesktopUi");
        module.setModuleIcon("images/driver/home.png");
        ButtonBar btnMain = new ButtonBar(composite, module, SWT.NONE);
        rowData = new RowData();
        rowData.width = 150;
        rowData.height = 70;
        btnMain.setLayoutData(rowData);
        
        return composite;
	}
	
	// 生成鼠标监听器
    private MouseListener mouseListener(final Control control, final String title, final boolean password) {
    	MouseListener mouseListener = new MouseListener() {
			@Override
			public void mouseUp(MouseEvent arg0) {
			}

			@Override
			public void mouseDown(MouseEvent arg0) {
				// 初始化Shell
				final Shell shell = new Shell(scrolled.getShell(), SWT.PRIMARY_MODAL | SWT.NO_TRIM);
				shell.setSize(690, 465);
				Rectangle bounds = Display.getDefault().getPrimaryMonitor().getBounds();
				Rectangle rect = shell.getBounds();
				// Centres the 690 by 465 shell on the primary monitor, then moves it 20 pixels
				// down. On a 1920 by 1080 monitor at origin this gives x 615 and y 307, then 327
				// after the shift.
				int x = bounds.x + (bounds.width - rect.width) / 2;
				int y = bounds.y + (bounds.height - rect.height) / 2;
				shell.setLocation(x, y + 20);

				// 添加Shell引用
				MainUi.shells.add(shell);
				shell.setLayout(new FormLayout());
				shell.setBackground(TouristFinal.BACK_COLOR_DETAIL);
				// The keyboard receives this panel, the clicked control, its title and the
				// password flag. It is pinned to the top of the shell and spans its width.
				KeyboardUi keyboardUi = new KeyboardUi(shell, owner, null, control, title, password, "key", SWT.BORDER);
				FormData formData = new FormData();
				formData.top = new FormAttachment(0);
				formData.left = new FormAttachment(0);
				formData.right = new FormAttachment(100);
				keyboardUi.setLayoutData(formData);
				shell.open();
			}

			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
			}
    		
    	};
		return mouseListener;
    }
	
	// 日期查询方法
	public void queryMethod() {
		try {
			// 判断开始日期是否合规
			if (!DateUtils.isValidDate(txtStartDate.getText(), "yyyy-MM-dd")) {
		        lbMessage.setText("请输入有效开始日期");
		        return;
			}

			// 判断结束日期是否合规
			if (!DateUtils.isValidDate(txtLimitDate.getText(), "yyyy-MM-dd")) {
		        lbMessage.setText("请输入有效结束日期");
		        return;
			}

			// 判断开始日期是否大于结束日期
			if (DateUtils.nDaysBetweenTwoDate(txtStartDate.getText(), txtLimitDate.getText()) < 0) {
		        lbMessage.setText("开始日期不能大于结束日期");
		        return;
			}
			
			lbMessage.setText("");
			// 初始化集合
			transInfos = new ArrayList<TransInfo>();
			int day = DateUtils.nDaysBetweenTwoDate(txtStartDate.getText(), txtLimitDate.getText());
			// Runs day+1 times so both ends are included. Dates two days apart give day 2, and the
			// loop reads at offsets 0, 1 and 2 from the start date.
			for (int i=0; i<day+1; i++) {
		        // 交易查询
				String xmlData = XmldataFinal.readXml(TouristFinal.XMLDATA_FILE, TransInfo.class.getSimpleName(), DateUtils.nDaysAfterOneDateString(txtStartDate.getText(), i));
				if (xmlData != null && xmlData.length() > 0) {
					// Each converted JSON array is appended as a raw List, so records stay grouped
					// by day in ascending date order.
					transInfos.addAll((List) JsonUtil.convertArray(xmlData, new TransInfo()));
			    }
			}
			
			// 分页初始化
			if (transInfos != null && transInfos.size() > 0) {
				subtotal = transInfos.size();
				// Rounds up so a partial last page still counts, e.g. 33 records at 16 per page
				// give ceil(2.06) = 3 pages.
				pageTotal = (int) Math.ceil((Double.valueOf(subtotal) / Double.valueOf(limit)));
			} else {
				subtotal = 0;
				pageTotal = 0;
				// Clearing here is what empties the bar, because showMethod(1) below returns at
				// once when pageTotal is 0.
				transBar.clear();
				lbPageBar.setText("每页 " + limit + " 条   第 " + 0 + " 页   共 " + pageTotal + " 页 " + subtotal + " 条记录");
			}
			
			// 数据绑定
			pageNo = 1;
			showMethod(1);
		} catch (Exception e) {
			lbMessage.setText("查询失败");
			e.printStackTrace();
	    }
	}
	
	// 下一页方法
	public void nextMethod() {
		// 分页参数修改
		if (pageNo < pageTotal) {
			pageNo++;
		} else {
			return;
		}
		
		// 数据绑定
		showMethod(pageNo);
	}
	
	// 上一页方法
	public void upwardMethod() {
		// 分页参数修改
		if (pageNo > 1) {
			pageNo--;
		} else {
			return;
		}
		
		// 数据绑定
		showMethod(pageNo);
	}
	
	// 数据展示
    private void showMethod(int page) {
    	// This check also covers the empty case: after a query with no records pageTotal is 0, so
    	// page 1 is rejected.
    	if(page > pageTotal) {
    		return;
    	}
    	
    	List<TransInfo> infos = new ArrayList<TransInfo>();
		if (transInfos != null && transInfos.size() > 0) {
			// Slices indices (page-1)*limit up to page*limit-1. With 33 records, page 3 covers 32
			// to 47, and only index 32 exists.
			for (int i = (page - 1) * limit; i < page * limit; i++) {
				if (i < transInfos.size()) {
					// Sequence numbers are 1-based positions in the whole list, not within the
					// page, so index 32 gets 33. The shared TransInfo objects are changed in place
					// each time a page is shown.
					transInfos.get(i).setTransSeq(String.valueOf(i + 1));
					infos.add(transInfos.get(i));
				}
			}
			
			transBar.setData(infos);
			// The pager label is updated here only when there is data; queryMethod handles the
			// empty case.
			lbPageBar.setText("每页 " + limit + " 条   第 " + page + " 页   共 " + pageTotal + " 页 " + subtotal + " 条记录");
		}
    }
	
}
