/*
 * Gives the station dialogs one frame: a titled shell in the dialog colour, centred on the screen
 * and at least the size asked for, an OK button with id 1 and a Cancel button with id 0, and a
 * body made of one two-column group. A subclass calls createGroup from its createDialogArea and
 * fills the group with text and combo rows. Each row adds a right-aligned caption in the first
 * column and a field in the second. combo and code read the same {code, name} table, so the index
 * a combo selects maps straight back to a code.
 */
package com.elnenia.traffic.ui.epd;

import com.elnenia.basic.StyleFinal;
import com.elnenia.util.SWTResourceManager;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * 配载站对话框的共同样式：居中、确定(1)/取消(0)按钮、一组“标签: 输入”行。
 */
abstract class DealorganizeDialog extends Dialog {

	/**
	 * Title and minimum size are set once in the constructor and read when JFace builds the shell.
	 */
	private String title;
	private Point size;

	protected DealorganizeDialog(Shell parentShell, String title, Point size) {
		super(parentShell);
		this.title = title;
		this.size = size;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// INHERIT_DEFAULT lets child composites and labels draw on the shell colour instead of
		// their own default background.
		shell.setBackgroundMode(SWT.INHERIT_DEFAULT);
		shell.setBackground(StyleFinal.DIALOG_BACK_GROUND);
		shell.setText(title);
	}

	@Override
	protected Point getInitialLocation(Point initialSize) {
		// Centres on the default display's client area: on a 1920x1040 area a 400x400 dialog goes
		// to (760, 320).
		Rectangle screenSize = Display.getDefault().getClientArea();
		return new Point((screenSize.width - initialSize.x) / 2, (screenSize.height - initialSize.y) / 2);
	}

	@Override
	protected Point getInitialSize() {
		Point fit = super.getInitialSize();
		// Each axis takes the larger of the asked size and the size JFace computes for the
		// content, so a larger body is not clipped: asked 320x170 with content 300x210 gives
		// 320x210.
		return new Point(Math.max(size.x, fit.x), Math.max(size.y, fit.y));
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		parent.setLayoutData(new GridData(StyleFinal.DIALOGBAR_ALIGNMENT));
		// Ids 1 and 0 are the values the subclasses' buttonPressed tests; neither button is made
		// the shell's default button.
		Button confirm = createButton(parent, 1, "确定(&O)", false);
		confirm.setFont(StyleFinal.SYS_FONT);
		Button cancel = createButton(parent, 0, "取消(&C)", false);
		cancel.setFont(StyleFinal.SYS_FONT);
		// getImage gives null for a missing file, and the button then shows only its text.
		if (StyleFinal.BTN_SHOWIMAGE) {
			confirm.setImage(SWTResourceManager.getImage("images/pop_ok.gif"));
			cancel.setImage(SWTResourceManager.getImage("images/pop_cancel.gif"));
		}
	}

	/** 对话框主体：一个两列的分组。 */
	protected Group createGroup(Composite parent, String text) {
		// The base dialog area carries the standard margins; the group goes inside it, which is
		// why subclasses return group.getParent() from createDialogArea.
		Composite compMain = (Composite) super.createDialogArea(parent);
		Group group = new Group(compMain, SWT.NONE);
		group.setText(text);
		group.setFont(StyleFinal.SYS_FONT);
		GridLayout gridLayout = new GridLayout(2, false);
		gridLayout.verticalSpacing = 7;
		group.setLayout(gridLayout);
		group.setLayoutData(new GridData(GridData.FILL_BOTH));
		return group;
	}

	private static void label(Composite group, String text) {
		// Right alignment lines the captions up against their fields in the second column.
		Label label = new Label(group, SWT.RIGHT);
		label.setFont(StyleFinal.SYS_FONT);
		label.setText(text);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
	}

	protected static Text text(Composite group, String caption, String value) {
		label(group, caption);
		Text text = new Text(group, SWT.BORDER);
		text.setFont(StyleFinal.SYS_FONT);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		text.setText(value);
		return text;
	}

	/** 按代码表 {代码, 名称} 列出名称的下拉框，选中 value 对应的项。 */
	protected static Combo combo(Composite group, String caption, String[][] codes, String value) {
		label(group, caption);
		Combo combo = new Combo(group, SWT.READ_ONLY);
		combo.setFont(StyleFinal.SYS_FONT);
		combo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Items are added in table order, so item i is codes[i]; a value matching no code leaves
		// nothing selected, and with duplicate codes the last match stays selected.
		for (int i = 0; i < codes.length; i++) {
			combo.add(codes[i][1]);
			if (codes[i][0].equals(value)) {
				combo.select(i);
			}
		}
		return combo;
	}

	/** 下拉框选中项的代码，未选时为 ""。 */
	protected static String code(Combo combo, String[][] codes) {
		int index = combo.getSelectionIndex();
		// The index is used on codes directly, so the combo must have been filled from this same
		// table.
		return index < 0 ? "" : codes[index][0];
	}
}
