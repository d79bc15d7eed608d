/*
 * Creates toolbar buttons and Enter-key handlers that call a no-argument public method on a target
 * object by name. Each button and each Enter press ends in invoke. invoke looks the method up by
 * reflection, runs it, and logs any failure, so nothing is thrown back into the SWT event loop.
 */
package com.elnenia.basic;

import com.elnenia.frame.model.SamModuleRight;
import com.elnenia.util.SWTResourceManager;
import com.elnenia.util.log4j.LogUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * 按名称调用模块的公共方法：工具栏权限按钮、回车事件。
 */
public class CallMethod {

	/**
	 * 每个权限生成一个按钮，点击时调用 target 上名为 right.getRightMethod() 的无参公共方法。
	 */
	public void createBtnRight(final Object target, Composite toolbar, List<SamModuleRight> rights) {
		// An empty rights list adds no buttons. Each button captures its own right, so a later
		// click uses that right's method name.
		for (final SamModuleRight right : rights) {
			Button btn = new Button(toolbar, SWT.PUSH);
			btn.setText(right.getRightName());
			btn.setFont(StyleFinal.SYS_FONT);
			// An image is set only when images are turned on and the icon key resolves to an
			// image. Otherwise the button shows text only.
			if (StyleFinal.BTN_SHOWIMAGE && SWTResourceManager.getImage(right.getRightIcon()) != null) {
				btn.setImage(SWTResourceManager.getImage(right.getRightIcon()));
			}
			// The method name is read when the button is clicked, not when it is created. Changing
			// rightMethod afterwards changes what the click calls.
			btn.addListener(SWT.Selection, e -> invoke(target, right.getRightMethod(), new Class[] {}, new Object[] {}));
		}
	}

	/**
	 * 在 current 中回车：next 不为空时焦点移到 next；methodName 不为空时调用 target 的该无参方法。
	 */
	public void bindEnterEvent(final Object target, Control current, final Control next, final String methodName) {
		current.addListener(SWT.KeyDown, e -> {
			// Both the main Return key and the keypad Enter trigger the handler. No other key does
			// anything.
			if (e.keyCode == SWT.CR || e.keyCode == SWT.KEYPAD_CR) {
				if (next != null) {
					next.setFocus();
				}
				// Focus moves before the method runs. The called method therefore already sees
				// next as the focused control.
				if (methodName != null && !"".equals(methodName)) {
					invoke(target, methodName, new Class[] {}, new Object[] {});
				}
			}
		});
	}

	/**
	 * 反射调用 target 的公共方法；方法自身抛出的异常记日志并提示。
	 */
	public static void invoke(Object target, String methodName, Class<?>[] types, Object[] args) {
		try {
			// getMethod finds only public methods, inherited ones included. A missing name, wrong
			// parameter types or a null target lands in the general catch below.
			target.getClass().getMethod(methodName, types).invoke(target, args);
		} catch (InvocationTargetException e) {
			// The reflection wrapper is removed, so the log shows the exception the called method
			// threw itself.
			LogUtil.operLog(e.getCause(), "E", true, true);
		} catch (Exception e) {
			LogUtil.operLog(e, "E", true, true);
		}
	}
}
