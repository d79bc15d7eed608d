/*
 * Stores JSON arrays as rows in one XML file per day and class name under the working directory,
 * and reads a day's rows back as JSON. The public writeXml builds the path
 * user.dir/filePath/yyyy-MM-dd_className.xml from today's date. If that file is absent, it first
 * writes an empty skeleton: a data root, a head with class_name, create_time and count set to 0,
 * and an empty body. The private writeXml then re-reads the file, adds the array length to count,
 * appends one row per JSON object and rewrites the whole file. readXml finds the file for a
 * caller-given date string and turns each body row into a map, then a JSON array.
 */
package com.elnenia.tourist.basic;

import com.service.comm.JsonUtil;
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
	 * Runs a demonstration round trip: it writes three EpdParking records under class "liner" in
	 * folder "xml", then reads the "liner" file for a fixed date and prints how many records came
	 * back.
	 */
	public static void main(String[] args) throws Exception {
		List<EpdParking> epdParkings = new ArrayList<EpdParking>();
		for(int i=0;i<3;i++) {
			EpdParking epdParking = new EpdParking();
			epdParking.setCheckName("检票口("+i+")");
			epdParking.setParkingCode(String.valueOf(i));
			epdParking.setParkingName("登机口("+i+")");
			epdParkings.add(epdParking);
		}
		
		// Serializes the beans into a JSON array of objects, one property per key, which is the
		// input shape the private writeXml expects.
		JSONArray jsonarray = JSONArray.fromObject(epdParkings);
		String json = jsonarray.toString();
		
		String file="xml";//本地文件目录
		String className = "liner";//集合类
		
		//文件名，类名，json字符串
		writeXml(file, className,json);
		String xmlJson = readXml(file, className,"2018-07-20");
		// readXml returns an empty string when no file exists for that date or reading fails, so
		// the conversion also receives that case.
		List<EpdParking> retParkings = (List<EpdParking>)JsonUtil.convertArray(xmlJson, new EpdParking());
		System.out.println(retParkings.size());
	}
 
	/**
	 * Appends the JSON array's objects to today's file for className, creating the folder and the
	 * skeleton document first when needed; exceptions are printed and not rethrown.
	 */
	public static void writeXml(String filePath,String className,String json) {
		try{
			Date d = new Date();
			// Two formats are taken from the same instant: the day-only one names the file and the
			// second-precision one fills create_time.
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
			String date = sdf.format(d);
			String createTime = sdf1.format(d);
	 
			// The folder is created on first use.
			File fileDir = new File(System.getProperty("user.dir")+"/"+filePath);
			if(!fileDir.exists() || !fileDir.isDirectory()) {
				fileDir.mkdirs();
			}
			
			// For filePath "xml" and className "liner" this resolves to
			// user.dir/xml/<yyyy-MM-dd>_liner.xml, so all calls on the same day with the same
			// class name share one file.
			File fileDocument = new File(fileDir + "/"+date+"_"+ className+ ".xml");
			if(!fileDocument.exists()) {
				// 1 创建文档并且使用root
				Document document = DocumentHelper.createDocument();
				Element root = document.addElement("data");
				//2 head 内容
				Element head = root.addElement("head");
				Element class_name = head.addElement("class_name");
				class_name.setText(className);
				Element create_time = head.addElement("create_time");
				create_time.setText(createTime);
				Element count = head.addElement("count"); 
				// The count starts at 0 so the appending method can add each batch's size to the
				// stored text.
				count.setText("0");
				//3 body 集合命名
				root.addElement("body");
	 
				OutputFormat opf = OutputFormat.createPrettyPrint();
				opf.setEncoding("utf-8");
				opf.setSuppressDeclaration(true);
				opf.setNewlines(true);
				opf.setLineSeparator("\r\n");
				//输出流
				XMLWriter xw = new XMLWriter(new FileOutputStream(fileDocument), opf);
				//是否对字符做转义 
				xw.setEscapeText(false);
				// The skeleton must be on disk before the next step, because the private writeXml
				// reads the document from the file rather than taking it as an argument.
				xw.write(document);
				xw.close();
			}
			// Reached whether or not the file already existed, so repeated calls on one day keep
			// adding rows to the same body.
			writeXml(fileDocument,json);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Parses fileDocument and expects both head and body elements, as created by the public
	 * writeXml, then appends the rows and writes the document back over the same file.
	 */
	private static void writeXml(File fileDocument,String json){
		try {
			SAXReader reader = new SAXReader();
			// 禁止DOCTYPE，防止外部实体
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			reader.setEncoding("utf-8");
			//在获取文件的根目录 生成document节点 
			Document document = reader.read(fileDocument);
			Element root = document.getRootElement();
			// 集合命名
			Element body = root.element("body");
			Element head = root.element("head");
			// Null or empty input returns after parsing but before any change, leaving the file
			// untouched.
			if(json == null || "".equals(json)) {
				return;
			}
			
			JSONArray jsonArray=JSONArray.fromObject(json);
			Iterator headNodes = head.elementIterator(); 
			while (headNodes.hasNext()) {
				Element ruleElement = (Element) headNodes.next(); 
				if (ruleElement.getName().equals("count")){
					// The stored count is cumulative: a file holding count 3 that receives a
					// 3-element array ends with count 6.
					int count = jsonArray.size()+Integer.parseInt(ruleElement.getText());
					ruleElement.setText(String.valueOf(count));
				} 
			} 
			for(int i=0;i<jsonArray.size();i++){
				//对象声明
				Element row = body.addElement("row");
				// Each array element is turned back into text and parsed as its own JSONObject,
				// then converted to a Map so that every key becomes one child element of the row.
				JSONObject jsonObject=JSONObject.fromObject(String.valueOf(jsonArray.get(i)));
				//json对象转map
				Map<String,Object> maps = (Map<String,Object>)JSONObject.toBean(jsonObject, Map.class); 
				//存入对象
				for(Map.Entry<String,Object> entry : maps.entrySet()) {
					//属性名
					String name = entry.getKey();
					//属性对应的值
					String value = String.valueOf(entry.getValue());
					//声明属性
					Element nameAtt = row.addElement(name);
					nameAtt.setText(value);
				}
			}
			
			OutputFormat opf = OutputFormat.createPrettyPrint();
			opf.setEncoding("utf-8");
			opf.setSuppressDeclaration(true);
			opf.setNewlines(true);
			opf.setLineSeparator("\r\n");
			//输出流
			XMLWriter xw = new XMLWriter(new FileOutputStream(fileDocument), opf);
			//是否对字符做转义
			xw.setEscapeText(true);
			xw.write(document);
			xw.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 读取指定日期的xml文件，返回body中各行组成的json字符串
	 * @param file
	 * @param className
	 * @param dateNowStr
	 */
	public static String readXml(String file,String className,String dateNowStr){
		try {
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			File fileDir = new File(System.getProperty("user.dir")+"/"+file);
			if(!fileDir.exists() || !fileDir.isDirectory()) {
				// A missing folder yields an empty string, not "[]", so callers can tell "no data
				// file" apart from a file with no rows.
				return "";
			}
			
			File fileDocument = new File(fileDir + "/"+dateNowStr+"_"+ className+ ".xml");
			if(!fileDocument.exists()) {
				return "";
			}
			
			SAXReader reader = new SAXReader();
			// 禁止DOCTYPE，防止外部实体
			reader.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document document = reader.read(fileDocument);//读取XML文件
			Element root = document.getRootElement();// 获取根节点
			// 获取集合节点
			Element body = root.element("body");
			// Every child of body is treated as a row; each row's children become one map of
			// element name to text.
			Iterator it = body.elementIterator();// 获取该节点下所有的子节点
							
			while (it.hasNext()) {
				Element row = (Element) it.next();
				Map<String, Object> map = new HashMap<String, Object>();
				// 获取row节点下的所有子节点
				Iterator itt = row.elementIterator();
				while (itt.hasNext()) {
					Element rowChild = (Element) itt.next();//子节点
					// 组成map
					map.put(rowChild.getName(), rowChild.getStringValue());
				}
				list.add(map);
			}
			// A body with no rows gives "[]".
			String json = JSONSerializer.toJSON(list).toString();
			return json;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception has been printed, so parse failures also return an empty
		// string.
		return "";
	}
}
