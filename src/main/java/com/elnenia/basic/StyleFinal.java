package com.elnenia.basic;

import com.elnenia.util.SWTResourceManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;

/**
 * 管理客户端的字体、颜色与对话框样式（首次使用时在默认 Display 上创建）。
 */
public class StyleFinal {

	// 系统字体
	public static Font SYS_FONT = SWTResourceManager.getFont("宋体", 10, SWT.NORMAL);
	// 对话框背景色
	public static Color DIALOG_BACK_GROUND = SWTResourceManager.getColor(240, 240, 240);
	// 对话框按钮栏对齐方式
	public static int DIALOGBAR_ALIGNMENT = GridData.HORIZONTAL_ALIGN_END;
	// 按钮是否显示图片
	public static boolean BTN_SHOWIMAGE = true;
}
