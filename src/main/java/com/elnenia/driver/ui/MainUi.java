/*
 * Creates the full-screen, borderless main window: a title bar with the system name and a clock
 * label, above a scrolled area that hosts DesktopUi. open runs the SWT event loop until the window
 * is disposed and then exits the process. AutoRun starts a 50 ms static Timer whose work is posted
 * to the UI thread. Each tick refreshes the clock. While lbSysTime holds a countdown value in its
 * data, the tick lowers that value once a second, and at zero it closes the listed shells and
 * rebuilds the home screen.
 */
package com.elnenia.driver.ui;

import com.elnenia.driver.basic.DriverFinal;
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
	 * 后台操作
	 */
	protected Display loginDis;

	/**
	 * clickTime counts 50 ms ticks; after 600 ticks (about 30 seconds) both it and clickNum are
	 * reset to zero.
	 */
	public int clickTime = 0;
	public int clickNum = 0;
	
	public static ScrolledComposite scrolled;
	
	public static CLabel lbSysTime;
	
	/**
	 * Windows listed here are closed and removed from the list when the countdown runs out.
	 */
	public static List<Shell> shells = new ArrayList<Shell>();
	
	/**
	 * Assigned by AutoRun and cancelled by the shell's dispose listener, so AutoRun must have run
	 * before the shell is disposed.
	 */
	private static Timer timer;
	/**
	 * 打开窗口
	 */
	public void open(Display display) {
		try {
			this.loginDis = display;
			Shell shell = new Shell(display, SWT.NO_TRIM);

			 shell.setMaximized(true);// 系统主界面最大化显示

			shell.setText("驾驶员自助服务系统");
			shell.setBackground(DriverFinal.BACK_COLOR_DETAIL);
			shell.setLayout(new FormLayout());
			shell.addDisposeListener(new DisposeListener() {
				@Override
				public void widgetDisposed(DisposeEvent arg0) {
					timer.cancel();
				}
			});

			
			// 创建标题
			Composite compTop = createTop(shell);
			FormData formData = new FormData();
			formData.left = new FormAttachment(0);
			formData.top = new FormAttachment(0);
			formData.right = new FormAttachment(100);
			formData.height = 80;
			compTop.setLayoutData(formData);

			// 内容
			Composite compBottom = createMain(shell);
			formData = new FormData();
			// The content is inset 35 pixels on each side, sits below the 80-pixel title bar and
			// stops 50 pixels above the bottom.
			formData.left = new FormAttachment(0, 35);
			formData.top = new FormAttachment(compTop);
			formData.right = new FormAttachment(100, -35);
			formData.bottom = new FormAttachment(100, -50);
			compBottom.setLayoutData(formData);

			shell.open();
			
			AutoRun();

			while (!shell.isDisposed()) {
				if (!display.readAndDispatch())
					display.sleep();
			}
			// Once the shell is gone, the display is disposed and the JVM exits, so open does not
			// return after a normal close.
			display.dispose();
			System.exit(0);
		} catch (Exception e) {
			LogUtil.operLog(e, "E", true, false);
		}
	}

	/**
	 * 创建主界面头部
	 * 
	 * @param shell
	 *            父容器
	 * @return Composite 父容器
	 */
	private Composite createTop(Shell shell) {
		Composite composite = new Composite(shell, SWT.NONE);
		composite.setBackgroundMode(SWT.INHERIT_FORCE);
		composite.setBackground(DriverFinal.BACK_COLOR_TITLE);
		composite.setLayout(new FormLayout());

		CLabel lbSysName = new CLabel(composite, SWT.NONE);
		lbSysName.setText("驾驶员自助服务系统");
		lbSysName.setImage(SWTResourceManager
				.getImage("images/driver/system.png"));
		lbSysName.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbSysName.setFont(SWTResourceManager.getFont("宋体", 25, SWT.BOLD));
		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 30);
		formData.top = new FormAttachment(0);
		formData.bottom = new FormAttachment(100);
		lbSysName.setLayoutData(formData);
		lbSysName.addMouseListener(new MouseListener() {
			
			@Override
			public void mouseUp(MouseEvent arg0) {
				
			}
			
			@Override
			public void mouseDown(MouseEvent arg0) {
			}
			
			// Double-clicking the system name disposes the display and ends the process; single
			// clicks do nothing.
			@Override
			public void mouseDoubleClick(MouseEvent arg0) {
				if (!loginDis.isDisposed()) {
					loginDis.dispose();
				}
				System.exit(0);
			}
		});
		
		lbSysTime = new CLabel(composite, SWT.RIGHT);
		// The first text shows the configured COUNT_DOWN, but the countdown itself runs only once
		// a value is stored in this label's data.
		lbSysTime.setText(DateUtils.getNow()+" 计时("+DriverFinal.COUNT_DOWN+")");
		lbSysTime.setForeground(DriverFinal.FONT_COLOR_SYS);
		lbSysTime.setFont(SWTResourceManager.getFont("宋体", 25, SWT.BOLD));
		formData = new FormData();
		formData.right = new FormAttachment(100, -30);
		formData.top = new FormAttachment(0);
		formData.bottom = new FormAttachment(100);
		lbSysTime.setLayoutData(formData);
		
		return composite;
	}

	/**
	 * 创建主界面
	 * 
	 * @param parent
	 *            父容器
	 * @return Composite 父容器
	 */
	private Composite createMain(Shell parent) {
		scrolled = new ScrolledComposite(parent, SWT.H_SCROLL|SWT.V_SCROLL);
		scrolled.setExpandVertical(true);
		scrolled.setExpandHorizontal(true);
		FormData formData = new FormData();
		formData.top = new FormAttachment(0);
		formData.left = new FormAttachment(0);
		formData.bottom = new FormAttachment(100);
		formData.right = new FormAttachment(100);
		scrolled.setLayoutData(formData);
		DesktopUi desktopUi = new DesktopUi(scrolled, SWT.NONE);
		// The minimum size equals DesktopUi's preferred size, so scroll bars appear only when the
		// window is smaller than that layout.
		scrolled.setContent(desktopUi);
		scrolled.setMinSize(desktopUi.computeSize(
				SWT.DEFAULT, SWT.DEFAULT));
		return scrolled;
	}
	private static int number = 0;
    public void AutoRun()
    {    	
    	timer = new Timer();  
        timer.schedule(new TimerTask() 
        { 
            public void run() 
            { 
            	Display.getDefault().asyncExec(new Runnable() {
    				@Override
    				public void run() {
    					try {	
    						clickTime++;
    						if(clickTime>=12*50){
    						clickNum=0;
    						clickTime=0;
    						}
    						
    						// The body below runs once for each child of the scrolled area, which
    						// is normally the single DesktopUi.
    						Control[] controls = scrolled.getChildren();
    						for(int i=0;i<controls.length;i++)
    						{
    							
    			            	// A null or empty data value means no countdown is active, so the
    			            	// per-second tick counter is cleared.
    			            	if(lbSysTime.getData()==null||"".equals(lbSysTime.getData())){
    			            		number=0;
    			            		lbSysTime.setData(null);
    			            	}else{
    			            		
    			            		if(lbSysTime.getData()==null||"".equals(lbSysTime.getData())){
    			            			lbSysTime.setData(DriverFinal.COUNT_DOWN);
    			            		}
    			            		
    			            		// The data must parse as an integer; any other value throws,
    			            		// and the catch below logs it.
    			            		if(Integer.valueOf(lbSysTime.getData().toString())<=0){
    			            			if(shells!=null&&shells.size()>0){
    			            				// Removing from the end keeps the indexes valid while
    			            				// the list shrinks.
    			            				for (int j=shells.size()-1;j>=0;j--) {
    			            					shells.remove(j).close();
											}
    			            			}
    			            			// The children are fetched again, disposed and replaced by
    			            			// a fresh DesktopUi, which also restarts its picture
    			            			// timer.
    			            			controls = scrolled.getChildren();
    			            			for (int j = 0; j < controls.length; j++) {
    										controls[j].dispose();
    									}
    			            			number=0;
    			            			lbSysTime.setData(null);
    			            			DesktopUi desktopUi = new DesktopUi(scrolled, SWT.NONE);
    			        				scrolled.setContent(desktopUi);
    			        				scrolled.setMinSize(desktopUi.computeSize(
    			        						SWT.DEFAULT, SWT.DEFAULT));
    			            		}
    			            	}
    	            			
    	            			if(lbSysTime.getData()==null||"".equals(lbSysTime.getData())){
    	            				lbSysTime.setText(DateUtils.getNow());
    	            			}else{
    	            				
    	    			            	
			            			// number counts ticks within the current second: at 1 the
			            			// label is redrawn, and at 20 (20 × 50 ms = 1000 ms) it resets
			            			// and the countdown drops by one. For example, a data value of
			            			// 5 reaches 0 after five such cycles, about 5 seconds, and the
			            			// next tick rebuilds the screen as above.
			            			number++;
			            			
			            			if(number==1){
			            				lbSysTime.setText(DateUtils.getNow()+" 计时("+lbSysTime.getData()+")");
			            			}else if(number==20){
			            				number=0;
    			            		lbSysTime.setData(Integer.valueOf(lbSysTime.getData().toString())-1);
    			            		
    			            		lbSysTime.setText(DateUtils.getNow()+" 计时("+lbSysTime.getData()+")");
			            			}
    	            			
    	            		}
    	            	}
    				} catch (Exception e) {
    					// An error is logged and that tick is dropped; the timer keeps running.
    					LogUtil.operLog(e, "E", true, false);
    				}
    				}
    			});                                
            } 
        }, 0, 50); 

    } 
}
