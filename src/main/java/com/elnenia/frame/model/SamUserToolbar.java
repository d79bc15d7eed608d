/*
 * Bean for one row of table sam_user_toolbar, pairing a user sequence with a module sequence under
 * its own toolbarSeq primary key. The fields default to "", and the FieldTag annotations give each
 * one's column name.
 */
package com.elnenia.frame.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 用户工具栏
 */
@TableTag(cName = "用户工具栏", eName = "SamUserToolbar", tabName = "sam_user_toolbar")
public class SamUserToolbar implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	@FieldTag(cName = "工具栏序号", eName = "toolbarSeq", field = "toolbar_seq", pk = true)
	private String toolbarSeq = "";
	
	/**
	 * Only toolbarSeq is the key, so many rows may share one userSeq, each with a different
	 * moduleSeq.
	 */
	@FieldTag(cName = "用户序号", eName = "userSeq", field = "user_seq")
	private String userSeq = "";
	
	@FieldTag(cName = "模块序号", eName = "moduleSeq", field = "module_seq")
	private String moduleSeq = "";
	

	public String getToolbarSeq() {
		return toolbarSeq;
	}

	public void setToolbarSeq(String toolbarSeq) {
		this.toolbarSeq = toolbarSeq;
	}

	public String getUserSeq() {
		return userSeq;
	}

	public void setUserSeq(String userSeq) {
		this.userSeq = userSeq;
	}

	public String getModuleSeq() {
		return moduleSeq;
	}

	public void setModuleSeq(String moduleSeq) {
		this.moduleSeq = moduleSeq;
	}

}
