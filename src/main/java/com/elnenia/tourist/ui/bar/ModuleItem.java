/*
 * A fixed-height grid row that shows one module record in four bordered cells, laid out left to
 * right by a FormLayout, and lets the user switch that record's status. The constructor first
 * builds the cells in createContent and then fills them from the ModuleInfo it was given. Pressing
 * the last cell flips the status string between "1" and "0" on that same ModuleInfo object and
 * updates the cell text to match. Any holder of the object, or a caller of getModuleInfo,
 * therefore sees the new status without a separate save step.
 */
package com.elnenia.tourist.ui.bar;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.model.ModuleInfo;
import com.elnenia.util.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class ModuleItem extends Composite
{
	/**
	 * Name cell. It is public so that other classes can reach the label directly.
	 */
	public CLabel lbModuleName;
	private CLabel lbModuleIcon;
	private CLabel lbModuleDesc;
	private CLabel lbStatus;
	/**
	 * Height in pixels shared by all four cells. Field initialisers run before the constructor
	 * body, so the value is already set when createContent reads it.
	 */
	private int gridHeight = 40;
	private ModuleInfo moduleInfo;

	public ModuleItem(Composite parent, int index, ModuleInfo moduleInfo)
	{
		super(parent, SWT.NONE);
		this.moduleInfo = moduleInfo;
		createContent();
		// With a null record the cells keep no text. String.valueOf renders a null icon or
		// description as the text "null".
		if (moduleInfo != null) {
			lbModuleName.setText(moduleInfo.getRightName());
			lbModuleIcon.setText(String.valueOf(moduleInfo.getModuleIcon()));
			lbModuleDesc.setText(String.valueOf(moduleInfo.getModuleDesc()));
			// Only the exact string "1" shows 启用. Any other value, null included, shows 停用.
			if ("1".equals(moduleInfo.getStatus())) {
				lbStatus.setText("启用");
			} else {
				lbStatus.setText("停用");
			}
		}

	}

	private void createContent()
	{
		setLayout(new FormLayout());

		lbModuleName = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbModuleName.setToolTipText("功能名称");
		lbModuleName.setFont(TouristFinal.GRID_FONT);
		lbModuleName.setForeground(TouristFinal.FONT_COLOR_SYS);
		// The name and icon cells are disabled, so they do not react to input. Only the
		// description and status cells stay enabled.
		lbModuleName.setEnabled(false);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.height = gridHeight;
		formData.width = 220;
		lbModuleName.setLayoutData(formData);

		lbModuleIcon = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbModuleIcon.setToolTipText("图标");
		lbModuleIcon.setEnabled(false);
		lbModuleIcon.setFont(TouristFinal.GRID_FONT);
		lbModuleIcon.setForeground(TouristFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(0);
		// The -1 offset makes each cell start one pixel before the previous cell ends, so
		// neighbouring borders overlap into a single line. For example, the name cell spans x 0 to
		// 220, so the icon cell starts at x 219.
		formData.left = new FormAttachment(lbModuleName, -1);
		formData.height = gridHeight;
		formData.width = 400;
		lbModuleIcon.setLayoutData(formData);

		lbModuleDesc = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbModuleDesc.setToolTipText("功能描述");
		lbModuleDesc.setFont(TouristFinal.GRID_FONT);
		lbModuleDesc.setForeground(TouristFinal.FONT_COLOR_SYS);
		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(lbModuleIcon, -1);
		formData.height = gridHeight;
		formData.width = 500;
		lbModuleDesc.setLayoutData(formData);

		lbStatus = new CLabel(this, SWT.CENTER | SWT.BORDER);
		lbStatus.setToolTipText("操作");
		lbStatus.setFont(TouristFinal.GRID_FONT);
		lbStatus.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbStatus.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GREEN));
		lbStatus.setImage(SWTResourceManager.getImage("images/tourist/click.png"));
		formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(lbModuleDesc, -1);
		formData.height = gridHeight;
		formData.width = 135;
		lbStatus.setLayoutData(formData);
		// While the pointer is over the status cell, its text turns red.
		lbStatus.addMouseTrackListener(mouseTrackAdapter(lbStatus));
		lbStatus.addMouseListener(new MouseListener()
		{
			@Override
			public void mouseUp(MouseEvent e)
			{

			}

			@Override
			public void mouseDown(MouseEvent e)
			{
				// The toggle acts on press, not release, and it reads the moduleInfo field at
				// click time. After setModuleInfo, clicks change the new object while the cell
				// still shows the old text until the next click.
				if ("1".equals(moduleInfo.getStatus())) {
					lbStatus.setText("停用");
					moduleInfo.setStatus("0");
				} else {
					lbStatus.setText("启用");
					moduleInfo.setStatus("1");
				}
			}

			@Override
			public void mouseDoubleClick(MouseEvent e)
			{

			}
		});

	}

	/**
	 * Builds a hover listener for the given control. Enter sets the text colour to red, and exit
	 * sets it to FONT_COLOR_SYS, not to whatever colour the control had before.
	 */
	private MouseTrackAdapter mouseTrackAdapter(final Control control)
	{
		MouseTrackAdapter mouseTrackAdapter = new MouseTrackAdapter()
		{
			public void mouseEnter(org.eclipse.swt.events.MouseEvent e)
			{
				control.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}

			public void mouseExit(org.eclipse.swt.events.MouseEvent e)
			{
				control.setForeground(TouristFinal.FONT_COLOR_SYS);
			}
		};
		return mouseTrackAdapter;
	}

	public ModuleInfo getModuleInfo()
	{
		return moduleInfo;
	}

	/**
	 * Only the reference is replaced. No cell is relabelled.
	 */
	public void setModuleInfo(ModuleInfo moduleInfo)
	{
		this.moduleInfo = moduleInfo;
	}

}
