/*
 * Builds an SWT confirmation panel for printing a liner record. It stacks a title bar, a bordered
 * grid of label/value pairs and a row of two buttons using FormLayout. The constructor lays out
 * the panel and fills the liner id, time, sale count and free count from the given LinerInfo, then
 * adds the buttons. Each button is described by a ModuleInfo whose module class names a public
 * method of this class, confirmMethod or closeMethod, to be run on the object field. Both methods
 * empty the shared MainUi.shells list and close the parent shell, and main shows the panel in a
 * standalone window.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.model.LinerInfo;
import com.elnenia.driver.model.ModuleInfo;
import com.elnenia.driver.ui.bar.ButtonBar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class PrintConfirmUi extends Composite {

	/**
	 * The shell both button methods close; it is the same shell passed to super as this
	 * composite's parent.
	 */
	private Shell parent;
	// target object for the button methods named in ModuleInfo
	private Object object = this;
	private Control control;
	private String methodName;
	private String rfidType;
	
	
	/**
	 * Value cells of the report grid, assigned only inside createReport, so they stay null until
	 * that method has run.
	 */
	private CLabel txtCarNumber,txtDriverName,txtLinerId,txtLinerTime,txtSaleNum,txtFreeNum,txtCheckNum,txtUncheckNum;
	
	/**
	 * Create the composite.
	 */
	public PrintConfirmUi(Shell parent,Object object, Control control, String methodName,LinerInfo linerInfo, int style) {
		super(parent, style);
		this.parent = parent;
		this.control = control;
		this.methodName = methodName;
		setLayout(new FormLayout());
		this.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		// INHERIT_FORCE makes child controls draw with this panel's detail background unless they
		// set their own, as the title label does.
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		
		CLabel lbTitleName = new CLabel(this, SWT.CENTER);
		lbTitleName.setText("班次打单确认");
		lbTitleName.setBackground(DriverFinal.BACK_COLOR_TITLE);
		lbTitleName.setFont(DriverFinal.KEY_FONT);
		lbTitleName.setForeground(DriverFinal.FONT_COLOR_SYS);
		FormData fd_lbTitleName = new FormData();
		fd_lbTitleName.top = new FormAttachment(0);
		fd_lbTitleName.left = new FormAttachment(0);
		// The title spans the full width, from 0 to 100 percent, at a fixed height of 70 pixels.
		fd_lbTitleName.height = 70;
		fd_lbTitleName.right = new FormAttachment(100);
		lbTitleName.setLayoutData(fd_lbTitleName);
		
		Composite composite = new Composite(this, SWT.BORDER);
		composite.setLayout(new FormLayout());
		FormData fd_composite= new FormData();
		fd_composite.top = new FormAttachment(lbTitleName, 0);
		// The -2 and +2 offsets push the bordered report composite two pixels past each side edge
		// of this panel, and its top sits directly under the title.
		fd_composite.left = new FormAttachment(0,-2);
		fd_composite.right = new FormAttachment(100,2);
		fd_composite.height = 170;
		composite.setLayoutData(fd_composite);
		
		// createReport must run before the setText calls below, because it is what assigns the txt
		// fields; calling them first would throw a NullPointerException.
		createReport(composite);
		// 班次信息取自传入的班次
		txtLinerId.setText(linerInfo.getLinerId());
		txtLinerTime.setText(linerInfo.getLinerTime());
		// The counts go through String.valueOf because CLabel.setText takes a String.
		txtSaleNum.setText(String.valueOf(linerInfo.getSaleNum()));
		txtFreeNum.setText(String.valueOf(linerInfo.getFreeNum()));

		Composite compButton = createButton();
		fd_composite= new FormData();
		// The button row sits 10 pixels below the report, with its right edge 55 pixels in from
		// the panel's right. It has no left attachment, so its width comes from its RowLayout
		// content: two 150 pixel buttons plus 10 spacing, about 310 pixels plus the layout
		// margins.
		fd_composite.top = new FormAttachment(composite, 10);
		fd_composite.right = new FormAttachment(100,-55);
		fd_composite.height = 76;
		compButton.setLayoutData(fd_composite);
		
		
	}

	/**
	 * Lays out four rows of two label/value pairs in the given composite and returns that same
	 * composite. Left-column labels align their right edge with lbCarNumber, and right-column
	 * labels with lbDriverName. Because of this, the values in each column start at the same x
	 * even though the label texts differ in length. Each value is a bordered CLabel placed 10
	 * pixels right of its label, top-aligned with it, and 180 wide.
	 */
	private Composite createReport(Composite composite) {
		
		CLabel lbCarNumber = new CLabel(composite, SWT.NONE);
		lbCarNumber.setText("车牌号码");
		lbCarNumber.setFont(DriverFinal.KEY_FONT);
		lbCarNumber.setForeground(DriverFinal.FONT_COLOR_SYS);
		FormData fd_lbCarNumber = new FormData();
		fd_lbCarNumber.top = new FormAttachment(0, 15);
		fd_lbCarNumber.left = new FormAttachment(0, 20);
		lbCarNumber.setLayoutData(fd_lbCarNumber);
		
		txtCarNumber = new CLabel(composite, SWT.BORDER);
		txtCarNumber.setFont(DriverFinal.KEY_FONT);
		txtCarNumber.setForeground(DriverFinal.FONT_COLOR_SYS);
		// The variable is reused, but each control gets a freshly built FormData, so no two
		// controls share layout data.
		fd_lbCarNumber = new FormData();
		fd_lbCarNumber.top = new FormAttachment(lbCarNumber, 0, SWT.TOP);
		fd_lbCarNumber.left = new FormAttachment(lbCarNumber, 10);
		fd_lbCarNumber.width =180;
		txtCarNumber.setLayoutData(fd_lbCarNumber);
		
		CLabel lbDriverName = new CLabel(composite, SWT.NONE);
		lbDriverName.setText("驾驶员");
		lbDriverName.setFont(DriverFinal.KEY_FONT);
		lbDriverName.setForeground(DriverFinal.FONT_COLOR_SYS);
		fd_lbCarNumber = new FormData();
		fd_lbCarNumber.top = new FormAttachment(lbCarNumber, 0, SWT.TOP);
		// The right column starts 20 pixels after the car number value cell.
		fd_lbCarNumber.left = new FormAttachment(txtCarNumber, 20);
		lbDriverName.setLayoutData(fd_lbCarNumber);
		
		txtDriverName = new CLabel(composite, SWT.BORDER);
		txtDriverName.setFont(DriverFinal.KEY_FONT);
		txtDriverName.setForeground(DriverFinal.FONT_COLOR_SYS);
		fd_lbCarNumber = new FormData();
		fd_lbCarNumber.top = new FormAttachment(lbDriverName, 0, SWT.TOP);
		fd_lbCarNumber.left = new FormAttachment(lbDriverName, 10);
		fd_lbCarNumber.width =180;
		txtDriverName.setLayoutData(fd_lbCarNumber);
		
		
		CLabel lbLinerId = new CLabel(composite, SWT.NONE);
		lbLinerId.setText("班次号");
		lbLinerId.setFont(DriverFinal.KEY_FONT);
		lbLinerId.setForeground(DriverFinal.FONT_COLOR_SYS);
		fd_lbCarNumber = new FormData();
		// Each new row hangs 10 pixels below the previous left-column label, for example the liner
		// row under lbCarNumber and the sale row under lbLinerId.
		fd_lbCarNumber.top = new FormAttachment(lbCarNumber, 10);
		fd_lbCarNumber.right = new FormAttachment(lbCarNumber, 0, SWT.RIGHT);
		lbLinerId.setLayoutData(fd_lbCarNumber);
		
		txtLinerId = new CLabel(composite, SWT.BORDER);
		txtLinerId.setFont(DriverFinal.KEY_FONT);
		txtLinerId.setForeground(DriverFinal.FONT_COLOR_SYS);
		fd_lbCarNumber = new FormData();
		fd_lbCarNumber.top = new FormAttachment(lbLinerId, 0, SWT.TOP);
		fd_lbCarNumber.left = new FormAttachment(lbLinerId, 10);
		fd_lbCarNumber.width =180;
		txtLinerId.setLayoutData(fd_lbCarNumber);
		
		CLabel lbLinerTime = new CLabel(composite, SWT.NONE);
		lbLinerTime.setText("时间");
		lbLinerTime.setFont(DriverFinal.KEY_FONT);
		lbLinerTime.setForeground(DriverFinal.FONT_COLOR_SYS);
		fd_lbCarNumber = new FormData();
		fd_lbCarNumber.top = new FormAttachment(lbCarNumber, 10);
		// Right-aligning with lbDriverName puts txtLinerTime at the same x as txtDriverName, 10
		// pixels past that shared right edge.
		fd_lbCarNumber.right = new FormAttachment(lbDriverName, 0, SWT.RIGHT);
		lbLinerTime.setLayoutData(fd_lbCarNumber);
		
		txtLinerTime = new CLabel(composite, SWT.BORDER);
		txtLinerTime.setFont(DriverFinal.KEY_FONT);
		txtLinerTime.setForeground(DriverFinal.FONT_COLOR_SYS);
		fd_lbCarNumber = new FormData();
		fd_lbCarNumber.top = new FormAttachment(lbLinerTime, 0, SWT.TOP);
		fd_lbCarNumber.left = new FormAttachment(lbLinerTime, 10);
		fd_lbCarNumber.width =180;
		txtLinerTime.setLayoutData(fd_lbCarNumber);
		
		CLabel lbSaleNum = new CLabel(composite, SWT.NONE);
		lbSaleNum.setText("售票数量");
		lbSaleNum.setFont(DriverFinal.KEY_FONT);
		lbSaleNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		fd_lbCarNumber = new FormData();
		fd_lbCarNumber.top = new FormAttachment(lbLinerId, 10);
		fd_lbCarNumber.right = new FormAttachment(lbCarNumber, 0, SWT.RIGHT);
		lbSaleNum.setLayoutData(fd_lbCarNumber);
		
		txtSaleNum = new CLabel(composite, SWT.BORDER);
		txtSaleNum.setFont(DriverFinal.KEY_FONT);
		txtSaleNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		fd_lbCarNumber = new FormData();
		fd_lbCarNumber.top = new FormAttachment(lbSaleNum, 0, SWT.TOP);
		fd_lbCarNumber.left = new FormAttachment(lbSaleNum, 10);
		fd_lbCarNumber.width =180;
		txtSaleNum.setLayoutData(fd_lbCarNumber);
		
		CLabel lbFreeNum = new CLabel(composite, SWT.NONE);
		lbFreeNum.setText("免票数");
		lbFreeNum.setFont(DriverFinal.KEY_FONT);
		lbFreeNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		fd_lbCarNumber = new FormData();
		// The right-column label copies the top of its row's left label, so both cells of a row
		// share one vertical position.
		fd_lbCarNumber.top = new FormAttachment(lbSaleNum, 0, SWT.TOP);
		fd_lbCarNumber.right = new FormAttachment(lbDriverName, 0, SWT.RIGHT);
		lbFreeNum.setLayoutData(fd_lbCarNumber);
		
		txtFreeNum = new CLabel(composite, SWT.BORDER);
		txtFreeNum.setFont(DriverFinal.KEY_FONT);
		txtFreeNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		fd_lbCarNumber = new FormData();
		fd_lbCarNumber.top = new FormAttachment(lbFreeNum, 0, SWT.TOP);
		fd_lbCarNumber.left = new FormAttachment(lbFreeNum, 10);
		fd_lbCarNumber.width =180;
		txtFreeNum.setLayoutData(fd_lbCarNumber);
		
		CLabel lbCheckNum = new CLabel(composite, SWT.NONE);
		lbCheckNum.setText("检票数");
		lbCheckNum.setFont(DriverFinal.KEY_FONT);
		lbCheckNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		fd_lbCarNumber = new FormData();
		fd_lbCarNumber.top = new FormAttachment(lbSaleNum, 10);
		fd_lbCarNumber.right = new FormAttachment(lbCarNumber, 0, SWT.RIGHT);
		lbCheckNum.setLayoutData(fd_lbCarNumber);
		
		txtCheckNum = new CLabel(composite, SWT.BORDER);
		txtCheckNum.setFont(DriverFinal.KEY_FONT);
		txtCheckNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		fd_lbCarNumber = new FormData();
		fd_lbCarNumber.top = new FormAttachment(lbCheckNum, 0, SWT.TOP);
		fd_lbCarNumber.left = new FormAttachment(lbCheckNum, 10);
		fd_lbCarNumber.width =180;
		txtCheckNum.setLayoutData(fd_lbCarNumber);
		
		CLabel lbUncheckNum = new CLabel(composite, SWT.NONE);
		lbUncheckNum.setText("未检数");
		lbUncheckNum.setFont(DriverFinal.KEY_FONT);
		lbUncheckNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		fd_lbCarNumber = new FormData();
		fd_lbCarNumber.top = new FormAttachment(lbCheckNum, 0, SWT.TOP);
		fd_lbCarNumber.right = new FormAttachment(lbDriverName, 0, SWT.RIGHT);
		lbUncheckNum.setLayoutData(fd_lbCarNumber);
		
		txtUncheckNum = new CLabel(composite, SWT.BORDER);
		txtUncheckNum.setFont(DriverFinal.KEY_FONT);
		txtUncheckNum.setForeground(DriverFinal.FONT_COLOR_SYS);
		fd_lbCarNumber = new FormData();
		fd_lbCarNumber.top = new FormAttachment(lbUncheckNum, 0, SWT.TOP);
		fd_lbCarNumber.left = new FormAttachment(lbUncheckNum, 10);
		fd_lbCarNumber.width =180;
		txtUncheckNum.setLayoutData(fd_lbCarNumber);
		
		// The caller ignores this return value; the grid is used through the txt fields instead.
		return composite;
	}

	/**
	 * Builds a horizontal row of two ButtonBar controls, confirm then close, each 150 wide with 10
	 * pixels between them. It returns the row so the constructor can attach it below the report.
	 */
	private Composite createButton() {
		Composite composite = new Composite(this, SWT.NONE);
		RowLayout rowLayout = new RowLayout();
		rowLayout.spacing=10;
		composite.setLayout(rowLayout);
		//确认按钮
		ModuleInfo module = new ModuleInfo();
		module.setRightName("确认");
		module.setModuleType("button");
		// The module class carries the name of the method to call on object, so it must stay equal
		// to confirmMethod below if either is renamed.
		module.setModuleClass("confirmMethod");
		// object is initialized to this panel, so the named method is looked up on this instance.
		module.setObject(object);
		module.setModuleIcon("images/driver/confirm.png");
		ButtonBar btnConfirm = new ButtonBar(composite, module, SWT.NONE);
		RowData rowData = new RowData();
		rowData.width = 150;
		btnConfirm.setLayoutData(rowData);
		//关闭按钮
		module = new ModuleInfo();
		module.setRightName("关闭");
		module.setModuleType("button");
		// Must match the closeMethod name below for the same reason as the confirm button.
		module.setModuleClass("closeMethod");
		module.setObject(object);
		module.setModuleIcon("images/driver/close.png");
		ButtonBar btnClose = new ButtonBar(composite, module, SWT.NONE);
		rowData = new RowData();
		rowData.width = 150;
		btnClose.setLayoutData(rowData);
		return composite;
	}

	/**
	 * Empties MainUi.shells, then closes the parent shell; the null and size check skips a missing
	 * or empty list.
	 */
	public void confirmMethod() {
		if (MainUi.shells != null && MainUi.shells.size() > 0) {
			// Removing from the last index down keeps every index valid; with three entries the
			// calls remove 2, then 1, then 0.
			for (int j = MainUi.shells.size() - 1; j >= 0; j--) {
				MainUi.shells.remove(j);
			}
		}
		// Runs only after the list is cleared, so MainUi.shells is already empty when the parent
		// shell closes.
		parent.close();
	}
	
	/**
	 * Performs the same steps as confirmMethod: it clears MainUi.shells and closes the parent
	 * shell.
	 */
	public void closeMethod() {
		if (MainUi.shells != null && MainUi.shells.size() > 0) {
			for (int j = MainUi.shells.size() - 1; j >= 0; j--) {
				MainUi.shells.remove(j);
			}
		}
		parent.close();
	}
	
	/**
	 * Opens the panel alone in a 725 by 545 shell with a default LinerInfo, then runs the SWT
	 * event loop until the shell is disposed, which closing it through either button brings about.
	 */
	public static void main(String[] args) {
		Display display = Display.getDefault();
		Shell shell = new Shell();
		shell.setSize(725, 545);
		shell.setText("SWT Application");
		shell.setLayout(new FormLayout());
		shell.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		
		// Null object and control are passed here; the buttons still target the panel itself
		// through the object field.
		PrintConfirmUi confirmUi = new PrintConfirmUi(shell,null,null,"打印确认",new LinerInfo(), SWT.NONE);
		FormData fd_composite = new FormData();
		fd_composite.top = new FormAttachment(0);
		fd_composite.left = new FormAttachment(0);
		fd_composite.right = new FormAttachment(100);
		confirmUi.setLayoutData(fd_composite);
		shell.open();
		shell.layout();
		while (!shell.isDisposed()) {
			// readAndDispatch returns false when no event is pending, and sleep then blocks until
			// the next one arrives.
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}
}
