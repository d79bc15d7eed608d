/*
 * Keeps one Color per RGB, one Font per name, height and style, and one Image per path in static
 * maps for the life of the application. Each is created on the default display on first request
 * and returned from the map afterwards. System colours come straight from the display and are not
 * cached.
 */
package com.elnenia.util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Caches the colours, fonts and images of the screens. Images are read from paths relative to the
 * working directory; a null or missing path gives null, so a screen still opens without it.
 */
public class SWTResourceManager {

	private static Map<RGB, Color> colors = new HashMap<RGB, Color>();
	private static Map<String, Font> fonts = new HashMap<String, Font>();
	private static Map<String, Image> images = new HashMap<String, Image>();

	public static Color getColor(int systemColorID) {
		// System colours belong to the display, so they are never put in the map.
		return Display.getDefault().getSystemColor(systemColorID);
	}

	public static Color getColor(int r, int g, int b) {
		RGB rgb = new RGB(r, g, b);
		Color color = colors.get(rgb);
		if (color == null) {
			// RGB compares by value, so equal triples share one Color.
			color = new Color(Display.getDefault(), rgb);
			colors.put(rgb, color);
		}
		return color;
	}

	public static Image getImage(String path) {
		// The file check runs before the cache, so a path whose file has gone gives null even if
		// its image is cached.
		if (path == null || !new File(path).isFile())
			return null;
		Image image = images.get(path);
		if (image == null) {
			try {
				image = new Image(Display.getDefault(), path);
			} catch (Exception e) {
				// An image SWT cannot load gives null and is not cached, so a later call tries
				// again.
				return null;
			}
			images.put(path, image);
		}
		return image;
	}

	public static Font getFont(String name, int height, int style) {
		// The key joins the three parts: height 9 with style 1 gives name|9|1.
		String key = name + '|' + height + '|' + style;
		Font font = fonts.get(key);
		if (font == null) {
			font = new Font(Display.getDefault(), new FontData(name, height, style));
			fonts.put(key, font);
		}
		return font;
	}
}
