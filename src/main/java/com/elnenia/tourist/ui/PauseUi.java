/*
 * Shows a full-page pause notice with a password field that resumes the desktop when the right
 * password is entered. The constructor lays out a message label and a pause panel holding a large
 * caption and the field. Pressing the field opens an on-screen keyboard shell that receives this
 * instance and the method name "usingMethod". usingMethod compares the field with
 * TouristFinal.PASSWORD and either swaps the shared scrolled content for a new DesktopUi or
 * empties the field.
 */
package com.elnenia.tourist.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.ui.bar.KeyboardUi;
import com.elnenia.util.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 暂停窗体
 *
 */
public class PauseUi extends Composite {
	// 程序当前实例
	private Object object = this;
	// 提示信息
	private CLabel lbMessage;
	// 启用密码
	private Text txtPassword;
	/**
	 * The scrolled argument is used only as the parent; the keyboard shell later uses
	 * MainUi.scrolled instead.
	 */
	public PauseUi(ScrolledComposite scrolled,int style) {
		super(scrolled, style);
		this.setBackgroundMode(SWT.INHERIT_FORCE);
		// Colors and fonts come from DriverFinal, unlike ManageUi.
		this.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		this.setLayout(new FormLayout());
		// 信息栏
		lbMessage = new CLabel(this,style);
		lbMessage.setFont(DriverFinal.FORM_FONT);
		lbMessage.setForeground(DriverFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		formData.left = new FormAttachment(0,50);
		formData.top = new FormAttachment(0);
		formData.height = 50;
		formData.right = new FormAttachment(100);
		lbMessage.setLayoutData(formData);
		// 暂停界面
		Composite compPause = createPause();
		compPause.setLayout(new FormLayout());
		// With no button strip, the pause panel runs from under the message label to the bottom
		// edge.
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage,0);
		formData.left = new FormAttachment(0);
		formData.bottom = new FormAttachment(100);
		formData.right = new FormAttachment(100);
		compPause.setLayoutData(formData);
	}

	// 创建暂停界面
	private Composite createPause() {
		Composite composite = new Composite(this,SWT.NONE);
		composite.setLayout(new FormLayout());
		Composite groupPause = new Composite(composite,SWT.BORDER);
		groupPause.setLayout(new FormLayout());
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0,10);
		formData.right = new FormAttachment(100,-10);
		formData.bottom = new FormAttachment(100,-10);
		groupPause.setLayoutData(formData);
		// ======================================= 暂停提示
		CLabel lbText = new CLabel(groupPause,SWT.CENTER);
		lbText.setText("暂停使用");
		// A 100-point bold font from the resource manager; the caption is centred across the full
		// panel width, 20% down.
		Font font = SWTResourceManager.getFont("宋体", 100, SWT.BOLD);
		lbText.setFont(font);
		lbText.setForeground(DriverFinal.FONT_COLOR_SYS);
		FormData data = new FormData();
		data.top = new FormAttachment(20);
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		lbText.setLayoutData(data);
		// ============================================ 输入登录密码
		// 登录密码
		txtPassword = new Text(groupPause, SWT.BORDER
				| SWT.PASSWORD);
		txtPassword.setMessage("点击启用");
		txtPassword.setFont(DriverFinal.GRID_FONT);
		txtPassword.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbText,120);
		// Centred horizontally: the left edge is 100 px left of the middle and the width is 200,
		// so on a 1000 px panel the field spans 400 to 600; it sits 120 px below the caption.
		data.left = new FormAttachment(50,-100);
		data.width = 200;
		txtPassword.setLayoutData(data);
		txtPassword.addMouseListener(new MouseListener() {
			public void mouseUp(MouseEvent event) {
			}
			public void mouseDown(MouseEvent event) {
				operKeyboard(txtPassword, "登录启用", true);
			}
			public void mouseDoubleClick(MouseEvent event) {
			}
		});
		return composite;
	}

	// 打开键盘
	private void operKeyboard(final Control control,String title,boolean password) {
		// Parented on the shell of the shared MainUi.scrolled; sized, centred and registered in
		// MainUi.shells in the same way as in ManageUi.
		Shell shell = new Shell(MainUi.scrolled.getShell(),SWT.PRIMARY_MODAL | SWT.NO_TRIM);
		shell.setSize(689+1, 464+1);
		Rectangle bounds = Display.getDefault().getPrimaryMonitor().getBounds();
		Rectangle rect = shell.getBounds();
		int x = bounds.x + (bounds.width - rect.width) / 2;
		int y = bounds.y + (bounds.height - rect.height) / 2;
		shell.setLocation(x, y + 20);
		MainUi.shells.add(shell);
		shell.setLayout(new FormLayout());
	    shell.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		// The target passed is txtPassword rather than the control argument, along with this
		// instance and the name of the public usingMethod below.
		KeyboardUi keyboardUi = new KeyboardUi(shell,object,"usingMethod",txtPassword,title,password,"key",SWT.BORDER);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		keyboardUi.setLayoutData(formData);
		shell.open();
	}
	// 启用
	public void usingMethod() {
		// The same constant as the administrator login, so one password both opens management and
		// lifts the pause.
		if (txtPassword.getText() != null &&
				txtPassword.getText().equals(TouristFinal.PASSWORD)) {
				// 释放相关窗口
				Control[] controls = MainUi.scrolled.getChildren();
				for (int j = 0; j < controls.length; j ++) {
					controls[j].dispose();
				}
				// 登录标识
				MainUi.lbSysTime.setData(null);
				// 加载主窗口
				DesktopUi desktopUi = new DesktopUi(MainUi.scrolled,SWT.NONE);
				MainUi.scrolled.setContent(desktopUi);
				MainUi.scrolled.setMinSize(desktopUi.computeSize(SWT.DEFAULT, SWT.DEFAULT));
			return;
		}
		// A wrong or empty entry only clears the field; no message is shown.
		txtPassword.setText("");
	}
}
