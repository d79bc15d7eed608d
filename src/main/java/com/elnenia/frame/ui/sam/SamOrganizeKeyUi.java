/*
 * Shows a small dialog for editing an organization's registration: a read-only keygen code with a
 * Generate button and an editable registration code. The caller passes the GridView and an
 * operation type, and only the type "修改" makes initData copy the selected row into the fields and
 * lets the save paths run. Both the Generate button and the confirm button build the entity
 * through validData and persist it with ImpSamOrganize.update. Only confirm also rewrites the grid
 * row at the selected index and closes the dialog. createDialogArea must create both text fields
 * before it calls initData, which fills them.
 */
package com.elnenia.frame.ui.sam;

import com.elnenia.basic.CallMethod;
import com.elnenia.basic.CommFinal;
import com.elnenia.basic.StyleFinal;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.action.sam.ISamOrganize;
import com.elnenia.frame.action.sam.impl.ImpSamOrganize;
import com.elnenia.frame.model.SamOrganize;
import com.elnenia.util.DateUtils;
import com.elnenia.util.RandomMac;
import com.elnenia.util.SWTResourceManager;
import com.elnenia.util.log4j.LogUtil;
import com.elnenia.widget.KLabel;
import com.elnenia.widget.grid.GridView;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 注册设置
 * 
 */
public class SamOrganizeKeyUi extends Dialog {

	/**
	 * Only compared with "修改": that value turns on loading the selected row and both update paths,
	 * while any other value leaves the fields empty and saves nothing.
	 */
	private String operType;
	
	// 实体相关
	private GridView gridView;

	/**
	 * Created with SWT.READ_ONLY, so it is filled only from the selected row or by the Generate
	 * button.
	 */
	private Text txtKeygen;

	private Text txtOrganizeKey;

	/**
	 * gridView supplies the row to edit through getSelection and receives the updated entity on
	 * confirm.
	 */
	protected SamOrganizeKeyUi(Shell parentShell, GridView gridView,
			String operType) {		
		super(parentShell);
		this.gridView = gridView;
		this.operType = operType;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setBackgroundMode(SWT.INHERIT_DEFAULT);
		shell.setBackground(StyleFinal.DIALOG_BACK_GROUND);
		shell.setText("注册设置");
	}

	@Override
	protected Point getInitialLocation(Point initialSize) {
		// Centers the dialog on the default display; on a 1920x1080 client area the 350x175 size
		// gives (785, 452), with integer division dropping the half pixel.
		Rectangle screenSize = Display.getDefault().getClientArea();
		return new Point((screenSize.width - initialSize.x) / 2,
				(screenSize.height - initialSize.y) / 2);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(350, 175);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Confirm uses id 1 and cancel id 0; buttonPressed dispatches on these same numbers, so
		// both places must change together.
		GridData btnData = new GridData(StyleFinal.DIALOGBAR_ALIGNMENT);
		parent.setLayoutData(btnData);
		// 创建一个确定按钮
		Button confirm = createButton(parent, 1, "确定(&O)",
				false);
		confirm.setFont(StyleFinal.SYS_FONT);
		// 创建一个取消按钮
		Button cancel = createButton(parent, 0, "取消(&C)",
				false);
		cancel.setFont(StyleFinal.SYS_FONT);
		if (StyleFinal.BTN_SHOWIMAGE) {
			confirm.setImage(SWTResourceManager.getImage("images/pop_ok.gif"));
			cancel.setImage(SWTResourceManager.getImage("images/pop_cancel.gif"));
		}
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite compMain = (Composite) super.createDialogArea(parent);
		compMain.setLayout(new FormLayout());

		CallMethod callMethod = new CallMethod();

		Group groupMain = new Group(compMain, SWT.NONE);

		groupMain.setText("注册信息");
		groupMain.setFont(StyleFinal.SYS_FONT);
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.verticalSpacing = 7;
		groupMain.setLayout(gridLayout);		
		
		// 表单样式
		FormData data = new FormData();
		data.top = new FormAttachment(0, 5);
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100, -5);
		data.bottom = new FormAttachment(100);
		groupMain.setLayoutData(data);

		// 注册机
		KLabel lbKeygen = new KLabel(groupMain, SWT.RIGHT);
		lbKeygen.setFont(StyleFinal.SYS_FONT);
		lbKeygen.setText("注册机:");
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_END);
		lbKeygen.setLayoutData(gridData);
		
		// 注册机区域
		Composite compKeygen = new Composite(groupMain, SWT.NONE);
		compKeygen.setLayout(new FormLayout());
		
		gridData = new GridData(GridData.FILL_HORIZONTAL);
		compKeygen.setLayoutData(gridData);
		
		// 注册机码
		txtKeygen = new Text(compKeygen, SWT.BORDER | SWT.READ_ONLY);
		txtKeygen.setFont(StyleFinal.SYS_FONT);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 2);
		formData.left = new FormAttachment(0);
		// Leaves 80 pixels at the right edge; the Generate button attaches 5 pixels after this
		// text and stretches to the edge, so it gets the remaining 75.
		formData.right = new FormAttachment(100, -80);
		formData.height = 16;
		txtKeygen.setLayoutData(formData);
		
		// 生成按钮
		Button btnGenerate = new Button(compKeygen, SWT.NONE);
		btnGenerate.setText("生成(&G)");
		btnGenerate.setFont(StyleFinal.SYS_FONT);
		
		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(txtKeygen,5);
		formData.right = new FormAttachment(100);
		formData.bottom = new FormAttachment(100);
		btnGenerate.setLayoutData(formData);
		
		btnGenerate.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent arg0) {
				// 生成随机注册机码，修改时直接保存
				try {
					// An empty string is passed as the format argument; the result replaces
					// whatever keygen was shown.
					String mac = RandomMac.getMacAddrWithFormat("");
					txtKeygen.setText(mac);
					
					SamOrganize organize = validData();
					if(organize != null){
						ISamOrganize iSamOrganize = new ImpSamOrganize();
						// In edit mode the new code is saved at once, but the grid row keeps its
						// old values until confirm calls updateRow.
						if("修改".equals(operType)){
							iSamOrganize.update(organize, CommFinal.initConfig());
						}
					}
					
				} catch (UserBusinessException e) {					
					// Business errors from the update are logged and the generated code stays in
					// the field.
					LogUtil.operLog(e, "E", true, true);
				}
							
			}
		});
		
		// 注册码
		KLabel lbOrganizeKey = new KLabel(groupMain, SWT.RIGHT);
		lbOrganizeKey.setFont(StyleFinal.SYS_FONT);
		lbOrganizeKey.setText("注册码:");
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_END | GridData.HORIZONTAL_ALIGN_FILL);
		lbOrganizeKey.setLayoutData(gridData);

		// 注册码
		txtOrganizeKey = new Text(groupMain, SWT.BORDER);		
		txtOrganizeKey.setFont(StyleFinal.SYS_FONT);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.heightHint = 16;
		txtOrganizeKey.setLayoutData(gridData);		
		
		// 初始化
		initData();
		// 事件
		txtKeygen.forceFocus();
		// initData has already run, so selectAll highlights any keygen loaded from the selected
		// row.
		txtKeygen.selectAll();		
		callMethod.bindEnterEvent(this, txtKeygen, txtOrganizeKey, "");
		callMethod.bindEnterEvent(this, txtOrganizeKey, null, "");
		return compMain;
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		// A selected row whose organizeSeq is the empty string is skipped, leaving both fields
		// blank.
		if("修改".equals(operType)){
			SamOrganize samOrganize = (SamOrganize) gridView.getSelection();
			
			if (samOrganize != null && !("".equals(samOrganize.getOrganizeSeq()))) {
				
				txtKeygen.setText(samOrganize.getKeygen());
				
				txtOrganizeKey.setText(samOrganize.getOrganizeKey());
			}
		}			
	}

	protected void buttonPressed(int buttonId) {
		try {
			// In edit mode this saves, writes the entity back into the grid at the selected index
			// and closes; the close is skipped if update or updateRow throws.
			if (1 == buttonId) {
				SamOrganize organize = validData();
				if(organize != null){
					ISamOrganize iSamOrganize = new ImpSamOrganize();
					if("修改".equals(operType)){
						iSamOrganize.update(organize, CommFinal.initConfig());
						gridView.updateRow(gridView.getSelectionIndex(), organize);
						close();
					}
				}
				
			} else if (buttonId == 0) {// 如果是取消
				close();
			}
		} catch (Exception e) {
			// Any exception is logged and close is not reached, so the dialog remains open with
			// its input intact.
			LogUtil.operLog(e, "E", true, true);
		}
	}
	
	private SamOrganize validData(){
		// The timestamp is taken once per call and stored as the entity's update time.
		String currTime = DateUtils.getNow(DateUtils.FORMAT_LONG);
		//创建一个新注册对象
		SamOrganize samOrganize = new SamOrganize(); 
		
		// In edit mode the fields are set on the object returned by getSelection instead of on the
		// fresh SamOrganize.
		if("修改".equals(operType)){
			// 修改时取选中的实体
			samOrganize = (SamOrganize) gridView.getSelection(); 
		}
				
		samOrganize.setUpdateTime(currTime);

		samOrganize.setKeygen(txtKeygen.getText());
		samOrganize.setOrganizeKey(txtOrganizeKey.getText());
		return samOrganize;
	}	
}
