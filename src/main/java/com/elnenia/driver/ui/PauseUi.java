/*
 * Shows a lock screen: a large centred label with a password field below it, and no navigation
 * buttons. Tapping the field opens an on-screen keyboard in a modal shell that is given this
 * screen and the method name usingMethod. usingMethod compares the field with DriverFinal.PASSWORD
 * and then either replaces the main scrolled area with a DesktopUi or clears the field. The
 * message label is created here but never given any text.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.ui.bar.KeyboardUi;
import com.elnenia.util.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class PauseUi extends Composite {
	private Object object = this;

	private CLabel lbMessage;
	private Text txtPassword;

	public PauseUi(ScrolledComposite scrolled, int style) {
		super(scrolled, style);
		setBackgroundMode(SWT.INHERIT_FORCE);
		setBackground(DriverFinal.BACK_COLOR_DETAIL);
		setLayout(new FormLayout());

		lbMessage = new CLabel(this, style);
		lbMessage.setFont(DriverFinal.FORM_FONT);
		lbMessage.setForeground(DriverFinal.FONT_COLOR_INFO);
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 50);
		formData.top = new FormAttachment(0);
		formData.height = 50;
		formData.right = new FormAttachment(100);
		lbMessage.setLayoutData(formData);

		Composite compPause = createPause();
		compPause.setLayout(new FormLayout());
		formData = new FormData();
		formData.top = new FormAttachment(lbMessage, 0);
		formData.left = new FormAttachment(0);
		// Unlike the login and menu screens, this panel runs to the bottom edge, since there is no
		// button row to make room for.
		formData.bottom = new FormAttachment(100);
		formData.right = new FormAttachment(100);
		compPause.setLayoutData(formData);
	}

	private Composite createPause() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new FormLayout());

		Composite groupPause = new Composite(composite, SWT.BORDER);
		groupPause.setLayout(new FormLayout());
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0, 10);
		formData.right = new FormAttachment(100, -10);
		formData.bottom = new FormAttachment(100, -10);
		groupPause.setLayoutData(formData);

		CLabel lbText = new CLabel(groupPause, SWT.CENTER);
		lbText.setText("暂停使用");
		// Uses a 100-point bold font obtained through SWTResourceManager. SWT.CENTER together with
		// the full-width attachments keeps the text centred horizontally.
		lbText.setFont(SWTResourceManager.getFont("宋体", 100, SWT.BOLD));
		lbText.setForeground(DriverFinal.FONT_COLOR_SYS);
		FormData data = new FormData();
		// The label starts 20% of the way down the bordered panel.
		data.top = new FormAttachment(20);
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		lbText.setLayoutData(data);

		txtPassword = new Text(groupPause, SWT.BORDER | SWT.PASSWORD);
		txtPassword.setMessage("点击启用");
		txtPassword.setFont(DriverFinal.GRID_FONT);
		txtPassword.setForeground(DriverFinal.FONT_COLOR_SYS);
		data = new FormData();
		data.top = new FormAttachment(lbText, 120);
		// An offset of -100 from the middle plus a fixed 200 px width centres the field; in a 1000
		// px wide panel it spans 400 to 600.
		data.left = new FormAttachment(50, -100);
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

	private void operKeyboard(Control control, String title, boolean password) {
		// Parents the keyboard to the main window's shell through MainUi.scrolled, since this
		// class keeps no reference to the scrolled area it was built in.
		Shell shell = new Shell(MainUi.scrolled.getShell(), SWT.PRIMARY_MODAL | SWT.NO_TRIM);
		shell.setSize(690, 465);
		Rectangle displayBounds = Display.getDefault().getPrimaryMonitor().getBounds();
		Rectangle dialogBounds = shell.getBounds();
		// Half the leftover width and height of the primary monitor, then 20 px lower, as on the
		// login screen.
		int x = displayBounds.x + (displayBounds.width - dialogBounds.width) / 2;
		int y = displayBounds.y + (displayBounds.height - dialogBounds.height) / 2;
		shell.setLocation(x, y + 20);
		MainUi.shells.add(shell);

		shell.setLayout(new FormLayout());
		shell.setBackground(DriverFinal.BACK_COLOR_DETAIL);
		// The target field is always txtPassword, whatever control is passed in, and usingMethod
		// is named as the method to call on this screen.
		KeyboardUi keyboardUi = new KeyboardUi(shell, object, "usingMethod",
											   txtPassword, title, password, "key", SWT.BORDER);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.right = new FormAttachment(100);
		keyboardUi.setLayoutData(formData);
		shell.open();
	}

	// Called by name from the keyboard once input is confirmed
	public void usingMethod() {
		// Only an exact match unlocks. Any other text, including an empty field, is wiped so the
		// next attempt starts blank and the lock screen stays.
		if (txtPassword.getText() != null && txtPassword.getText().equals(DriverFinal.PASSWORD)) {
			// Disposes whatever the shared area currently shows before the desktop is created in
			// its place.
			Control[] controls = MainUi.scrolled.getChildren();
			for (int j = 0; j < controls.length; j++) {
				controls[j].dispose();
			}
			MainUi.lbSysTime.setData(null);
			DesktopUi desktopUi = new DesktopUi(MainUi.scrolled, SWT.NONE);
			MainUi.scrolled.setContent(desktopUi);
			MainUi.scrolled.setMinSize(desktopUi.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		} else {
			txtPassword.setText("");
		}
	}

}
