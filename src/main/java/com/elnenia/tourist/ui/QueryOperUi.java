/*
 * Builds an SWT panel that queries operation log records over a date range and shows them a page
 * at a time. The start and end date fields open a modal on-screen keyboard when pressed.
 * queryMethod reads one JSON block per day from the XML data file, merges them into operInfos and
 * shows page 1. nextMethod and upwardMethod move pageNo within 1..pageTotal. The query and paging
 * buttons are described by ModuleInfo entries whose module class is the name of one of those
 * public methods and whose object is this panel. Paging does nothing until a query has found
 * records, because pageTotal starts at 0.
 */
package com.elnenia.tourist.ui;

import com.service.comm.JsonUtil;
import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.basic.XmldataFinal;
import com.elnenia.tourist.model.ModuleInfo;
import com.elnenia.tourist.model.OperInfo;
import com.elnenia.tourist.ui.bar.ButtonBar;
import com.elnenia.tourist.ui.bar.KeyboardUi;
import com.elnenia.tourist.ui.bar.OperBar;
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
 * 操作日志查询
 * 
 */
public class QueryOperUi extends Composite {

	/**
	 * Holds this panel so the anonymous mouse listener and the ModuleInfo entries can refer to it.
	 */
	private Object object;
	private ScrolledComposite scrolled;

	private CLabel lbMessage;

	private Text txtStartDate;
	private Text txtLimitDate;

	private OperBar operBar;

	private CLabel lbPageBar;

	/**
	 * Every record read by the last query, across all days; showMethod takes its page slices from
	 * this list.
	 */
	private List<OperInfo> operInfos;

	/**
	 * Rows per page; pageNo is 1-based, and pageTotal and subtotal stay 0 until a query returns
	 * records.
	 */
	private int limit = 16;
	private int pageNo = 1;
	private int pageTotal = 0;
	private int subtotal = 0;

	/**
	 * 创建操作日志查询窗口
	 * 
	 * @param scrolled
	 * @param style
	 */
	public QueryOperUi(ScrolledComposite scrolled, int style) {
		super(scrolled, style);
		this.scrolled = scrolled;
		object = this;
		setBackgroundMode(SWT.INHERIT_FORCE);
		setBackground(TouristFinal.BACK_COLOR_DETAIL);
		setLayout(new FormLayout());

		// 顶部label 显示提示信息
		lbMessage = new CLabel(this, style);
		lbMessage.setFont(TouristFinal.FORM_FONT);
		lbMessage.setForeground(TouristFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 50);
		formData.top = new FormAttachment(0);
		formData.height = 50;
		formData.right = new FormAttachment(100);
		lbMessage.setLayoutData(formData);

		// 创建操作框
		Composite compOper = createOper();
		compOper.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage, 0);
		formData.left = new FormAttachment(0);
		// Stops the operation area 69 pixels above the bottom, leaving a strip for the button row
		// attached below it.
		formData.bottom = new FormAttachment(100, -69);
		formData.right = new FormAttachment(100);
		compOper.setLayoutData(formData);

		// 创建按钮
		Composite compButton = createButton();
		formData = new FormData();
		formData.top = new FormAttachment(compOper, 0);
		formData.bottom = new FormAttachment(100);
		formData.right = new FormAttachment(100, -35);
		compButton.setLayoutData(formData);

	}

	/**
	 * 创建操作框
	 */
	private Composite createOper() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());

		CLabel lbLabel = new CLabel(composite, SWT.NONE);
		lbLabel.setText("操作信息");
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
		// Defaults to today's date in DateUtils' short format; queryMethod later requires it to
		// parse as yyyy-MM-dd.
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
		lbLimitDate.setFont( TouristFinal.FORM_FONT );
		lbLimitDate.setForeground( TouristFinal.FONT_COLOR_SYS );
		lbLimitDate.setText( "结束日期" );
		formData = new FormData();
		formData.top = new FormAttachment( lbStartDate, 0, SWT.TOP );
		formData.left = new FormAttachment( txtStartDate, 20 );
		lbLimitDate.setLayoutData( formData );

		// Read-only, so it cannot be typed into directly; its mouse-down listener opens the
		// keyboard dialog instead.
		txtLimitDate = new Text( composite, SWT.BORDER | SWT.READ_ONLY );
		txtLimitDate.setText( DateUtils.getNow(DateUtils.FORMAT_SHORT) );
		txtLimitDate.setFont( TouristFinal.FORM_FONT );
		txtLimitDate.setBackground( TouristFinal.BACK_COLOR_EDIT );
		txtLimitDate.setForeground( TouristFinal.FONT_COLOR_SYS );
		formData = new FormData();
		formData.top = new FormAttachment(lbLimitDate, 0, SWT.TOP);
		formData.left = new FormAttachment(lbLimitDate, 10);
		formData.width = 180;
		txtLimitDate.setLayoutData(formData);

		lbPageBar = new CLabel(composite, SWT.RIGHT);
		// Shows page 0 until the first successful query replaces this text.
		lbPageBar.setText( "每页 " + limit + " 条   第 " + 0 + " 页   共 " + pageTotal + " 页 " + subtotal + " 条记录" );
		lbPageBar.setFont( TouristFinal.FORM_FONT );
		lbPageBar.setForeground( TouristFinal.FONT_COLOR_SYS );
		formData = new FormData();
		formData.left = new FormAttachment(txtLimitDate, 20);
		formData.top = new FormAttachment(lbLimitDate, 0, SWT.TOP);
		formData.right = new FormAttachment(100, -20);
		lbPageBar.setLayoutData(formData);

		Composite groupOper = new Composite(composite, SWT.BORDER);
		groupOper.setLayout(new FillLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbStartDate, 10);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		groupOper.setLayoutData(formData);
		// The FillLayout of the bordered composite makes the OperBar fill the whole table area
		// below the date row.
		operBar = new OperBar(groupOper, null, SWT.NONE);

		// Both date fields use a non-password keyboard and pass their own label text as the dialog
		// title.
		txtStartDate.addMouseListener(mouseListener(txtStartDate, "开始日期", false));
		txtLimitDate.addMouseListener(mouseListener(txtLimitDate, "结束日期", false));

		return composite;
	}

	/**
	 * 按钮
	 */
	private Composite createButton() {
		Composite composite = new Composite(this, SWT.NULL);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing = 10;
		composite.setLayout(rowLayout);

		// 确定按钮
		ModuleInfo module = new ModuleInfo();
		module.setModuleName("日志查询");
		module.setRightName("查询");
		module.setModuleType("button");
		module.setModuleClass("queryMethod");
		// The paging buttons below use the same pattern: a button-type module naming a method on
		// this panel.
		module.setObject(object);
		module.setModuleIcon("images/tourist/query.png");
		ButtonBar btnConfirm = new ButtonBar(composite, module, SWT.NONE);
		RowData rowData = new RowData();
		rowData.width = 150;
		rowData.height = 70;
		btnConfirm.setLayoutData(rowData);

		// 上一页
		module = new ModuleInfo();
		module.setModuleName("日志查询");
		module.setRightName("上页");
		module.setModuleType("button");
		module.setModuleClass("upwardMethod");
		module.setObject(object);
		module.setModuleIcon("images/driver/upward.png");
		ButtonBar btnUpward = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 150;
		rowData.height = 70;
		btnUpward.setLayoutData(rowData);

		// 下一页
		module = new ModuleInfo();
		module.setModuleName("日志查询");
		module.setRightName("下页");
		module.setModuleType("button");
		module.setModuleClass("nextMethod");
		module.setObject(object);
		module.setModuleIcon("images/driver/next.png");
		ButtonBar btnNext = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 150;
		rowData.height = 70;
		btnNext.setLayoutData(rowData);

		// 返回按钮
		module = new ModuleInfo();
		// Back and home carry no object or module type; their module class is a fully qualified UI
		// class name rather than a method name.
		module.setModuleName("操作日志");
		module.setRightName("返回");
		module.setModuleClass("com.elnenia.tourist.ui.ManageRightUi");
		module.setModuleIcon("images/tourist/back.png");
		ButtonBar btnBack = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 150;
		rowData.height = 70;
		btnBack.setLayoutData(rowData);

		// 主页按钮
		module = new ModuleInfo();
		module.setModuleName("操作日志");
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

	/**
	 * 鼠标事件，点击时弹出输入键盘
	 * 
	 * @param control
	 * @param title
	 * @param password
	 * @return
	 */
	private MouseListener mouseListener(final Control control, final String title, final boolean password) {
		MouseListener mouseListener = new MouseListener() {

			@Override
			public void mouseUp(MouseEvent e) {
			}

			@Override
			public void mouseDown(MouseEvent e) {
				// Each press creates a new modal, borderless shell sized 690x465 and adds it to
				// MainUi.shells.
				Shell shell = new Shell(scrolled.getShell(), SWT.PRIMARY_MODAL | SWT.NO_TRIM);
				shell.setSize(690, 465);

				Rectangle screenSize = Display.getDefault().getPrimaryMonitor().getBounds();
				Rectangle dialogSize = shell.getBounds();
				// Centres the shell on the primary monitor and then drops it 20 pixels. On a
				// 1920x1080 monitor at the origin, x = (1920-690)/2 = 615 and y = (1080-465)/2 =
				// 307, so the shell is placed at (615, 327).
				int x = screenSize.x + (screenSize.width - dialogSize.width) / 2;
				int y = screenSize.y + (screenSize.height - dialogSize.height) / 2;
				shell.setLocation(x, y + 20);
				MainUi.shells.add(shell);

				shell.setLayout(new FormLayout());
				shell.setBackground(TouristFinal.BACK_COLOR_DETAIL);

				// The keyboard receives the date field it was opened for, together with its title.
				KeyboardUi keyboardUi = new KeyboardUi(shell, object, null, control, title, password, "key", SWT.BORDER);
				FormData formData = new FormData();
				formData.top = new FormAttachment(0);
				formData.left = new FormAttachment(0);
				formData.right = new FormAttachment(100);
				keyboardUi.setLayoutData(formData);

				shell.open();
			}

			@Override
			public void mouseDoubleClick(MouseEvent e) {
			}
		};
		return mouseListener;
	}

	/**
	 * 查询
	 */
	public void queryMethod() {
		try {

			// Checks run in order (start date, end date, then their order), and each failure shows
			// a message and returns before any state changes.
			if (!(DateUtils.isValidDate(txtStartDate.getText(), "yyyy-MM-dd"))) {
				lbMessage.setText("请输入有效开始日期");
				return;
			}
			if (!(DateUtils.isValidDate(txtLimitDate.getText(), "yyyy-MM-dd"))) {
				lbMessage.setText("请输入有效结束日期");
				return;
			}

			// A negative day count means the start date falls after the end date.
			if (DateUtils.nDaysBetweenTwoDate(txtStartDate.getText(), txtLimitDate.getText()) < 0) {
				lbMessage.setText("开始日期不能大于结束日期");
				return;
			}

			lbMessage.setText("");
			// Discards the previous query's records before reading new ones.
			operInfos = new ArrayList<OperInfo>();

			int day = DateUtils.nDaysBetweenTwoDate(txtStartDate.getText(), txtLimitDate.getText());

			// 按天读取日志数据
			for (int i = 0; i < day + 1; i++) {
				String json = XmldataFinal.readXml(TouristFinal.XMLDATA_FILE, OperInfo.class.getSimpleName(), DateUtils.nDaysAfterOneDateString(txtStartDate.getText(), i));

				if (json != null && json.length() > 0) {
					// Each non-empty per-day JSON array is converted to OperInfo objects and
					// appended, so records keep day order.
					operInfos.addAll((List) JsonUtil.convertArray(json, new OperInfo()));
				}
			}

			// operInfos was just assigned, so this test depends only on whether any record was
			// found.
			if (operInfos != null && operInfos.size() > 0) {
				subtotal = operInfos.size();

				// Rounds up so a partial last page counts. For example, 33 records at 16 per page
				// give ceil(2.06) = 3 pages.
				pageTotal = (int) Math.ceil(Double.valueOf(subtotal) / Double.valueOf(limit));
			} else {
				subtotal = 0;
				pageTotal = 0;
				// With no records the table is cleared and the label is reset here, because the
				// showMethod(1) call below returns at once when pageTotal is 0.
				operBar.clear();
				lbPageBar.setText("每页 " + limit + " 条   第 " + 0 + " 页   共 " + pageTotal + " 页 " + subtotal + " 条记录");
			}

			// Every new query restarts at the first page.
			pageNo = 1;
			showMethod(1);
		} catch (Exception e) {
			// Any failure while parsing or reading leaves only this message, and the paging fields
			// keep their earlier values.
			lbMessage.setText("查询失败");
			e.printStackTrace();
		}
	}

	/**
	 * 下一页
	 */
	public void nextMethod() {
		// With pageTotal 0, or already on the last page, the press is ignored.
		if (pageNo < pageTotal) {
			pageNo++;
			showMethod(pageNo);
		}
	}

	/**
	 * 上一页
	 */
	public void upwardMethod() {
		if (pageNo > 1) {
			pageNo--;
			showMethod(pageNo);
		}
	}

	/**
	 * 显示数据
	 * @param page
	 */
	private void showMethod(int page) {

		// Guards against pages beyond the last one, including every page when no records exist.
		if (page > pageTotal) {
			return;
		}

		List<OperInfo> tempOperInfos = new ArrayList<OperInfo>();

		if (operInfos != null && operInfos.size() > 0) {

			// Takes indices (page-1)*limit through page*limit-1 and skips any past the end of the
			// list. For example, page 3 of 33 records covers indices 32..47, so only index 32 is
			// shown.
			for (int i = ((page - 1) * limit); i < page * limit; i++) {
				if (i < operInfos.size()) {
					// Writes a 1-based running number into each shown record, so numbering
					// continues across pages (for example, 17 to 32 on page 2).
					operInfos.get(i).setOperSeq(String.valueOf(i+1));
					tempOperInfos.add(operInfos.get(i));
				}

			}

			operBar.setData(tempOperInfos);

			// Updated only when rows exist; the empty case has its label set in queryMethod.
			lbPageBar.setText("每页 " + limit + " 条   第 " + page + " 页   共 " + pageTotal + " 页 " + subtotal + " 条记录");
		}
	}
}
