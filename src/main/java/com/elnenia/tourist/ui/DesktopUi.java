/*
 * Builds the desktop page shown inside the main window's scrolled area: a picture panel on the
 * left and, in a 260-pixel right column, the remaining ticket count, the tourist buttons and the
 * system buttons, all generated from TouristFinal.modules. A background timer swaps the picture to
 * a random entry of TouristFinal.pictures every three seconds. The page's dispose listener cancels
 * that timer.
 */
package com.elnenia.tourist.ui;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.tourist.ui.bar.ButtonBar;
import com.elnenia.util.SWTResourceManager;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

/**
 * 桌面
 */
public class DesktopUi extends Composite {

	/**
	 * Static, so the tick count and the timer outlive any one page; each new page overwrites timer
	 * with its own.
	 */
	private static int count = 0;
	private static Timer timer;
	private ScrolledComposite parent;
	private Composite compPicture;
	private CLabel txtCountBill;

	public DesktopUi(ScrolledComposite comp, int style) {
		super(comp, style);

		parent = comp;
		setBackgroundMode(SWT.INHERIT_FORCE);
		setBackground(TouristFinal.BACK_COLOR_DETAIL);

		FormLayout formLayout = new FormLayout();
		setLayout(formLayout);

		// 释放计时器
		addDisposeListener(new DisposeListener() {
			// Cancels whichever timer the static field holds; MainUi disposes the old page before
			// the replacement calls runTime, so this stops the old page's timer, not the new one.
			@Override
			public void widgetDisposed(DisposeEvent arg0) {
				if (timer != null) {
					timer.cancel();
				}
			}
		});

		// 图片区
		compPicture = new Composite(this, SWT.NONE);
		compPicture.setBackgroundImage(SWTResourceManager
				.getImage("images/tourist/main.png"));
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 50);
		formData.left = new FormAttachment(0);
		formData.bottom = new FormAttachment(100);
		formData.right = new FormAttachment(100, -260);
		compPicture.setLayoutData(formData);

		CLabel lbCountBill = new CLabel(this, SWT.CENTER);
		lbCountBill.setText("剩余票张数");
		lbCountBill.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbCountBill.setFont(TouristFinal.BUTTON_FONT);
		formData = new FormData();
		formData.top = new FormAttachment(0, 55);
		formData.left = new FormAttachment(compPicture, 20);
		formData.right = new FormAttachment(100);
		lbCountBill.setLayoutData(formData);

		txtCountBill = new CLabel(this, SWT.CENTER);
		// The count is read once here, so a changed COUNT_BILL shows only when a new page is
		// built.
		txtCountBill.setText(String.valueOf(TouristFinal.COUNT_BILL));
		txtCountBill.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		txtCountBill.setFont(TouristFinal.BUTTON_FONT);
		formData = new FormData();
		formData.top = new FormAttachment(lbCountBill, 10);
		formData.left = new FormAttachment(compPicture, 20);
		formData.right = new FormAttachment(100);
		txtCountBill.setLayoutData(formData);

		// 游客区
		Composite compTourist = new Composite(this, SWT.NONE);
		formData = new FormData();
		formData.top = new FormAttachment(txtCountBill, 50);
		formData.left = new FormAttachment(compPicture);
		// Tourist buttons stop 75 pixels above the bottom; the system area below fills exactly
		// that band.
		formData.bottom = new FormAttachment(100, -75);
		formData.right = new FormAttachment(100);
		compTourist.setLayoutData(formData);

		GridLayout gridLayout = new GridLayout(1, true);
		gridLayout.marginTop = 0;
		gridLayout.marginLeft = 30;
		gridLayout.marginRight = 0;
		gridLayout.verticalSpacing = 30;
		compTourist.setLayout(gridLayout);

		// 系统区
		Composite compSystem = new Composite(this, SWT.NONE);
		formData = new FormData();
		formData.top = new FormAttachment(compTourist);
		formData.left = new FormAttachment(compPicture);
		formData.bottom = new FormAttachment(100);
		formData.right = new FormAttachment(100);
		compSystem.setLayoutData(formData);

		gridLayout = new GridLayout(1, true);
		gridLayout.marginTop = 0;
		gridLayout.marginLeft = 30;
		gridLayout.marginRight = 0;
		gridLayout.verticalSpacing = 30;
		compSystem.setLayout(gridLayout);

		// 加载模块
		for (int i = 0; i < TouristFinal.modules.size(); i++) {
			if ("tourist".equals(TouristFinal.modules.get(i).getModuleType())) {
				// Tourist modules appear only with status "1"; system modules appear whatever
				// their status, and other types are skipped. Each button is 220 by 70.
				if ("1".equals(TouristFinal.modules.get(i).getStatus())) {
					ButtonBar buttonBar = new ButtonBar(compTourist,
							TouristFinal.modules.get(i), SWT.NONE);
					GridData gridData = new GridData();
					gridData.heightHint = 70;
					gridData.widthHint = 220;
					buttonBar.setLayoutData(gridData);
				}
			} else if ("system"
					.equals(TouristFinal.modules.get(i).getModuleType())) {
				ButtonBar buttonBar = new ButtonBar(compSystem,
						TouristFinal.modules.get(i), SWT.NONE);
				GridData gridData = new GridData();
				gridData.heightHint = 70;
				gridData.widthHint = 220;
				buttonBar.setLayoutData(gridData);
			}
		}

		// 开始切换
		runTime();
	}

	/**
	 * 开始切换
	 * 
	 */
	private void runTime() {
		// No timer starts for a null or empty list, since nextInt needs a positive bound.
		if (TouristFinal.pictures != null && TouristFinal.pictures.size() > 0) {
			timer = new Timer();
			timer.schedule(new TimerTask() {

				@Override
				public void run() {
					// The timer runs on its own thread, so the widget update is posted to the UI
					// thread through asyncExec.
					Display.getDefault().asyncExec(new Runnable() {

						@Override
						public void run() {
							
							// With a 1000 ms period count reaches 3 on every third tick, so the
							// picture changes about every three seconds; with four pictures
							// nextInt(4) picks 0 to 3, possibly the current one again.
							count++;
							// 图片切换节奏
							if (count >= 3) {
								count = 0;
								Random random = new Random();
								int index = random.nextInt(TouristFinal.pictures
										.size());
	
								// A queued update can still run after the page is disposed, so the
								// panel is checked first.
								if (!compPicture.isDisposed()) {
									compPicture.setBackgroundImage(SWTResourceManager
											.getImage(TouristFinal.pictures
													.get(index)));
								}
							}

						}
					});
				}
			}, 0, 1000);
		}
	}
}
