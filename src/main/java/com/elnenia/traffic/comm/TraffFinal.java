/*
 * Holds {code, name} tables for the yes/no and status choices used by deal organize settings.
 */
package com.elnenia.traffic.comm;

/**
 * 客运业务代码表：{代码, 名称}
 */
public class TraffFinal {

	/**
	 * Every yes/no constant below refers to this one array, so changing an element through any of
	 * them changes all of them.
	 */
	private static final String[][] ARR_YES_NO = { { "0", "否" }, { "1", "是" } };

	// 共享车辆、驾驶员、安检信息
	public static final String[][] ARR_SENDCAR = ARR_YES_NO;
	public static final String[][] ARR_SENDDRIVER = ARR_YES_NO;
	public static final String[][] ARR_SENDSAFE = ARR_YES_NO;
	// 接收车辆、驾驶员、安检信息
	public static final String[][] ARR_RECEIVECAR = ARR_YES_NO;
	public static final String[][] ARR_RECEIVEDRIVER = ARR_YES_NO;
	public static final String[][] ARR_RECEIVESAFE = ARR_YES_NO;
	// 配载站状态
	public static final String[][] ARR_DEAL_STATUS = { { "0", "停用" }, { "1", "正常" } };
	// 是否始发站、是否配载班次
	public static final String[][] ARR_IF_MAIN = ARR_YES_NO;
	public static final String[][] ARR_IF_DEAL = ARR_YES_NO;
}
