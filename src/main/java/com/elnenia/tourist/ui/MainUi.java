/*
 * Builds and runs the full-screen ticketing window: a title bar with the system name and a clock,
 * and a scrolled area holding a DesktopUi page. Once the window is open, a 50 ms timer refreshes
 * the clock and drives an idle countdown kept as the clock label's data. When the countdown
 * reaches zero, the shells listed in shells are closed and the desktop page is rebuilt. The static
 * scrolled, lbSysTime and shells fields are reachable from other classes.
 */
package com.elnenia.tourist.ui;

import com.elnenia.tourist.basic.TouristFinal;
import com.elnenia.util.DateUtils;
import com.elnenia.util.SWTResourceManager;
import com.elnenia.util.log4j.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * 主界面
 */
public class MainUi {

	/**
	 * Both count timer ticks; every 600 ticks (600 × 50 ms = 30 s) clickTime wraps and clickNum is
	 * cleared.
	 */
	public int clickTime = 0;
	public int clickNum = 0;
	
	protected Display loginDis;
	public static ScrolledComposite scrolled;
	
	public static CLabel lbSysTime;
	public static List<Shell> shells = new ArrayList<Shell>();
	
	private static Timer timer;
	/**
	 * Ticks since the countdown last changed; 20 ticks of 50 ms make one second.
	 */
	private static int number = 0;
	
	/**
	 * 界面
	 */
	public void open(Display display) {
     
		try {
			loginDis = display;
			
			Shell shell = new Shell(display, SWT.NO_TRIM);
			shell.setImage(SWTResourceManager.getImage("images/tourist/system.ico"));
	        shell.setMaximized(true);
			shell.setText("自助售票系统");
			shell.setBackground(TouristFinal.BACK_COLOR_DETAIL);

			FormLayout formLayout = new FormLayout();
			shell.setLayout(formLayout);
			
			// 释放计时器
			shell.addDisposeListener(new DisposeListener() {
				@Override
				public void widgetDisposed(DisposeEvent arg0) {
					// Stops the refresh timer with the window; the timer is created by AutoRun
					// after shell.open.
					timer.cancel();
				}
			});
	        
			// top区域
			Composite compTop = createTop(shell);
			FormData formData = new FormData();
			formData.left = new FormAttachment(0);
			formData.top = new FormAttachment(0);
			formData.right = new FormAttachment(100);
			formData.height = 80;
			compTop.setLayoutData(formData);

			// main区域
			Composite compBottom = createMain(shell);
			formData = new FormData();
			formData.left = new FormAttachment(0,35);
			formData.top = new FormAttachment(compTop);
			formData.right = new FormAttachment(100,-35);
			formData.bottom = new FormAttachment(100,-50);
			compBottom.setLayoutData(formData);

			shell.open();
			
			// Started only after the widgets exist, because the first tick runs at once and reads
			// scrolled and lbSysTime.
			AutoRun();
			
			// SWT event loop: dispatch events and sleep when idle until the shell is disposed;
			// then the display is released and System.exit ends the JVM along with any Timer
			// threads.
			while (!shell.isDisposed()) {
				if (!display.readAndDispatch()) {
					display.sleep();
				}
			}
			display.dispose();
			System.exit(0);
		} catch (Exception e) {
			
			LogUtil.operLog(e, "E", true, false);
		}
	}

	/**
	 * 创建top区域
	 */
	private Composite createTop(Shell shell) {
		Composite composite = new Composite(shell, SWT.NONE);
		composite.setBackgroundMode(SWT.INHERIT_FORCE);
		composite.setBackground(TouristFinal.BACK_COLOR_TITLE);

		FormLayout formLayout = new FormLayout();
		composite.setLayout(formLayout);

		// 系统名称
		CLabel lbSysName = new CLabel(composite, SWT.NONE);
		lbSysName.setText(TouristFinal.TOURIST_NAME);
		lbSysName.setImage(SWTResourceManager.getImage("images/tourist/system.png"));
		lbSysName.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbSysName.setFont(SWTResourceManager.getFont("宋体", 25, SWT.BOLD));
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 30);
		formData.top = new FormAttachment(0);
		formData.bottom = new FormAttachment(100);
		lbSysName.setLayoutData(formData);
		
		// 双击系统名称退出
		lbSysName.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent arg0) {
				
			}
			
			@Override
			public void mouseDown(MouseEvent arg0) {
				
			}
			
			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
				
				// Double-clicking the title releases the display unless already done and exits at
				// once, skipping the loop's own cleanup.
				if (!loginDis.isDisposed()) {
					loginDis.dispose();
				}
				System.exit(0);
			}
		});

		// 系统时间
		lbSysTime = new CLabel(composite, SWT.RIGHT);
		lbSysTime.setText(DateUtils.getNow()+" 计时("+TouristFinal.COUNT_DOWN+")");
		lbSysTime.setForeground(TouristFinal.FONT_COLOR_SYS);
		lbSysTime.setFont(SWTResourceManager.getFont("宋体", 25, SWT.BOLD));
		formData = new FormData();
		formData.right = new FormAttachment(100, -30);
		formData.top = new FormAttachment(0);
		formData.bottom = new FormAttachment(100);
		lbSysTime.setLayoutData(formData);

		return composite;
	}

	/**
	 * 创建main区域
	 */
	private Composite createMain(Shell shell) {
		scrolled = new ScrolledComposite(shell, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolled.setExpandVertical(true); // 跟随滚动条的变化调整内层控件自身大小
		scrolled.setExpandHorizontal(true); // 跟随滚动条的变化调整内层控件自身大小
		
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.bottom = new FormAttachment(100);
		formData.right = new FormAttachment(100);
		scrolled.setLayoutData(formData);

		DesktopUi desktopUi = new DesktopUi(scrolled, SWT.NONE);		
		scrolled.setContent(desktopUi);
		
		// The minimum size equals the page's preferred size, so scroll bars appear once the window
		// is smaller than the page.
		scrolled.setMinSize(desktopUi.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		return scrolled;
	}
	
	/**
	 * 刷新时间与倒计时, 倒计时结束后返回主界面
	 */
	public void AutoRun() {
		
		timer = new Timer();
		timer.schedule(new TimerTask() {
			
			public void run() {
				
				// Each tick posts its work to the UI thread, since the timer thread may not touch
				// widgets directly.
				Display.getDefault().asyncExec(new Runnable() {
	                public void run() {
	                	try {
	                		clickTime++;
	                		if(clickTime>=600) {
	                			clickNum = 0;
	                			clickTime = 0;
	                		}
	                		
	                		Control[] controls = scrolled.getChildren();
	                		
	                    	for (int i = 0; i < controls.length; i++) {
	                    		
	                    		// A null or empty data value means no countdown is active: number
	                    		// is cleared and the label shows only the time. Otherwise the
	                    		// value is parsed as whole seconds remaining.
	                    		if(lbSysTime.getData()!=null && !"".equals(lbSysTime.getData())) {
	                    			if(lbSysTime.getData()==null || "".equals(lbSysTime.getData())) {
	                    				lbSysTime.setData(TouristFinal.COUNT_DOWN);
	                    			}
	                    			
	                    			if(Integer.valueOf(lbSysTime.getData().toString())<=0) {
	                    				
	                    				// 关闭弹出界面
	                    				if(shells!=null && shells.size()>0) {
	                    					// Removing from the end backwards means each remove(j)
	                    					// takes the last element, so the remaining indices
	                    					// stay valid.
	                    					for(int j=shells.size()-1;j>=0;j--) {

	                    						shells.remove(j).close();
	                    					}
	                    				}
	                    				
	                    				// 返回主界面
	                    				controls = scrolled.getChildren();
	                    				for (int j = 0; j < controls.length; j++) {
	 	                    				// Disposing the old page fires its dispose listener,
	 	                    				// which cancels its picture timer before the new
	 	                    				// DesktopUi starts one.
	 	                    				controls[j].dispose();
	                    				}
	                    				
	                    				// 计时器 
	                    				number = 0;
	                    				// Clearing the data ends the countdown until other code
	                    				// sets a new value.
	                    				lbSysTime.setData(null);
	                    				
	                    				DesktopUi desktopUi = new DesktopUi(scrolled, SWT.NONE);		
	                    				scrolled.setContent(desktopUi);
	                    				scrolled.setMinSize(desktopUi.computeSize(SWT.DEFAULT, SWT.DEFAULT));
	                    			}
	                    		} 
	                    		else {
	                    			number = 0;
	                    			lbSysTime.setData(null);
	                    		}
	                    		
	                    		if(lbSysTime.getData()!=null && !"".equals(lbSysTime.getData())){
	                    			
	                    			// Example: with data 5 the first tick shows the time with (5);
	                    			// on tick 20, about one second later, the value becomes 4 and
	                    			// the text is redrawn, so 0 comes after about five seconds and
	                    			// the next tick resets the page.
	                    			number++;
	                    			if(number==1){
	                    				lbSysTime.setText(DateUtils.getNow()+" 计时("+lbSysTime.getData()+")");
	                    			}else if(number==20){
	                    				number=0;
	                    				lbSysTime.setData(Integer.valueOf(lbSysTime.getData().toString()) - 1);
	                    				lbSysTime.setText(DateUtils.getNow()+" 计时("+lbSysTime.getData()+")");
	                    			}
	                    		}else {
	                    			
	                    			lbSysTime.setText(DateUtils.getNow());
	                    		}
	                    	}
	                	}catch (Exception e) {
	                		
	                		// An exception in one tick is only logged; the timer keeps running and
	                		// the next tick tries again.
	                		LogUtil.operLog(e, "E", true, false);
	                	}
	                }
	            });
			}
		}, 0, 50);
	}
}
