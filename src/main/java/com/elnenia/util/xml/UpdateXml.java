/*
 * Changes one value in an XML file, found by ReadXml's path rules, and rewrites the whole file
 * pretty-printed in UTF-8.
 */
package com.elnenia.util.xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

/**
 * Writes a settings file: the text of the element at a slash path, or the value of its named
 * property, and saves the file at once.
 */
public class UpdateXml {

	public void updateXml(String file, String path, String value) throws IOException, DocumentException {
		Document document = ReadXml.read(file);
		// The element must exist; ReadXml.element gives null for a missing path.
		ReadXml.element(document, path).setText(value);
		save(document, file);
	}

	public static void writeProperty(String file, String path, String childName, String propertyName, String value)
			throws Exception {
		Document document = ReadXml.read(file);
		// addAttribute replaces an existing value attribute rather than adding a second.
		ReadXml.property(document, path, childName, propertyName).addAttribute("value", value);
		save(document, file);
	}

	private static void save(Document document, String file) throws IOException {
		// Pretty printing reformats the whole file, so its earlier indentation and line layout are
		// replaced.
		OutputFormat format = OutputFormat.createPrettyPrint();
		format.setEncoding("utf-8");
		XMLWriter writer = new XMLWriter(new FileOutputStream(new File(file)), format);
		writer.write(document);
		// close flushes the written document and closes the file stream.
		writer.close();
	}
}
