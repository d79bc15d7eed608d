/*
 * Holds the application's runtime settings as mutable static fields: built-in defaults for the
 * database, payment, billing codes, SWT colours and fonts, which initializeConfig overwrites from
 * config_tourist.xml. initializeConfig first records this machine's MAC and network address into
 * CommFinal. Then, only when the file exists, it reads the scalar settings, lists the picture
 * folder, builds two ModuleInfo entries and fills PrintFinal's ticket print layout. Every XML
 * lookup goes through ReadXml, which leaves its result in the shared static ReadXml.strData, so
 * each value must be taken before the next lookup. Other classes, such as TransFinal, read these
 * fields directly once loading is done.
 */
package com.elnenia.tourist.basic;

import com.elnenia.basic.CommFinal;
import com.elnenia.basic.exception.UserSystemException;
import com.elnenia.tourist.model.ModuleInfo;
import com.elnenia.util.NetworkUtils;
import com.elnenia.util.SWTResourceManager;
import com.elnenia.util.xml.ReadXml;

import dog.ActiveKey;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class TouristFinal {
	
	/**
	 * Resolved against the working directory, so the process must start in the folder holding
	 * config_tourist.xml.
	 */
	public static String CONFIG_FILE = System.getProperty("user.dir") + "/config_tourist.xml";
	public static int SYS_NUMBER = 8002;
	/**
	 * Each String default here and below is kept when its XML element is missing or empty, because
	 * initializeConfig only assigns a non-null, non-empty value.
	 */
	public static String SYS_KEY = "";
	public static String XMLDATA_FILE = "xmldata";
	
	public static String DEVICE_CODE = "";//设备编号
	
	/**
	 * Database defaults used by TransFinal when the file gives no database settings; DRIVER_CLASS
	 * is loaded by name before every connection there.
	 */
	public static String DRIVER_CLASS = "com.mysql.jdbc.Driver";
	public static String CONN_URL = "jdbc:mysql://127.0.0.1:3306/tgo_pay";
	public static String CONN_USER = "root";
	public static String CONN_PASS = "";
	public static String API_URL= "";//支付接口地址
	public static String ORIGIN_WECHAT= "";//Wechat
	public static String ORIGIN_ALIPAY = "";//Zhifubao
	public static String TOURIST_NAME= "";//景点名称
	public static String LED_TEXT= "";//LED文字显示
	public static String USERCODE= "";//登陆账号
	public static String PASSWORD= "";//登陆密码
	public static String SYS_VERSION= "";
	/**
	 * Parsed with Integer.valueOf from system-config/countdown, so a value such as "30s" throws
	 * NumberFormatException and ends the whole load through the catch block.
	 */
	public static Integer COUNT_DOWN = 0;//系统超时时间
	public static String SERVICE_CALL = "";//服务热线
		
	/**
	 * Billing-code settings from the system-config/bills block; COUNT_BILL is parsed as an integer
	 * like COUNT_DOWN.
	 */
	public static Integer COUNT_BILL = 0;//编码总长度
	public static String START_CODE = "";//订单开始编码
	public static String LIMIT_CODE = "";//未支付
	public static String APPLY_CODE = "";//已支付
	
	/**
	 * initializeConfig appends two entries, manage-properties first and ticket-properties second;
	 * nothing clears the list, so a second call leaves four entries.
	 */
	public static List<ModuleInfo> modules = new ArrayList<ModuleInfo>();
	
	/**
	 * These colours and fonts are obtained from SWTResourceManager in the static initializer, so
	 * touching any field of this class for the first time creates them.
	 */
	public static Color FONT_COLOR_INFO = SWTResourceManager.getColor(SWT.COLOR_RED); // 信息字体颜色
	public static Color FONT_COLOR_SYS = SWTResourceManager.getColor(SWT.COLOR_WHITE); // 系统字体颜色
	public static Color BACK_COLOR_TITLE = SWTResourceManager.getColor(61, 71, 83); // 部件默认背景颜色
	public static Color BACK_COLOR_DETAIL = SWTResourceManager.getColor(71, 81, 83); // 部件默认背景颜色
	public static Color BACK_COLOR_EDIT = SWTResourceManager.getColor(SWT.COLOR_DARK_YELLOW); // 可编辑部件默认背景颜色
	
	public static Font BUTTON_FONT = SWTResourceManager.getFont("宋体", 20, SWT.BOLD);
	public static Font FORM_FONT = SWTResourceManager.getFont("宋体", 15, SWT.BOLD);
	public static Font GRID_FONT = SWTResourceManager.getFont("宋体", 15, SWT.BOLD);
	public static Font RIGHT_FONT = SWTResourceManager.getFont("宋体", 16, SWT.BOLD);
	public static Font KEY_FONT = SWTResourceManager.getFont("宋体", 16, SWT.BOLD);
	
	/**
	 * Paths relative to the working directory, appended by initPicture and never cleared.
	 */
	public static List<String> pictures = new ArrayList<String>();
	
    /**
     * 初始化配置信息
     */
    public static void initializeConfig() {
    	// Any exception, including a NumberFormatException from a malformed number, is printed and
    	// rethrown as UserSystemException; fields assigned before the failure keep their new
    	// values.
    	try {
    		// Each address in the list is written to CLIENT_MAC in turn, so only the last one
    		// remains; a null or empty list leaves CLIENT_MAC unchanged.
    		ActiveKey activeKey = new ActiveKey();
	    	List<String> macs = activeKey.getValidAddress();
	    	if(macs != null && macs.size() > 0) {
	    		for(int i=0; i<macs.size(); i++){
	    			CommFinal.CLIENT_MAC = macs.get(i);
	    		}
	    	}
	    	
	    	// InetAddress.toString yields the host name, a slash, then the IP literal, not the
	    	// bare address, and that whole text is what CLIENT_ADDRESS holds.
	    	InetAddress address = NetworkUtils.getLocalHostAddress();
	    	if(address != null) {
	    		CommFinal.CLIENT_ADDRESS = address.toString();
	    	}
	    	
	        // Without the file every setting keeps its default and no modules, pictures or print
	        // layout are loaded; no error is raised.
	        File xmlFile = new File(CONFIG_FILE);
	        if(xmlFile.exists()) {
				// readElement puts its result in ReadXml.strData, which is copied right away
				// because the following lookup overwrites it.
				ReadXml.readElement(CONFIG_FILE, "system-config/version");
				String sys_version = ReadXml.strData;
				if(sys_version != null && !"".equals(sys_version)) {
					SYS_VERSION = sys_version;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/key");
				String sys_key = ReadXml.strData;
				if((sys_key != null && !"".equals(sys_key)))
				{
					SYS_KEY = sys_key;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/device_code");
				String device_code = ReadXml.strData;
				if(device_code != null && !"".equals(device_code)) {
					DEVICE_CODE = device_code;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/database/driver_class");
				String driver_class = ReadXml.strData;
				if(driver_class != null && !"".equals(driver_class)) {
					DRIVER_CLASS = driver_class;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/database/conn_user");
				String conn_user = ReadXml.strData;
				if(conn_user != null && !"".equals(conn_user)) {
					CONN_USER = conn_user;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/database/conn_pass");
				String conn_pass = ReadXml.strData;
				if(conn_pass != null && !"".equals(conn_pass)) {
					CONN_PASS = conn_pass;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/database/conn_url");
				String conn_url = ReadXml.strData;
				if(conn_url != null && !"".equals(conn_url)) {
					CONN_URL = conn_url;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/payment/api_url");
				String api_url = ReadXml.strData;
				if(api_url != null && !"".equals(api_url)) {
					API_URL = api_url;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/payment/origin_wechat");
				String origin_wechat = ReadXml.strData;
				if(origin_wechat != null && !"".equals(origin_wechat)) {
					ORIGIN_WECHAT = origin_wechat;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/payment/origin_alipay");
				String origin_alipay = ReadXml.strData;
				if(origin_alipay != null && !"".equals(origin_alipay)) {
					ORIGIN_ALIPAY = origin_alipay;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/tourist_name");
				String tourist_name = ReadXml.strData;
				if(tourist_name != null && !"".equals(tourist_name)) {
					TOURIST_NAME = tourist_name;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/led_text");
				String led_text = ReadXml.strData;
				if(led_text != null && !"".equals(led_text)) {
					LED_TEXT = led_text;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/usercode");
				String usercode = ReadXml.strData;
				if(usercode != null && !"".equals(usercode)) {
					USERCODE = usercode;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/password");
				String password = ReadXml.strData;
				if(password != null && !"".equals(password)) {
					PASSWORD = password;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/countdown");
				String count_down = ReadXml.strData;
				if(count_down != null && !"".equals(count_down))
				{
					COUNT_DOWN = Integer.valueOf(count_down);
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/service_call");
				String service_call = ReadXml.strData;
				if(service_call != null && !"".equals(service_call)) {
					SERVICE_CALL = service_call;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/bills/count_bill");
				String count_bill = ReadXml.strData;
				if(count_bill != null && !"".equals(count_bill)) {
					COUNT_BILL = Integer.valueOf(count_bill);
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/bills/start_code");
				String start_code = ReadXml.strData;
				if(start_code != null && !"".equals(start_code)) {
					START_CODE = start_code;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/bills/limit_code");
				String limit_code = ReadXml.strData;
				if(limit_code != null && !"".equals(limit_code)) {
					LIMIT_CODE = limit_code;
				}
				
				ReadXml.readElement(CONFIG_FILE, "system-config/bills/apply_code");
				String apply_code = ReadXml.strData;
				if(apply_code != null && !"".equals(apply_code)) {
					APPLY_CODE = apply_code;
				}
				
				// Pictures are collected only when the config file exists, since this call sits
				// inside the same check.
				initPicture();
							
				// Both modules get the same display name and countdown flag; they differ only in
				// moduleCode and in the XML block their properties come from. Unlike the scalar
				// settings, each readProperty result is copied without an empty check.
				ModuleInfo manageModule = new ModuleInfo();
				manageModule.setModuleName("自助售票");//自助售票
				manageModule.setCountDown(true);
				manageModule.setModuleCode("manage-properties");
				ReadXml.readProperty(CONFIG_FILE, "system-config/modules/manage-properties", "property", "module_name");
				manageModule.setRightName(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/modules/manage-properties", "property", "module_type");
				manageModule.setModuleType(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/modules/manage-properties", "property", "address");
				manageModule.setModuleClass(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/modules/manage-properties", "property", "status");
				manageModule.setStatus(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/modules/manage-properties", "property", "module_icon");
				manageModule.setModuleIcon(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/modules/manage-properties", "property", "module_desc");
				manageModule.setModuleDesc(ReadXml.strData);
				modules.add(manageModule);
				
				ModuleInfo ticketModule = new ModuleInfo();
				ticketModule.setModuleName("自助售票");//自助售票
				ticketModule.setCountDown(true);
				ticketModule.setModuleCode("ticket-properties");//自助售票
				ReadXml.readProperty(CONFIG_FILE, "system-config/modules/ticket-properties", "property", "module_name");
				ticketModule.setRightName(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/modules/ticket-properties", "property", "module_type");
				ticketModule.setModuleType(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/modules/ticket-properties", "property", "address");
				ticketModule.setModuleClass(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/modules/ticket-properties", "property", "status");
				ticketModule.setStatus(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/modules/ticket-properties", "property", "module_icon");
				ticketModule.setModuleIcon(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/modules/ticket-properties", "property", "module_desc");
				ticketModule.setModuleDesc(ReadXml.strData);
				modules.add(ticketModule);
				
									
				// Print layout values have no empty check: each goes straight through
				// Integer.valueOf or Float.valueOf, so a missing or non-numeric property throws
				// and skips every later line of this block.
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/paper-properties", "property", "width");
				PrintFinal.PAPER_WIDTH = Integer.valueOf(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/paper-properties", "property", "height");
				PrintFinal.PAPER_HEIGHT = Integer.valueOf(ReadXml.strData);
				
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/ticketcode-properties", "property", "left");
				PrintFinal.TICKETCODE_LEFT = Float.valueOf(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/ticketcode-properties", "property", "top");
				PrintFinal.TICKETCODE_TOP = Float.valueOf(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/ticketcode-properties", "property", "fontname");
				PrintFinal.TICKETCODE_FONTNAME = ReadXml.strData;
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/ticketcode-properties", "property", "fontsize");
				PrintFinal.TICKETCODE_FONTSIZE = Integer.valueOf(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/ticketcode-properties", "property", "fontbold");
				PrintFinal.TICKETCODE_FONTBOLD = Integer.valueOf(ReadXml.strData);
				
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/ticketname-properties", "property", "left");
				PrintFinal.TICKETNAME_LEFT = Float.valueOf(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/ticketname-properties", "property", "top");
				PrintFinal.TICKETNAME_TOP = Float.valueOf(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/ticketname-properties", "property", "fontname");
				PrintFinal.TICKETNAME_FONTNAME = ReadXml.strData;
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/ticketname-properties", "property", "fontsize");
				PrintFinal.TICKETNAME_FONTSIZE = Integer.valueOf(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/ticketname-properties", "property", "fontbold");
				PrintFinal.TICKETNAME_FONTBOLD = Integer.valueOf(ReadXml.strData);
				
				// The XML block is named ticketpirce-properties, so the config file must use
				// exactly that spelling for the price layout to load.
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/ticketpirce-properties", "property", "left");
				PrintFinal.TICKETPRICE_LEFT = Float.valueOf(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/ticketpirce-properties", "property", "top");
				PrintFinal.TICKETPRICE_TOP = Float.valueOf(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/ticketpirce-properties", "property", "fontname");
				PrintFinal.TICKETPRICE_FONTNAME = ReadXml.strData;
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/ticketpirce-properties", "property", "fontsize");
				PrintFinal.TICKETPRICE_FONTSIZE = Integer.valueOf(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/ticketpirce-properties", "property", "fontbold");
				PrintFinal.TICKETPRICE_FONTBOLD = Integer.valueOf(ReadXml.strData);
				
				// Barcode values use Integer.valueOf, while the text items above use
				// Float.valueOf, so a barcode left of 10.5 throws where a text left of 10.5 is
				// accepted.
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/barcode-properties", "property", "left");
				PrintFinal.BARCODE_LEFT = Integer.valueOf(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/barcode-properties", "property", "top");
				PrintFinal.BARCODE_TOP = Integer.valueOf(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/barcode-properties", "property", "width");
				PrintFinal.BARCODE_WIDTH = Integer.valueOf(ReadXml.strData);
				ReadXml.readProperty(CONFIG_FILE, "system-config/printer/items/barcode-properties", "property", "height");
				PrintFinal.BARCODE_HEIGHT = Integer.valueOf(ReadXml.strData);
				
	        }
    	} catch (Exception e) {
    		// The trace is printed before rethrowing because only the message, not the cause, is
    		// passed to UserSystemException.
    		e.printStackTrace();
            throw new UserSystemException(e.getMessage());
        }
    }  
    
    /**
     * Collects every regular file directly under images/tourist/picture in the working directory
     * as a relative path, so a file a.jpg becomes images/tourist/picture/a.jpg. Subdirectories are
     * only printed, not searched. A missing folder prints a message and leaves pictures unchanged.
     * Entries follow File.listFiles, whose order is not guaranteed.
     */
    private static void initPicture() {		
		String uri = System.getProperty("user.dir") + "/images/tourist/picture";
		File file = new File(uri);
		
		if(!file.exists()){
			System.out.println(uri + " not exists");
			return;
		}
		 
		File[] files = file.listFiles();
		for(int i=0;i<files.length;i++){
		  if(files[i].isDirectory()){
			  System.out.println(files[i].getName()+" [目录]");
		  } else { 
			  pictures.add("images/tourist/picture/"+files[i].getName());
		  }
		}
	}
}
