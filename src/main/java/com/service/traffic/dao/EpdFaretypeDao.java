/*
 * DAO for fare types on BaseDao. Every read goes through where, which chains Filters.and for
 * organization, code, name fragment, status and key. Lookups by key or by organization are just
 * calls to queryAllByCustom with one filter set, so they share its ordering by faretype_code.
 */
package com.service.traffic.dao;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.traffic.model.EpdFaretype;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data access for epd_faretype (票型) over a connection the caller supplies; update is BaseDao's.
 */
public class EpdFaretypeDao extends BaseDao {

	public EpdFaretypeDao(Connection conn) {
		super(conn);
	}

	/**
	 * The key from BaseDao.insert is stored on the model before the model is returned.
	 */
	public EpdFaretype insert(EpdFaretype epdFaretype, Map<String, Object> config) {
		epdFaretype.setFaretypeSeq(super.insert(epdFaretype, config));
		return epdFaretype;
	}

	public void deleteByPK(String faretypeSeq) {
		List<Object> params = new ArrayList<Object>();
		params.add(faretypeSeq);
		super.executeSql("delete from epd_faretype where faretype_seq=?", params);
	}

	/**
	 * The key is just another optional filter, so a null or empty faretypeSeq leaves it out and
	 * returns every fare type.
	 */
	public List<EpdFaretype> queryByPK(String faretypeSeq) {
		return queryAllByCustom(null, null, null, null, faretypeSeq);
	}

	/**
	 * Likewise, a null or empty organizeSeq here returns fare types of all organizations.
	 */
	public List<EpdFaretype> queryByOrganizeSeq(String organizeSeq) {
		return queryAllByCustom(organizeSeq, null, null, null, null);
	}

	public List<EpdFaretype> queryPageByCustom(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus, int start, int limit) {
		List<Object> params = new ArrayList<Object>();
		// The page and the count pass null for the key, so they can never be narrowed to a single
		// fare type.
		String strSql = "select * from epd_faretype" + where(organizeSeq, faretypeCode, faretypeName, faretypeStatus, null, params) + " order by faretype_code";
		return (List<EpdFaretype>) super.queryPage(strSql, params, new EpdFaretype(), start, limit);
	}

	/** Every filter empty gives every fare type (queryByAll). */
	public List<EpdFaretype> queryAllByCustom(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus, String faretypeSeq) {
		List<Object> params = new ArrayList<Object>();
		String strSql = "select * from epd_faretype" + where(organizeSeq, faretypeCode, faretypeName, faretypeStatus, faretypeSeq, params) + " order by faretype_code";
		return (List<EpdFaretype>) super.queryAll(strSql, params, new EpdFaretype());
	}

	public int queryCountByCustom(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus) {
		List<Object> params = new ArrayList<Object>();
		return super.queryCount("select count(1) from epd_faretype" + where(organizeSeq, faretypeCode, faretypeName, faretypeStatus, null, params), params);
	}

	// 机构、编码、名称的一部分、状态、主键
	private static String where(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus, String faretypeSeq, List<Object> params) {
		StringBuffer strSql = new StringBuffer(" where 1=1");
		Filters.and(strSql, params, "organize_seq = ?", organizeSeq);
		Filters.and(strSql, params, "faretype_code = ?", faretypeCode);
		// An empty name becomes null so Filters skips it. Otherwise the pattern would be "%%",
		// which adds a like condition that drops rows whose name is NULL. A non-empty name "A"
		// becomes "%A%".
		Filters.and(strSql, params, "faretype_name like ?", faretypeName == null || "".equals(faretypeName) ? null : "%" + faretypeName + "%");
		Filters.and(strSql, params, "faretype_status = ?", faretypeStatus);
		Filters.and(strSql, params, "faretype_seq = ?", faretypeSeq);
		return strSql.toString();
	}
}
