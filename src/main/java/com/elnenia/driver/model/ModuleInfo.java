/*
 * Describes one module of the terminal with plain getters and setters and no logic. A new instance
 * has "" text fields, countDown false, and a null object until one is set.
 */
package com.elnenia.driver.model;

/**
 * One module of the terminal: a desktop tile or a button, the class or method it opens, and
 * whether the screen it opens counts down. Fields start as "", like CarInfo's.
 */
public class ModuleInfo {
	// 模块名称
	private String moduleName="";
	public String getModuleName() {
		return this.moduleName;
	}
	public void setModuleName(String moduleName) {
		this.moduleName=moduleName;
	}
	// 权限名称
	private String rightName="";
	public String getRightName() {
		return this.rightName;
	}
	public void setRightName(String rightName) {
		this.rightName=rightName;
	}
	// 模块编码
	private String moduleCode="";
	public String getModuleCode() {
		return this.moduleCode;
	}
	public void setModuleCode(String moduleCode) {
		this.moduleCode=moduleCode;
	}
	// 模块类型
	private String moduleType="";
	/**
	 * Any string is accepted. How a type value is read is decided by the code that uses this
	 * model.
	 */
	public String getModuleType() {
		return this.moduleType;
	}
	public void setModuleType(String moduleType) {
		this.moduleType=moduleType;
	}
	// 模块类或方法
	private String moduleClass="";
	public String getModuleClass() {
		return this.moduleClass;
	}
	public void setModuleClass(String moduleClass) {
		// Holds either a class name or a method name in one string. Which one it is depends on how
		// the caller reads moduleType.
		this.moduleClass=moduleClass;
	}
	// 状态
	private String status="";
	public String getStatus() {
		return this.status;
	}
	public void setStatus(String status) {
		this.status=status;
	}
	// 模块图标
	private String moduleIcon="";
	public String getModuleIcon() {
		return this.moduleIcon;
	}
	public void setModuleIcon(String moduleIcon) {
		// Stored as text only. Nothing here loads or checks the image it names.
		this.moduleIcon=moduleIcon;
	}
	// 模块描述
	private String moduleDesc="";
	public String getModuleDesc() {
		return this.moduleDesc;
	}
	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc=moduleDesc;
	}
	// 是否倒计时
	private boolean countDown;
	public boolean isCountDown() {
		return this.countDown;
	}
	public void setCountDown(boolean countDown) {
		// Only a flag. The countdown itself is run by whatever screen reads it.
		this.countDown=countDown;
	}
	// 按钮方法所在的对象
	private Object object;
	public Object getObject() {
		return this.object;
	}
	public void setObject(Object object) {
		// Stays null for modules that carry no button target. Any object is accepted.
		this.object=object;
	}
}
