/*
 * Finds elements of a UTF-8 XML file with dom4j and leaves the result in the static strData for
 * the caller to read right after the call. Every call reads the file again. UpdateXml uses read,
 * element and property to find the node it changes.
 */
package com.elnenia.util.xml;

import java.io.File;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * Reads a settings file: each call leaves in strData the text of the element at a slash path, or
 * the value of its child element named by a name attribute, and "" where there is none.
 */
public class ReadXml {

	/**
	 * Overwritten by each read, so a caller must read it before the next call.
	 */
	public static String strData = "";

	static Document read(String file) throws DocumentException {
		SAXReader reader = new SAXReader();
		reader.setEncoding("utf-8");
		return reader.read(new File(file));
	}

	public static void readElement(String file, String path) throws DocumentException {
		Element element = element(read(file), path);
		// A missing element gives "", the same as an element with empty text.
		strData = element == null ? "" : element.getText();
	}

	public static void readProperty(String file, String path, String childName, String propertyName)
			throws DocumentException {
		Element element = property(read(file), path, childName, propertyName);
		// A matching child with no value attribute also gives "".
		strData = element == null ? "" : element.attributeValue("value", "");
	}

	static Element element(Document document, String path) {
		// For "config/server/port" the root must be named config, then the first child server is
		// taken, then its first child port; a wrong root or a missing step gives null.
		String[] names = path.split("/");
		Element element = document.getRootElement();
		if (!element.getName().equals(names[0]))
			return null;
		for (int i = 1; i < names.length && element != null; i++)
			element = element.element(names[i]);
		return element;
	}

	static Element property(Document document, String path, String childName, String propertyName) {
		Element parent = element(document, path);
		if (parent != null)
			for (Element child : parent.elements(childName))
				if (propertyName.equals(child.attributeValue("name")))
					return child;
		return null;
	}
}
