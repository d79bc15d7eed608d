/*
 * Stores JSON arrays of records as XML files, one per day and class name, named
 * yyyy-MM-dd_className.xml inside a folder under the working directory. writeXml creates the file
 * when needed, with a head (class name, creation time, row count) and an empty body. The private
 * overload then appends one row per JSON object and raises the count. readXml turns a given day's
 * rows back into a JSON array of string-valued maps. Failures are printed rather than thrown, so
 * callers cannot tell a failed write from a successful one.
 */
package com.elnenia.driver.basic;

import com.service.comm.JsonUtil;
import com.elnenia.traffic.model.EpdCheckgate;
import com.elnenia.traffic.model.EpdParking;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;
import net.sf.json.JSONSerializer;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

public class XmldataFinal {

	/**
	 * Writes three parking records under the class name liner, then reads with a fixed date
	 * string. That read finds these rows only when the string equals today's date.
	 */
	public static void main(String[] args) throws Exception {
		
		List<EpdParking> epdParkings = new ArrayList<EpdParking>();
		for (int i = 0; i < 3; i++) {
			EpdParking epdParking = new EpdParking();
			epdParking.setCheckName("检票口("+i+")");
			epdParking.setParkingCode(String.valueOf(i));
			epdParking.setParkingName("登机口("+i+")");
			epdParkings.add(epdParking);
		}
		
		JSONArray jsonarray = JSONArray.fromObject(epdParkings);
		String json = jsonarray.toString();
		
		//写文件
		String file = "xml";
		String className = "liner";
		writeXml(file, className, json);
		
		//读文件
		String xmlJson = readXml(file, className, "2018-07-20");
		List<EpdParking> retParkings = (List) JsonUtil.convertArray(xmlJson, new EpdCheckgate());
		System.out.println(retParkings.size());
	}

	/**
	 * 写入数据文件,文件不存在时先创建
	 * @param filePath
	 * @param className
	 * @param json
	 */
	@SuppressWarnings({ "unused"})
	public static void writeXml(String filePath,String className,String json){
		try {
			// One Date feeds both the file-name day and the creation time, so the two always
			// agree.
			Date d = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String date = sdf.format(d);
			String createTime = sdf1.format(d);
			File fileDir = new File(System.getProperty("user.dir")+"/"+filePath);
			if (!fileDir.exists() || !fileDir.isDirectory()) {
				fileDir.mkdirs();
			}
			File fileDocument = new File(fileDir + "/" + date+"_"+className+ ".xml");
			if(!fileDocument.exists()){
				
				Document document = DocumentHelper.createDocument();
				Element root = document.addElement("data");
				Element head = root.addElement("head");
				Element class_name = head.addElement("class_name");
				class_name.setText(className);
				Element create_time = head.addElement("create_time");
				create_time.setText(createTime);
				Element count = head.addElement("count");
				count.setText("0");
				Element body = root.addElement("body");
				
				OutputFormat opf = OutputFormat.createPrettyPrint();
				opf.setEncoding("utf-8");
				opf.setSuppressDeclaration(true);//不输出xml头声明
				opf.setNewlines(true);
				opf.setLineSeparator("\r\n");
				XMLWriter xw = new XMLWriter(new FileOutputStream(fileDocument), opf);
				xw.setEscapeText(true);//转义文本中的特殊字符
				xw.write(document);
				xw.close(); 
			}

			
			writeXml(fileDocument, json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rewrites the whole file: it parses the file, appends the rows and overwrites it in place, so
	 * rows accumulate across calls on the same day.
	 */
	@SuppressWarnings({ "unused"})
	private static void writeXml(File fileDocument, String json) {
		try {

			SAXReader reader = new SAXReader();
			// With this Xerces feature set, a file containing a DOCTYPE fails to parse. The
			// exception is printed and nothing is written.
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			reader.setEncoding("utf-8");
			
			Document document = reader.read(fileDocument);
			Element root = document.getRootElement();
			Element body = root.element("body");
			Element head = root.element("head");
			
			// Null or empty JSON returns here, after the parse but before any change, leaving the
			// file as it was.
			if (json == null || "".equals(json)) {
				return;
			}

			JSONArray jsonArray = JSONArray.fromObject(json);
			Iterator<?> headNodes = head.elementIterator();
			while (headNodes.hasNext()) {
				Element headElement = (Element) headNodes.next();
				if (headElement.getName().equals("count")) {
					// The new count is the stored value plus the new rows, e.g. 3 stored and 2 new
					// objects give 5. A non-numeric stored count throws and aborts the whole
					// write.
					int count = jsonArray.size() + Integer.parseInt(headElement.getText());
					headElement.setText(String.valueOf(count));
				}
			}
			for (int i = 0; i < jsonArray.size(); i++) {
				Element row = body.addElement("row");
				// Each object becomes a row with one child element per key, in the converted map's
				// iteration order. Values pass through String.valueOf, so every field is stored as
				// text.
				JSONObject jsonObject = JSONObject.fromObject(String.valueOf(jsonArray.get(i)));

				@SuppressWarnings({ "unchecked", "rawtypes" })
				Map<String, Object> maps = (Map) JSONObject.toBean(jsonObject, Map.class);
				for (Object map : maps.entrySet()) {
					String name = (String) ((Map.Entry) map).getKey();
					String value = String.valueOf(((Map.Entry) map).getValue());
					Element field = row.addElement(name);
					field.setText(value);
				}
			}
			
			OutputFormat opf = OutputFormat.createPrettyPrint();
			opf.setEncoding("utf-8");
			opf.setSuppressDeclaration(true);//不输出xml头声明
			opf.setNewlines(true);
			opf.setLineSeparator("\r\n");
			XMLWriter xw = new XMLWriter(new FileOutputStream(fileDocument), opf);
			xw.setEscapeText(true);//转义文本中的特殊字符
			xw.write(document);
			xw.close(); 			

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	
	/**
	 * 读取数据文件,返回json字符串
	 * @param file
	 * @param className
	 * @param dateNowStr
	 */
	@SuppressWarnings({ "unused"})
	public static String readXml(String file, String className, String dateNowStr){
		// The date string must use the yyyy-MM-dd form that writeXml uses, or no file is found and
		// the result is an empty string.
		try {
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			
			File fileDir = new File(System.getProperty("user.dir")+"/"+file);
			if (fileDir.exists() && fileDir.isDirectory()) {
				
				File fileDocument = new File(fileDir + "/" + dateNowStr+"_"+className+ ".xml");
				if(fileDocument.exists()){
					SAXReader reader = new SAXReader();
					reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
					Document document = reader.read(fileDocument);
					Element root = document.getRootElement();
					Element body = root.element("body");
					
					Iterator<?> it = body.elementIterator();
					while (it.hasNext()) {
						Element row = (Element) it.next();
						Map<String, Object> map = new HashMap<String, Object>();
						Iterator<?> itt = row.elementIterator();
						while (itt.hasNext()) {
							Element field = (Element) itt.next();
							// Every value comes back as a string. A field name repeated within one
							// row keeps only its last value.
							map.put(field.getName(), field.getStringValue());
						}
						list.add(map);
					}
					// A file whose body has no rows yields [] rather than the empty string
					// returned for a missing file.
					return JSONSerializer.toJSON(list).toString();
					
				}else {
					return "";
				}
			}else {
				return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";

		}
	}

}
