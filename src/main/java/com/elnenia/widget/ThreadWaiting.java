/*
 * Stores a reflective call, target plus method name, parameter types and arguments, and runs it
 * under the busy cursor when task is called.
 */
package com.elnenia.widget;

import com.elnenia.basic.CallMethod;

import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Display;

/**
 * 等待光标下调用 target 的方法（在界面线程中运行，方法可直接更新控件）。
 */
public class ThreadWaiting {

	private Object target;
	private String methodName;
	private Class<?>[] types;
	private Object[] args;

	public ThreadWaiting(Object target, String methodName, Class<?>[] types, Object[] args) {
		this.target = target;
		this.methodName = methodName;
		this.types = types;
		this.args = args;
	}

	public void task() {
		// showWhile runs the call on the calling thread and returns when it finishes, so task
		// belongs on the UI thread, and the method can then update widgets.
		BusyIndicator.showWhile(Display.getDefault(), () -> CallMethod.invoke(target, methodName, types, args));
	}
}
