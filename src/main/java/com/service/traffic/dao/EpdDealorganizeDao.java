/*
 * DAO for a station's partner organizations on BaseDao. The three custom queries share where,
 * which appends only the filters that were given and fills the caller's parameter list in
 * placeholder order. Page, full list and count therefore apply identical conditions. queryByValid
 * checks partner names within a station.
 */
package com.service.traffic.dao;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.traffic.model.EpdDealorganize;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data access for epd_dealorganize (the partner stations of a station) over a connection the
 * caller supplies.
 */
public class EpdDealorganizeDao extends BaseDao {

	public EpdDealorganizeDao(Connection conn) {
		super(conn);
	}

	/**
	 * The model gets the key returned by BaseDao.insert and is returned as the same object.
	 */
	public EpdDealorganize insert(EpdDealorganize epdDealorganize, Map<String, Object> config) {
		epdDealorganize.setDealorganizeSeq(super.insert(epdDealorganize, config));
		return epdDealorganize;
	}

	public void deleteByPK(String dealorganizeSeq) {
		List<Object> params = new ArrayList<Object>();
		params.add(dealorganizeSeq);
		super.executeSql("delete from epd_dealorganize where dealorganize_seq=?", params);
	}

	/**
	 * A station's partner names are unique; the row's own key is left out when it is set.
	 */
	public List<EpdDealorganize> queryByValid(EpdDealorganize epdDealorganize) {
		StringBuffer strSql = new StringBuffer("select * from epd_dealorganize where organize_seq = ? and organize_name = ?");
		List<Object> params = new ArrayList<Object>();
		params.add(epdDealorganize.getOrganizeSeq());
		params.add(epdDealorganize.getOrganizeName());
		// Only an empty-string key skips the exclusion. For example, key "" gives the
		// two-condition query, while key "D7" adds dealorganize_seq <> 'D7' so the row being
		// edited does not clash with itself.
		if (!"".equals(epdDealorganize.getDealorganizeSeq())) {
			strSql.append(" and dealorganize_seq <> ?");
			params.add(epdDealorganize.getDealorganizeSeq());
		}
		return (List<EpdDealorganize>) super.queryAll(strSql.toString(), params, new EpdDealorganize());
	}

	public List<EpdDealorganize> queryByAll() {
		return (List<EpdDealorganize>) super.queryAll("select * from epd_dealorganize order by organize_name", null, new EpdDealorganize());
	}

	public List<EpdDealorganize> queryPageByCustom(String organizeSeq, String organizeName, String dealStatus, int start, int limit) {
		List<Object> params = new ArrayList<Object>();
		// where adds values to params while the SQL string is being built, so params must be a
		// fresh list for each call.
		String strSql = "select * from epd_dealorganize" + where(organizeSeq, organizeName, dealStatus, params) + " order by organize_name";
		// start and limit go to BaseDao.queryPage unchanged.
		return (List<EpdDealorganize>) super.queryPage(strSql, params, new EpdDealorganize(), start, limit);
	}

	public List<EpdDealorganize> queryAllByCustom(String organizeSeq, String organizeName, String dealStatus) {
		List<Object> params = new ArrayList<Object>();
		String strSql = "select * from epd_dealorganize" + where(organizeSeq, organizeName, dealStatus, params) + " order by organize_name";
		return (List<EpdDealorganize>) super.queryAll(strSql, params, new EpdDealorganize());
	}

	/**
	 * This uses the same where as the page query, so the count agrees with the rows paged through.
	 */
	public int queryCountByCustom(String organizeSeq, String organizeName, String dealStatus) {
		List<Object> params = new ArrayList<Object>();
		return super.queryCount("select count(1) from epd_dealorganize" + where(organizeSeq, organizeName, dealStatus, params), params);
	}

	/**
	 * The owning station, a part of the partner's name and the status; an empty filter is left out.
	 */
	private static String where(String organizeSeq, String organizeName, String dealStatus, List<Object> params) {
		// 1=1 lets every optional filter begin with "and". For example, organizeSeq "S1",
		// organizeName "east" and an empty dealStatus give " where 1=1 and organize_seq = ? and
		// organize_name like ?" with params ["S1", "%east%"].
		StringBuffer strSql = new StringBuffer(" where 1=1");
		if (organizeSeq != null && !"".equals(organizeSeq)) {
			strSql.append(" and organize_seq = ?");
			params.add(organizeSeq);
		}
		if (organizeName != null && !"".equals(organizeName)) {
			strSql.append(" and organize_name like ?");
			// Wrapped in % so any name containing the text matches. A % or _ inside the text also
			// acts as a LIKE wildcard.
			params.add("%" + organizeName + "%");
		}
		if (dealStatus != null && !"".equals(dealStatus)) {
			strSql.append(" and deal_status = ?");
			params.add(dealStatus);
		}
		return strSql.toString();
	}
}
