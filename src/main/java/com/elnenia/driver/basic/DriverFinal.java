/*
 * Holds the driver terminal's settings in mutable static fields and fills them from an XML config
 * file found under the working directory. initializeConfig first records the client MAC and local
 * address in CommFinal. Then, only if the config file exists, it replaces each default with its
 * non-empty config value, collects picture paths through initPicture and appends five ModuleInfo
 * entries in a fixed order. The colors and fonts are shared SWT resources obtained once, when the
 * class loads. Nothing here clears modules or pictures, so a second call to initializeConfig
 * appends another copy of every module and picture.
 */
package com.elnenia.driver.basic;

import com.elnenia.basic.CommFinal;
import com.elnenia.basic.exception.UserSystemException;
import com.elnenia.driver.model.ModuleInfo;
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

public class DriverFinal {
	
	//配置文件
	public static String CONFIG_FILE = System.getProperty("user.dir")+"/config_driver.xml";
	//物理编号
	public static int SYS_NUMBER = 6001;
	//密钥
	public static String SYS_KEY = "";
	//XML数据文件路径
	public static String XMLDATA_FILE = "xmldata";
	//设备编号
	public static String DEVICE_CODE  = "";
	//站区名称
	public static String STATION_NAME  = "";
	//LED文本 
	public static String LED_TEXT  = "";
	//用户名称
	public static String USERCODE  = "";
	//用户密码
	public static String PASSWORD  = "";
	//系统版本
	public static String SYS_VERSION  = "";
	//倒计时按钮
	public static Integer COUNT_DOWN  = 0;
	//设备地址
	public static String ADDRESS  = "";
	//缴费倒计时按钮 
	public static Integer COUNT_BILL  = 0;
	//一键呼叫
	public static String SERVICE_CALL  = "";
	
	//模块列表
	public static List<ModuleInfo> modules = new ArrayList<ModuleInfo>();
	//图片列表
	public static List<String> pictures = new ArrayList<String>();
	
	/**
	 * These colors are created when the class first loads, through SWTResourceManager. The two
	 * background colors are given as RGB triples rather than SWT system color constants.
	 */
	public static Color FONT_COLOR_INFO = SWTResourceManager.getColor(SWT.COLOR_RED);
	public static Color FONT_COLOR_SYS = SWTResourceManager.getColor(SWT.COLOR_WHITE);
	public static Color BACK_COLOR_TITLE = SWTResourceManager.getColor(61, 71, 83);
	public static Color BACK_COLOR_DETAIL = SWTResourceManager.getColor(71, 81, 83);
	public static Color BACK_COLOR_EDIT = SWTResourceManager.getColor(SWT.COLOR_DARK_YELLOW);
	/**
	 * All five fonts use the same face in bold and differ only in point size: 15, 16 or 20.
	 */
	public static Font BUTTON_FONT = SWTResourceManager.getFont("宋体", 20, SWT.BOLD);
	public static Font FORM_FONT = SWTResourceManager.getFont("宋体", 15, SWT.BOLD);
	public static Font GRID_FONT = SWTResourceManager.getFont("宋体", 15, SWT.BOLD);
	public static Font RIGHT_FONT = SWTResourceManager.getFont("宋体", 16, SWT.BOLD);
	public static Font KEY_FONT = SWTResourceManager.getFont("宋体", 16, SWT.BOLD);
	
	/**
	 * Any exception raised inside, such as a NumberFormatException from the countdown values, is
	 * rethrown as UserSystemException. A missing config file is not an error: the method returns
	 * with the defaults in place, no pictures and no modules.
	 */
	public static void initializeConfig(){
		try {
			
			dog.ActiveKey ak = new dog.ActiveKey();
			List<String> addLSit = dog.ActiveKey.getValidAddress();
			// Each address in the list is written to the same field in turn, so
			// CommFinal.CLIENT_MAC ends up holding the last one. A null or empty list leaves it
			// untouched.
			if(addLSit!=null&&addLSit.size()>0)
				for(int i=0;i<addLSit.size();i++)
					CommFinal.CLIENT_MAC = addLSit.get(i);
			
			
			InetAddress inetAddress = NetworkUtils.getLocalHostAddress();
			
			// When no local address is found, the previous CommFinal.CLIENT_ADDRESS stays.
			// Otherwise InetAddress.toString gives the host name and the address joined by a
			// slash.
			if(inetAddress!=null)
				CommFinal.CLIENT_ADDRESS = inetAddress.toString();
			
			File file = new File(CONFIG_FILE);
			// Everything below, including the picture scan and the module list, runs only when
			// this file is present.
			if (file.exists()) {
				
				// One reader serves every lookup below, and each result is taken from rx.strData
				// right after its own call, before the next lookup.
				ReadXml rx = new ReadXml();
				// Paths start at the root element, e.g. system-config/version. A null or empty
				// result keeps the current field value, so defaults survive a partial config file.
				rx.readElement(CONFIG_FILE, "system-config/version");
				String sys_version = rx.strData;
				if(sys_version!=null&&!"".equals(sys_version))
					SYS_VERSION = sys_version;

				rx.readElement(CONFIG_FILE, "system-config/station_name");
				String station_name = rx.strData;
				if(station_name!=null&&!"".equals(station_name))
					STATION_NAME = station_name;

				rx.readElement(CONFIG_FILE, "system-config/key");
				String sys_key = rx.strData;
				if(sys_key!=null||!"".equals(sys_key))
					SYS_KEY = sys_key;
				rx.readElement(CONFIG_FILE, "system-config/device_code");
				String device_code = rx.strData;
				if(device_code!=null&&!"".equals(device_code))
					DEVICE_CODE = device_code;
				rx.readElement(CONFIG_FILE, "system-config/usercode");
				String usercode = rx.strData;
				if(usercode!=null&&!"".equals(usercode))
					USERCODE = usercode;
				rx.readElement(CONFIG_FILE, "system-config/password");
				String password = rx.strData;
				if(password!=null&&!"".equals(password))
					PASSWORD = password;
				rx.readElement(CONFIG_FILE, "system-config/address");
				String address = rx.strData;
				if(address!=null&&!"".equals(address))
					ADDRESS = address;

				
				// Every field but the key skips null and empty text. Integer.valueOf still throws on
				// text like "30s", which ends the load before the modules are added.
				rx.readElement(CONFIG_FILE, "system-config/countdown");
				String count_down = rx.strData;
				if(count_down!=null&&!"".equals(count_down))
					COUNT_DOWN = Integer.valueOf(count_down);
				
				rx.readElement(CONFIG_FILE, "system-config/led_text");
				
				String led_text = rx.strData;
				if(led_text!=null&&!"".equals(led_text))
					LED_TEXT = led_text;

				rx.readElement(CONFIG_FILE, "system-config/service_call");
				String service_call = rx.strData;
				if(service_call!=null&&!"".equals(service_call))
					SERVICE_CALL = service_call;
				
				rx.readElement(CONFIG_FILE, "system-config/countbill");
				String count_bill = rx.strData;
				if(count_bill!=null&&!"".equals(count_bill))
					COUNT_BILL = Integer.valueOf(count_bill);
				
				// Picture scanning runs only on this path, and it appends to pictures without
				// clearing it first.
				initPicture();
				
				//manage module
				ModuleInfo manageModule = new ModuleInfo();
				// Every module gets the same display name and countdown flag. Only moduleCode
				// tells them apart, and it is also the element under system-config/modules whose
				// property attributes fill in the remaining fields.
				manageModule.setModuleName("自助服务");
				manageModule.setCountDown(true);
				manageModule.setModuleCode("manage-properties");
				rx.readProperty(CONFIG_FILE, "system-config/modules/manage-properties", "property", "module_name");
				manageModule.setRightName(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/manage-properties", "property", "module_type");
				manageModule.setModuleType(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/manage-properties", "property", "address");
				// The address attribute is stored through setModuleClass; there is no separate
				// address setter call.
				manageModule.setModuleClass(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/manage-properties", "property", "status");
				manageModule.setStatus(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/manage-properties", "property", "module_icon");
				manageModule.setModuleIcon(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/manage-properties", "property", "module_desc");
				manageModule.setModuleDesc(rx.strData);
				// Modules are appended in a fixed order: manage, report, query, ticket, print.
				// Callers iterating the list see them in that order.
				modules.add(manageModule);
				
				ModuleInfo reportModule = new ModuleInfo();
				reportModule.setModuleName("自助服务");
				reportModule.setCountDown(true);
				reportModule.setModuleCode("report-properties");
				rx.readProperty(CONFIG_FILE, "system-config/modules/report-properties", "property", "module_name");
				reportModule.setRightName(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/report-properties", "property", "module_type");
				reportModule.setModuleType(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/report-properties", "property", "address");
				reportModule.setModuleClass(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/report-properties", "property", "status");
				reportModule.setStatus(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/report-properties", "property", "module_icon");
				reportModule.setModuleIcon(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/report-properties", "property", "module_desc");
				reportModule.setModuleDesc(rx.strData);
				modules.add(reportModule);
				
				ModuleInfo queryModule = new ModuleInfo();
				queryModule.setModuleName("自助服务");
				queryModule.setCountDown(true);
				queryModule.setModuleCode("query-properties");
				rx.readProperty(CONFIG_FILE, "system-config/modules/query-properties", "property", "module_name");
				queryModule.setRightName(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/query-properties", "property", "module_type");
				queryModule.setModuleType(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/query-properties", "property", "address");
				queryModule.setModuleClass(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/query-properties", "property", "status");
				queryModule.setStatus(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/query-properties", "property", "module_icon");
				queryModule.setModuleIcon(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/query-properties", "property", "module_desc");
				queryModule.setModuleDesc(rx.strData);
				modules.add(queryModule);
				
				ModuleInfo ticketModule = new ModuleInfo();
				ticketModule.setModuleName("自助服务");
				ticketModule.setCountDown(true);
				ticketModule.setModuleCode("ticket-properties");
				rx.readProperty(CONFIG_FILE, "system-config/modules/ticket-properties", "property", "module_name");
				ticketModule.setRightName(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/ticket-properties", "property", "module_type");
				ticketModule.setModuleType(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/ticket-properties", "property", "address");
				ticketModule.setModuleClass(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/ticket-properties", "property", "status");
				ticketModule.setStatus(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/ticket-properties", "property", "module_icon");
				ticketModule.setModuleIcon(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/ticket-properties", "property", "module_desc");
				ticketModule.setModuleDesc(rx.strData);
				modules.add(ticketModule);
				
				ModuleInfo printModule = new ModuleInfo();
				printModule.setModuleName("自助服务");
				printModule.setCountDown(true);
				printModule.setModuleCode("print-properties");
				rx.readProperty(CONFIG_FILE, "system-config/modules/print-properties", "property", "module_name");
				printModule.setRightName(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/print-properties", "property", "module_type");
				printModule.setModuleType(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/print-properties", "property", "address");
				printModule.setModuleClass(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/print-properties", "property", "status");
				printModule.setStatus(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/print-properties", "property", "module_icon");
				printModule.setModuleIcon(rx.strData);
				rx.readProperty(CONFIG_FILE, "system-config/modules/print-properties", "property", "module_desc");
				printModule.setModuleDesc(rx.strData);
				modules.add(printModule);
			}
		} catch (Exception e) {
			// The cause is not chained, so only the message text of the original exception reaches
			// the caller.
			throw new UserSystemException(e.getMessage());
		}
		
	}
	
	/**
	 * Adds the path of every regular file in the picture folder under the working directory to
	 * pictures. Subfolders are only printed and are not descended into. The order is whatever
	 * File.listFiles returns, and the JDK does not promise a sorted order.
	 */
	private static void initPicture() {
		String path = System.getProperty("user.dir")+"/images/driver/picture";
		File file = new File(path);
		// A missing folder is logged to standard output and leaves pictures unchanged.
		if (!file.exists()) {
			System.out.println(path + " not exists");
			return ;
		}
		File[] files = file.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (files[i].isDirectory()) {
				System.out.println(files[i].getName()+" [目录]");
			}else {
				// The stored paths are relative, e.g. images/driver/picture/a.png, while the
				// folder scanned above is absolute. The stored paths therefore resolve only
				// against the same working directory.
				pictures.add("images/driver/picture/"+files[i].getName());
			}
		}
	}
	
}
