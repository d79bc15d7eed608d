/*
 * Maps one row of sam_module_right through TableTag and FieldTag so BaseDao can insert, update and
 * query it. Each row names a button: its caption, icon key, and the method
 * CallMethod.createBtnRight calls by name when the button is pressed. All fields start as "", and
 * none is marked db=false, so every field is written as well as read.
 */
package com.elnenia.frame.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 模块权限
 */
@TableTag(cName = "模块权限", eName = "SamModuleRight", tabName = "sam_module_right")
public class SamModuleRight implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Starts as "", so BaseDao.insert generates a 32-hex key for a new object unless one is set
	 * first.
	 */
	@FieldTag(cName = "权限序号", eName = "rightSeq", field = "right_seq", pk = true)
	private String rightSeq = "";
	
	@FieldTag(cName = "模块类名", eName = "moduleCode", field = "module_code")
	private String moduleCode = "";
	
	@FieldTag(cName = "权限名称", eName = "rightName", field = "right_name")
	private String rightName = "";
	
	/**
	 * Must name a public no-argument method on the target that createBtnRight is given. Any other
	 * name fails only when the button is clicked, and is logged then.
	 */
	@FieldTag(cName = "权限方法", eName = "rightMethod", field = "right_method")
	private String rightMethod = "";
	
	/**
	 * Passed to SWTResourceManager.getImage. When that returns null, the button shows text only.
	 */
	@FieldTag(cName = "权限图标", eName = "rightIcon", field = "right_icon")
	private String rightIcon = "";
	

	public String getRightSeq() {
		return rightSeq;
	}

	public void setRightSeq(String rightSeq) {
		this.rightSeq = rightSeq;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getRightName() {
		return rightName;
	}

	public void setRightName(String rightName) {
		this.rightName = rightName;
	}

	public String getRightMethod() {
		return rightMethod;
	}

	public void setRightMethod(String rightMethod) {
		this.rightMethod = rightMethod;
	}

	public String getRightIcon() {
		return rightIcon;
	}

	public void setRightIcon(String rightIcon) {
		this.rightIcon = rightIcon;
	}

}
