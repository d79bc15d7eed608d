/*
 * Builds a 10-column on-screen keyboard inside a pop-up shell. Each key is a CLabel that plays a
 * click sound and then runs its action. Letter and symbol keys append to the input box, and the
 * wide keys toggle case, delete, clear, confirm or cancel. Confirm and cancel both close the
 * shell. A dispose listener registered in the constructor then removes it from the shared pop-up
 * list, whichever way the shell ends.
 */
package com.elnenia.driver.ui.bar;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.ui.MainUi;
import com.elnenia.util.MusicPlay;
import com.elnenia.util.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * On-screen keyboard inside the shell its caller made. 确认 writes the typed text into the given
 * control, calls the named method on the owner when one is given, and closes the shell; 取消
 * closes it without writing. Either way the shell leaves the list of open pop-ups.
 */
public class KeyboardUi extends Composite {

	/**
	 * One key per character: 41 keys, four rows of 10 plus one.
	 */
	private static final String KEYS = "1234567890QWERTYUIOPASDFGHJKLZXCVBNM-:/._";
	// 车牌的省份简称
	private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";

	/**
	 * The shell that confirm and cancel close. The keyboard never disposes it any other way.
	 */
	private Shell parent;
	private Object obj;
	private String methodName;
	private Control control;
	private Text txtInput;

	public KeyboardUi(Shell parent, Object obj, String methodName, Control control, String title,
			boolean password, String type, int style) {
		super(parent, style);
		this.parent = parent;
		this.obj = obj;
		this.methodName = methodName;
		this.control = control;
		// The list is fetched once, and the listener removes the shell on dispose. This class
		// never adds the shell to the list; it only removes it.
		final List<Shell> shells = shells();
		parent.addDisposeListener(e -> shells.remove(this.parent));
		setBackground(DriverFinal.BACK_COLOR_DETAIL);
		// The title and input span all 10 columns. The five action keys span 2 each, so with 41
		// single keys they begin on the row that holds the last single key and wrap from there.
		setLayout(new GridLayout(10, true));

		CLabel lbTitle = new CLabel(this, SWT.CENTER);
		lbTitle.setText(title);
		lbTitle.setFont(DriverFinal.BUTTON_FONT);
		lbTitle.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbTitle.setBackground(DriverFinal.BACK_COLOR_TITLE);
		lbTitle.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 10, 1));

		txtInput = new Text(this, SWT.BORDER | (password ? SWT.PASSWORD : SWT.NONE));
		txtInput.setFont(DriverFinal.KEY_FONT);
		txtInput.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 10, 1));
		// Only a Text control pre-fills the input. Any other control starts with an empty box and
		// never receives the result.
		if (control instanceof Text)
			txtInput.setText(((Text) control).getText());

		String keys = "car".equals(type) ? PROVINCES + KEYS : KEYS;
		for (int i = 0; i < keys.length(); i++) {
			// Appends the key's current label, so after a case toggle a "q" label appends "q".
			createKey(keys.substring(i, i + 1), 1, key -> txtInput.append(key.getText()));
		}
		createKey("大小写", 2, key -> {
			for (Control child : getChildren()) {
				String text = child instanceof CLabel ? ((CLabel) child).getText() : "";
				// Only single Latin-letter labels match, so digits, symbols and province keys
				// never change. The title would toggle too if it were a single letter.
				if (text.matches("[A-Za-z]"))
					((CLabel) child).setText(text.equals(text.toUpperCase()) ? text.toLowerCase() : text.toUpperCase());
			}
		});
		createKey("删除", 2, key -> {
			String text = txtInput.getText();
			// On an empty box the delete key does nothing.
			if (text.length() > 0)
				txtInput.setText(text.substring(0, text.length() - 1));
		});
		createKey("清空", 2, key -> txtInput.setText(""));
		createKey("确认", 2, key -> confirmMethod());
		createKey("取消", 2, key -> closeMethod());
	}

	/** The open pop-ups that the countdown closes; this keyboard's shell leaves it when closed. */
	protected List<Shell> shells() {
		return MainUi.shells;
	}

	/**
	 * span is the number of grid columns the key takes. Every key is 40 pixels high and fills its
	 * cell horizontally.
	 */
	private void createKey(String text, int span, Consumer<CLabel> action) {
		CLabel key = new CLabel(this, SWT.CENTER | SWT.BORDER);
		key.setText(text);
		key.setFont(DriverFinal.KEY_FONT);
		key.setForeground(DriverFinal.FONT_COLOR_SYS);
		key.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, false, span, 1);
		gridData.heightHint = 40;
		key.setLayoutData(gridData);
		key.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// A new MusicPlay object starts for every press, and the action runs straight
				// after it. Actions fire on mouse-down, not on release.
				new MusicPlay(KeyboardUi.class.getResource("click.wav")).start();
				action.accept(key);
			}
		});
	}

	public void confirmMethod() {
		// The text is written before the method runs, so the method can read the updated control.
		if (control instanceof Text)
			((Text) control).setText(txtInput.getText());
		if (methodName != null && !"".equals(methodName)) {
			try {
				// Finds only a no-argument method declared on obj's own class, not an inherited
				// one. A failed lookup, a failed call or a null obj is printed, and the shell
				// still closes.
				Method method = obj.getClass().getDeclaredMethod(methodName);
				method.invoke(obj);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		parent.close();
	}

	public void closeMethod() {
		parent.close();
	}
}
