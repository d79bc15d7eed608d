/*
 * Shows a modal SWT dialog for picking a day and returns it as "year-month-day" text. The
 * constructor lays out a 7-column grid: one row of navigation buttons with year and month combos,
 * a weekday header row, and 42 day labels. open() fills the labels for the selected month, runs
 * the event loop until the dialog closes and returns selectedDate. The button, combo and key
 * listeners all read the combos through getYearAndMonth, which repairs invalid text, then redraw
 * through displayClblDays. Clicking a filled day label stores its tooltip date and closes the
 * shell.
 */
package com.elnenia.tourist.basic.test;

import java.util.Calendar;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * 日历控件
 *
 */
public class CalendarWidget {
    private Display display = null;
    private Shell shell = null;
     
    private static final int SHELLWIDTH = 380;//日历窗口宽度
    private static final int SHELLHEIGHT = 280;//日历窗口高度
    private static final int GRIDDATAHINT = 20;//按钮高度和宽度
     
    private static final String TOOPTIPTEXT_PREVIOUSYEAR = "上一年";//上一年按钮鼠标提示语
    private static final String TOOPTIPTEXT_NEXTYEAR = "下一年";//下一年按钮鼠标提示语
    private static final String TOOPTIPTEXT_PREVIOUSMONTH = "上一月";//上一月按钮鼠标提示语
    private static final String TOOPTIPTEXT_NEXTMONTH = "下一月";//下一月按钮鼠标提示语
     
    private static final String[] weekdays = {"星期日","星期一","星期二","星期三","星期四","星期五","星期六" };//星期几
     
    /**
     * The year combo lists 20 years on each side of the selected year, 41 entries in all.
     */
    private static final int halfYearItemCount = 20;
    /**
     * Static, so every instance shares and overwrites this one array whenever setCboYearItems
     * runs.
     */
    private static final String[] years = new String[halfYearItemCount*2+1];//选择年项
    private static final String[] months = {"1","2","3","4","5","6","7","8","9","10","11","12" };//选择月项
     
    /**
     * Stays empty when the dialog is closed without clicking a day, so open() then returns "".
     */
    private String selectedDate = "";//选定的日期
     
    Combo cbo_year ;//年
    Combo cbo_month ;//月
    /**
     * 42 cells are six weeks of seven days; the latest possible start (offset 6) plus 31 days
     * needs 37 cells, so every month fits.
     */
    private final CLabel[] clbl_days = new CLabel[42];//日期显示标签
     
    //日历窗口背景颜色
    private Color COLOR_SHELL_BACKGROUND = null;
    //星期标签背景颜色
    private Color COLOR_CLBLWEEKDAY_BACKGROUND = null;
    //白色
    private Color COLOR_SYSTEM_WHITE = null;
    //蓝色
    private Color COLOR_SYSTEM_BLUE = null;
 
    public CalendarWidget(Shell parent) {
        Rectangle parentRec = parent.getBounds();
        this.display = parent.getDisplay();
        // These two colors are allocated here and must be disposed by open(); the system colors
        // below belong to the display and are not disposed.
        COLOR_SHELL_BACKGROUND = new Color(this.display,219,235,250);
        COLOR_CLBLWEEKDAY_BACKGROUND = new Color(this.display,64,128,128);
        COLOR_SYSTEM_WHITE = display.getSystemColor(SWT.COLOR_WHITE);
        COLOR_SYSTEM_BLUE = display.getSystemColor(SWT.COLOR_BLUE);
 
        shell = new Shell(parent, SWT.CLOSE|SWT.APPLICATION_MODAL);
        shell.setText("选择日期");
        // Centers the dialog over the parent: a parent at x 0 with width 500 gives x = (500 - 380)
        // / 2 = 60.
        shell.setBounds(parentRec.x+(parentRec.width-SHELLWIDTH)/2,
                        parentRec.y+(parentRec.height-SHELLHEIGHT)/2,
                        SHELLWIDTH,
                        SHELLHEIGHT);//设定日历窗口位置和大小
         
        GridLayout gridLayout = new GridLayout();
        // The seven controls added next fill the first row exactly, the seven weekday labels fill
        // the second, and the 42 day labels make six more rows.
        gridLayout.numColumns = 7;//7列
        gridLayout.makeColumnsEqualWidth = true;
        shell.setLayout(gridLayout);//设定布局
        shell.setBackground(COLOR_SHELL_BACKGROUND);
         
        //年份前移按钮
        Button btn_yearPrevious = new Button(shell,SWT.ARROW|SWT.UP);
        btn_yearPrevious.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        btn_yearPrevious.setToolTipText(TOOPTIPTEXT_PREVIOUSYEAR);
        // All four arrow buttons share one listener, which tells them apart by tooltip text, so
        // these tooltip constants also act as button identifiers.
        btn_yearPrevious.addSelectionListener(btnSelectionListener);
         
        //月份前移按钮
        Button btn_monthPrevious = new Button(shell,SWT.ARROW|SWT.LEFT);
        btn_monthPrevious.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        btn_monthPrevious.setToolTipText(TOOPTIPTEXT_PREVIOUSMONTH);
        btn_monthPrevious.addSelectionListener(btnSelectionListener);
         
        //选择年
        cbo_year = new Combo(shell,SWT.DROP_DOWN);
        cbo_year.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        cbo_year.addSelectionListener(cboSelectionListener);
        cbo_year.addKeyListener(cboKeyListener);
         
        //加一个label
        CLabel clabel = new CLabel(shell,SWT.CENTER|SWT.SHADOW_OUT);
        clabel.setBackground(COLOR_SYSTEM_WHITE);
        clabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        clabel.setText("-");
         
        //选择月
        cbo_month = new Combo(shell,SWT.DROP_DOWN);
        cbo_month.setItems(months);
        // Calendar.MONTH is zero-based, which matches the index into months; the year combo stays
        // empty until open() fills it.
        cbo_month.select(Calendar.getInstance().get(Calendar.MONTH));//设置默认值为当前月
        cbo_month.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        cbo_month.addSelectionListener(cboSelectionListener);
        cbo_month.addKeyListener(cboKeyListener);
         
        //月份后移
        Button btn_monthNext = new Button(shell,SWT.ARROW|SWT.RIGHT);
        btn_monthNext.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        btn_monthNext.setToolTipText(TOOPTIPTEXT_NEXTMONTH);
        btn_monthNext.addSelectionListener(btnSelectionListener);
         
        //年份后移
        Button btn_yearNext = new Button(shell,SWT.ARROW|SWT.DOWN);
        btn_yearNext.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        btn_yearNext.setToolTipText(TOOPTIPTEXT_NEXTYEAR);
        btn_yearNext.addSelectionListener(btnSelectionListener);
         
        GridData gridData_1 = null;
        for(int i=0;i<weekdays.length;i++){
            CLabel clbl_weekDay = new CLabel(shell,SWT.CENTER|SWT.SHADOW_OUT);
            clbl_weekDay.setForeground(COLOR_SYSTEM_WHITE);
            clbl_weekDay.setBackground(COLOR_CLBLWEEKDAY_BACKGROUND);
            gridData_1 = new GridData(SWT.FILL, SWT.CENTER, true, false);
            gridData_1.widthHint = GRIDDATAHINT;//设置宽度
            gridData_1.heightHint = GRIDDATAHINT;//设置高度
            clbl_weekDay.setLayoutData(gridData_1);
            clbl_weekDay.setText(weekdays[i]);
        }
         
        for(int i=0;i<clbl_days.length;i++){
            clbl_days[i] = new CLabel(shell,SWT.CENTER|SWT.FLAT);
            clbl_days[i].setLayoutData(new GridData(GridData.GRAB_HORIZONTAL|GridData.FILL_BOTH));
            clbl_days[i].setCursor(display.getSystemCursor(SWT.CURSOR_HAND));
            clbl_days[i].addMouseListener(clblMouseListener);
        }
    }
     
    /**
     * 设置年份选择项
     */
    private void setCboYearItems(int middleYear){
        int selectIndex = halfYearItemCount ;
        if(middleYear < halfYearItemCount){
            selectIndex = middleYear;
            middleYear = halfYearItemCount;
        }
        int index = 0;
        for(int i=middleYear-halfYearItemCount;i<=middleYear+halfYearItemCount;i++){
            years[index++] = i+"";
        }
        cbo_year.setItems(years);
        cbo_year.select(selectIndex);
    }
     
    /**
     * 得到年月的天数
     * @return
     */
    private int getDayCountOfMonth(int year , int month){
        Calendar cal = Calendar.getInstance();
        cal.set(year, month-1, 1);
        Calendar cal2 = (Calendar) cal.clone();
        cal2.add(Calendar.MONTH, 1);
        cal2.add(Calendar.DATE, -1);
        return cal2.get(Calendar.DAY_OF_MONTH);
    }
     
    /**
     * 得到年份 月份
     * @return
     */
    private int[] getYearAndMonth(){
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH)+1;
         
        if("".equals(cbo_year.getText().trim())){
            cbo_year.setText(year+"");
        }else {
            try{
                year = Integer.parseInt(cbo_year.getText().trim());
            }catch(NumberFormatException  e){
                cbo_year.setText(year+"");
            }
        }
         
        if("".equals(cbo_month.getText().trim())){
            cbo_month.setText(month+"");
        }else{
            try{
                month = Integer.parseInt(cbo_month.getText().trim());
                if(month < 1){
                    month = 1;
                    cbo_month.setText("1");
                }else if(month > 12){
                    month = 12;
                    cbo_month.setText("12");
                }
            }catch(NumberFormatException  e){
                cbo_month.setText(month+"");
            }
        }
        return new int[]{year,month};
    }
     
    /**
     * 设置日期的值
     *
     */
    private void displayClblDays(boolean reflushCboYearItems){
        Calendar calendar = Calendar.getInstance();
        int currentDate = calendar.get(Calendar.DAY_OF_MONTH);//得到当前天
         
        int[] yearAndMonth = getYearAndMonth();
        int year = yearAndMonth[0];
        int month = yearAndMonth[1];
        // Today is marked only in the current month.
        if(year != calendar.get(Calendar.YEAR) || month != calendar.get(Calendar.MONTH)+1){
            currentDate = 0;
        }
         
        calendar.set(year, month-1, 1);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives the column under the
        // weekday header that starts with Sunday. A month starting on a Wednesday gives beginIndex
        // 3, and with 31 days endIndex is 33.
        int beginIndex = calendar.get(Calendar.DAY_OF_WEEK)-1;//得到该月的第一天是星期几
        int endIndex = beginIndex+getDayCountOfMonth(year,month)-1;
         
        // Year items are rebuilt after getYearAndMonth so the list centers on the year just parsed
        // or corrected.
        if(reflushCboYearItems){
            setCboYearItems(year);
        }
         
        int day = 1;
        for(int i=0;i<clbl_days.length;i++){
            if(i>=beginIndex && i<=endIndex){
                clbl_days[i].setText(day+"");//设置天
                // The tooltip holds the date without zero padding, such as year-3-5, and is
                // exactly the text the mouse listener returns as the selection.
                clbl_days[i].setToolTipText(year+"-"+month+"-"+day);
                if(day == currentDate){
                    clbl_days[i].setBackground(COLOR_SYSTEM_BLUE);//当前天背景色为蓝色
                }else{
                    clbl_days[i].setBackground(COLOR_SYSTEM_WHITE);//其他天背景色为白色
                }
                day++;
            }else { //不是这个月的天则设为空
                // Cells outside the month get an empty tooltip, which the mouse listener uses to
                // ignore clicks on them.
                clbl_days[i].setText("");//设置天
                clbl_days[i].setToolTipText("");
                clbl_days[i].setBackground(COLOR_SYSTEM_WHITE);
            }
        }
    }
     
    /**
     * 打开
     */
    public String open(){
        // The first redraw also fills the year combo, which the constructor left empty.
        displayClblDays(true);
        shell.open();
        // Blocks here until the dialog is disposed, either by a day click or by the close button.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch())
                display.sleep();
        }
         
        // Only the colors created in the constructor are disposed; the system colors are owned by
        // the display.
        COLOR_SHELL_BACKGROUND.dispose();
        COLOR_CLBLWEEKDAY_BACKGROUND.dispose();
         
        return selectedDate;
    }
     
    /**
     * 鼠标点击事件
     */
    private MouseListener clblMouseListener = new MouseAdapter() {
        @Override
        public void mouseDown(MouseEvent e) {
            // The clicked label's tooltip becomes the result; blank cells have an empty tooltip,
            // so clicking them leaves the dialog open.
            selectedDate = ((CLabel)e.widget).getToolTipText();
            if(!"".equals(selectedDate)){
                shell.close();
            }
        }
    };
     
    /**
     * 按钮点击事件
     */
    private SelectionListener btnSelectionListener = new SelectionAdapter(){
        public void widgetSelected(SelectionEvent e) {
            String tooptip = ((Button)e.widget).getToolTipText();
            int[] yearAndMonth = getYearAndMonth();
            int year= yearAndMonth[0];
            int month = yearAndMonth[1];
             
            // The year list is re-centered unless a month step stays inside the same year.
            boolean reflushCboyearItems = true;
             
            if(TOOPTIPTEXT_PREVIOUSYEAR.equals(tooptip)){ //上一年
                cbo_year.setText((year-1)+"");
            }else if(TOOPTIPTEXT_NEXTYEAR.equals(tooptip)){//下一年
                cbo_year.setText((year+1)+"");
            }else if(TOOPTIPTEXT_PREVIOUSMONTH.equals(tooptip)){//上一月
                 
                // Stepping back from January rebuilds the year list around the previous year and
                // selects index 11, December.
                if(month == 1){//上个月为1这往前移动一年
                    setCboYearItems(year-1);
                    cbo_month.select(11);
                }else {//移动年不变
                    // The current month's index is month - 1, so month - 2 selects the month
                    // before: from month 5, index 3 shows "4".
                    cbo_month.select(month-2);
                    reflushCboyearItems = false;
                }
            }else if(TOOPTIPTEXT_NEXTMONTH.equals(tooptip)){//下一月
                 
                if(month == 12){//下个月为12这往后移动一年
                    setCboYearItems(year+1);
                    cbo_month.select(0);
                }else {//移动年不变
                    // Index month is the next month, because indices are zero-based: from month 5,
                    // index 5 shows "6".
                    cbo_month.select(month);
                    reflushCboyearItems = false;
                }
            }
             
            displayClblDays(reflushCboyearItems);
        }
    };
     
    /**
     * 选择改变事件
     */
    private SelectionListener cboSelectionListener = new SelectionAdapter(){
        public void widgetSelected(SelectionEvent e) {
            // Only a change in the year combo re-centers the year list; a month change keeps it.
            boolean reflushCboyearItems = (e.widget == cbo_year);
            displayClblDays(reflushCboyearItems);
        }
    };
     
    /**
     * 键盘回车事件
     */
    private KeyListener cboKeyListener = new KeyAdapter(){
        public void keyPressed(KeyEvent event) {
            // Enter redraws the days. Any other key outside the ASCII digits 0x30–0x39, Backspace
            // and the up and down arrows is cancelled through doit, so only digits can be typed.
            if(event.keyCode == SWT.KEYPAD_CR || event.keyCode == SWT.CR){//回车键
                boolean reflushCboyearItems = (event.widget == cbo_year);
                displayClblDays(reflushCboyearItems);
            }else if((event.keyCode < 0x30 || event.keyCode > 0x39) &&
                     event.keyCode != SWT.BS &&
                     event.keyCode != SWT.ARROW_UP &&
                     event.keyCode != SWT.ARROW_DOWN){
                event.doit = false;
            }
        }
    };
     
    /**
     * 测试
     * @param args
     */
    public static void main(String[] args) {
        try {
            Display display = Display.getDefault();
            Shell shell = new Shell(display, SWT.SHELL_TRIM | SWT.MAX);
            shell.setSize(500, 375);
            shell.open();
            shell.layout();
            CalendarWidget ca = new CalendarWidget(shell);
            
            System.out.println(ca.open());
            
             
            while (!shell.isDisposed()) {
                if (!display.readAndDispatch())
                    display.sleep();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
