/*
 * Starts the station client. open reads the current organization and user from the XML settings
 * file into the shared CommFinal objects, then builds one tab per MODULES entry by reflection,
 * giving each screen the rights rows loaded for its class name. main shows that shell maximized
 * and runs the SWT event loop until the shell is disposed.
 */
package com.elnenia.traffic.ui;

import com.elnenia.basic.CommFinal;
import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.frame.model.SamModuleRight;
import com.elnenia.util.xml.ReadXml;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * 车站管理客户端的启动：从设置文件取当前车站与用户，从数据库取各界面的权限，一个窗口中每个界面一个标签页。
 */
public class StationUi {

	/**
	 * Resolved against the working directory when the class loads, so the client must be started
	 * from the folder that holds config_station.xml.
	 */
	public static String CONFIG_FILE = System.getProperty("user.dir") + "/config_station.xml";

	// 界面：{标题, 类名}；类需有 (Composite, int, List) 构造函数。加一行即加一个标签页。
	public static String[][] MODULES = {
			{ "配载站", "com.elnenia.traffic.ui.epd.EpdDealorganizeUi" },
			{ "销售", "com.elnenia.traffic.ui.sale.SellingUi" } };

	public static void main(String[] args) throws Exception {
		Display display = Display.getDefault();
		Shell shell = open(display);
		shell.setMaximized(true);
		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		display.dispose();
	}

	/** 建立主窗口（未打开）。 */
	public static Shell open(Display display) throws Exception {
		// These settings are stored before the shell is built because its title reads the
		// organization and user names.
		CommFinal.organize.setOrganizeSeq(setting("organize_seq"));
		CommFinal.organize.setOrganizeName(setting("organize_name"));
		CommFinal.user.setUserCode(setting("user_code"));
		CommFinal.user.setUserName(setting("user_name"));

		Shell shell = new Shell(display);
		shell.setText("车站管理 - " + CommFinal.organize.getOrganizeName() + " - " + CommFinal.user.getUserName());
		shell.setLayout(new FillLayout());
		CTabFolder folder = new CTabFolder(shell, SWT.BORDER);
		for (String[] module : MODULES) {
			CTabItem item = new CTabItem(folder, SWT.NONE);
			item.setText(module[0]);
			// The class must exist and have a public constructor taking exactly (Composite, int,
			// List), and the object it builds must be a Control. Otherwise open throws and no
			// window is shown.
			item.setControl((Control) Class.forName(module[1]).getConstructor(Composite.class, int.class, List.class)
					.newInstance(folder, SWT.NONE, rights(module[1])));
		}
		folder.setSelection(0);
		return shell;
	}

	private static String setting(String name) throws Exception {
		// readElement leaves its result in the static ReadXml.strData, which is read right after.
		// Two settings must therefore not be read at the same time from different threads.
		ReadXml.readElement(CONFIG_FILE, "station-config/" + name);
		return ReadXml.strData;
	}

	/** 界面的权限（sam_module_right 中 module_code 为其类名的行）。 */
	private static List<?> rights(String moduleCode) throws Exception {
		List<Object> params = new ArrayList<Object>();
		params.add(moduleCode);
		// The class name is bound as the single parameter, and rows come back ordered by
		// right_seq.
		return PoolHandler.execute(conn -> new BaseDao(conn).queryAll(
				"select * from sam_module_right where module_code = ? order by right_seq", params, new SamModuleRight()));
	}
}
