/*
 * Builds the home screen placed inside the main window's scrolled area: a large picture panel on
 * the left and a fixed-width column on the right with a button for each configured module. Modules
 * from DriverFinal.modules are split by type into an upper driver group and a lower system group.
 * A shared static Timer then changes the picture panel's background every few seconds to a random
 * entry of DriverFinal.pictures, doing each change on the UI thread.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.ui.bar.ButtonBar;
import com.elnenia.util.SWTResourceManager;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class DesktopUi extends Composite {

	private ScrolledComposite parent;
	/**
	 * Static so that a new instance can cancel the previous instance's timer, since MainUi builds
	 * a fresh DesktopUi whenever its countdown expires.
	 */
	private static Timer timer;
	/**
	 * Counts one-second ticks shared by all instances; the picture changes when the count reaches
	 * 3.
	 */
	private static int count=0;
	private Composite compPicture;
	/**
	 * 构造方法
	 * 
	 * @param parent
	 *            父容器
	 * @param style
	 *            样式
	 */
	public DesktopUi(ScrolledComposite parent, int style) {
		super(parent, style);
		this.parent = parent;
		setBackgroundMode(SWT.INHERIT_FORCE);
		setBackground(DriverFinal.BACK_COLOR_DETAIL);

		setLayout(new FormLayout());

		compPicture = new Composite(this, SWT.NONE);
		compPicture.setBackgroundImage(SWTResourceManager.getImage("images/driver/main.png"));
		FormData formData = new FormData();
		formData.top = new FormAttachment(0, 50);
		formData.left = new FormAttachment(0);
		formData.bottom = new FormAttachment(100);
		// The right edge stops 260 pixels short of the parent, leaving that strip for the two
		// button columns attached to this panel's right side.
		formData.right = new FormAttachment(100, -260);
		compPicture.setLayoutData(formData);

		Composite compDriver = new Composite(this, SWT.NONE);
		formData = new FormData();
		formData.top = new FormAttachment(0, 45);
		formData.left = new FormAttachment(compPicture);
		formData.bottom = new FormAttachment(100, -75);
		formData.right = new FormAttachment(100);
		compDriver.setLayoutData(formData);
		GridLayout gridLayout = new GridLayout(1, true);
		gridLayout.marginTop = 0;
		gridLayout.marginLeft = 30;
		gridLayout.marginRight = 0;
		gridLayout.verticalSpacing = 30;
		compDriver.setLayout(gridLayout);

		Composite compSystem = new Composite(this, SWT.NONE);
		formData = new FormData();
		formData.top = new FormAttachment(compDriver);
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
		
		for (int i = 0; i < DriverFinal.modules.size(); i++) {
			
			// Driver modules appear only when their status is "1"; system modules are added
			// whatever their status, and modules of any other type are skipped.
			if ("driver".equals(DriverFinal.modules.get(i).getModuleType())) {
				if ("1".equals(DriverFinal.modules.get(i).getStatus())) {
					ButtonBar buttonBar = new ButtonBar(compDriver,
							DriverFinal.modules.get(i), SWT.NONE);
					GridData gridData = new GridData();
					gridData.heightHint = 70;
					gridData.widthHint = 220;
					buttonBar.setLayoutData(gridData);
				}
			} else if("system".equals(DriverFinal.modules.get(i).getModuleType())){
				ButtonBar buttonBar = new ButtonBar(compSystem,
						DriverFinal.modules.get(i), SWT.NONE);
				GridData gridData = new GridData();
				gridData.heightHint = 70;
				gridData.widthHint = 220;
				buttonBar.setLayoutData(gridData);
			}
		}


		runTime();
	}

	/***
	 * 定时改变图片
	 */
	private void runTime()
	{				
		// With no pictures configured no timer starts, and the main.png background set above
		// stays.
		if(DriverFinal.pictures!=null&&DriverFinal.pictures.size()>0){
			if(timer!=null){
				timer.cancel();
			}
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {

					Display.getDefault().asyncExec(new Runnable() {
						@Override
						public void run() {
							count++;
							// With a 1000 ms period, count resets on every third tick, so a random
							// picture (possibly the current one again) is chosen about every 3
							// seconds.
							if(count>=3){
								count=0;
								Random random = new Random();
								int index=random.nextInt(DriverFinal.pictures.size());
								// A tick already queued by asyncExec can run after MainUi has
								// disposed this screen, so the panel is checked before it is used.
								if(!compPicture.isDisposed()){
									compPicture.setBackgroundImage(SWTResourceManager.getImage(DriverFinal.pictures.get(index)));
								}
							}
						}
					});
				}
			}, 0, 1000);
		}
	}
}
