/*
 * A CLabel subclass whose constructor passes parent and style straight through.
 */
package com.elnenia.widget;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Composite;

/**
 * 标签（可继承的 CLabel）。
 */
public class KLabel extends CLabel {

	public KLabel(Composite parent, int style) {
		super(parent, style);
	}
}
