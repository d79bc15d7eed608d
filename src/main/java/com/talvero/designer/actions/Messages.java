/*
 * Returns action texts by key from the messages bundle in this package, which is loaded once when
 * the class initializes.
 */
package com.talvero.designer.actions;

import java.util.ResourceBundle;

/**
 * Texts of the actions, from messages.properties beside this class.
 */
public class Messages {

	private static final ResourceBundle RESOURCE_BUNDLE = ResourceBundle.getBundle("com.talvero.designer.actions.messages"); //$NON-NLS-1$

	public static String getString(String key) {
		// A missing key throws MissingResourceException instead of returning null.
		return RESOURCE_BUNDLE.getString(key);
	}
}
