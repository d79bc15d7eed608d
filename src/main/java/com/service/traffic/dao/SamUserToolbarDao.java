/*
 * DAO for users' toolbar entries on BaseDao. Insert records the returned key on the entry.
 * queryByValid finds another entry of the same user and module. Delete-by-user and query-by-user
 * share where, which always binds the user and binds the module only when one is given.
 */
package com.service.traffic.dao;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.frame.model.SamUserToolbar;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data access for sam_user_toolbar over a connection the caller supplies.
 */
public class SamUserToolbarDao extends BaseDao {

	public SamUserToolbarDao(Connection conn) {
		super(conn);
	}

	public SamUserToolbar insert(SamUserToolbar samUserToolbar, Map<String, Object> config) {
		samUserToolbar.setToolbarSeq(super.insert(samUserToolbar, config));
		return samUserToolbar;
	}

	/**
	 * Returns executeSql's int result to the caller.
	 */
	public int deleteByPK(String toolbarSeq) {
		List<Object> params = new ArrayList<Object>();
		params.add(toolbarSeq);
		return super.executeSql("delete from sam_user_toolbar where toolbar_seq=?", params);
	}

	/** Rows with the same user_seq and module_seq, other than the entry's own row. */
	public List<SamUserToolbar> queryByValid(SamUserToolbar samUserToolbar) {
		List<Object> params = new ArrayList<Object>();
		params.add(samUserToolbar.getUserSeq());
		params.add(samUserToolbar.getModuleSeq());
		// A null key becomes an empty string because toolbar_seq <> NULL is never true in SQL.
		// Otherwise a new entry would never find its duplicates.
		params.add(samUserToolbar.getToolbarSeq() == null ? "" : samUserToolbar.getToolbarSeq());
		return (List<SamUserToolbar>) super.queryAll("select * from sam_user_toolbar where user_seq=? and module_seq=? and toolbar_seq<>?", params, new SamUserToolbar());
	}

	/**
	 * With an empty module this becomes "delete from sam_user_toolbar where user_seq=?" and
	 * removes every entry of the user.
	 */
	public int deleteByUserSeq(String userSeq, String moduleSeq) {
		List<Object> params = new ArrayList<Object>();
		return super.executeSql("delete from sam_user_toolbar" + where(userSeq, moduleSeq, params), params);
	}

	public List<SamUserToolbar> queryByUserSeq(String userSeq, String moduleSeq) {
		List<Object> params = new ArrayList<Object>();
		return (List<SamUserToolbar>) super.queryAll("select * from sam_user_toolbar" + where(userSeq, moduleSeq, params) + " order by module_seq", params, new SamUserToolbar());
	}

	// 用户条件，模块为空时不限模块
	private static String where(String userSeq, String moduleSeq, List<Object> params) {
		// The user goes in first to match the first placeholder. For example, ("U1", "M2") gives "
		// where user_seq=? and module_seq=?" with params ["U1", "M2"].
		params.add(userSeq);
		if (moduleSeq == null || "".equals(moduleSeq))
			return " where user_seq=?";
		params.add(moduleSeq);
		return " where user_seq=? and module_seq=?";
	}
}
