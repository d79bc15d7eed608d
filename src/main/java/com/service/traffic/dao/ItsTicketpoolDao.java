/*
 * DAO for ticket rolls on BaseDao. The custom queries share where, whose base condition is either
 * VALID or 1=1 depending on validAll, followed by optional filters through Filters.and.
 * queryValidByCustom always applies VALID and binds station and user. The page query turns a
 * 1-based page number into the row offset BaseDao.queryPage takes.
 */
package com.service.traffic.dao;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.traffic.model.ItsTicketpool;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data access for its_ticketpool (a seller's ticket rolls) over a connection the caller supplies;
 * update is BaseDao's. A roll is valid while its state is "1" (在用) and its current number has not
 * passed its last.
 */
public class ItsTicketpoolDao extends BaseDao {

	/**
	 * Used by where and queryValidByCustom and visible within the package. The casts make "99" <=
	 * "100" compare as numbers rather than as text.
	 */
	static final String VALID = "pool_state = '1' and cast(ticket_current as unsigned) <= cast(ticket_limit as unsigned)";

	public ItsTicketpoolDao(Connection conn) {
		super(conn);
	}

	/**
	 * The key returned by BaseDao.insert is set on the roll, which is then returned.
	 */
	public ItsTicketpool insert(ItsTicketpool itsTicketpool, Map<String, Object> config) {
		itsTicketpool.setTicketpoolSeq(super.insert(itsTicketpool, config));
		return itsTicketpool;
	}

	public void deleteByPK(String ticketpoolSeq) {
		List<Object> params = new ArrayList<Object>();
		params.add(ticketpoolSeq);
		super.executeSql("delete from its_ticketpool where ticketpool_seq=?", params);
	}

	public List<ItsTicketpool> queryByPK(String ticketpoolSeq) {
		List<Object> params = new ArrayList<Object>();
		params.add(ticketpoolSeq);
		return (List<ItsTicketpool>) super.queryAll("select * from its_ticketpool where ticketpool_seq=?", params, new ItsTicketpool());
	}

	public List<ItsTicketpool> queryByOrganizeSeq(String organizeSeq) {
		// validAll "1" drops the validity test, so this returns every roll of the station, used up
		// or not. A null or empty organizeSeq returns every roll.
		return queryAllByCustom(null, null, organizeSeq, null, "1");
	}

	/** pageNo counts from 1. */
	public List<ItsTicketpool> queryPageByCustom(String userName, String userCode, String organizeSeq, String poolState, String validAll, int pageNo, int pageSize) {
		List<Object> params = new ArrayList<Object>();
		String strSql = "select * from its_ticketpool" + where(userName, userCode, organizeSeq, poolState, validAll, params) + " order by user_code, ticket_start";
		// Converts the page into a row offset, for example pageNo 3 with pageSize 20 starts at row
		// 40.
		return (List<ItsTicketpool>) super.queryPage(strSql, params, new ItsTicketpool(), (pageNo - 1) * pageSize, pageSize);
	}

	public List<ItsTicketpool> queryAllByCustom(String userName, String userCode, String organizeSeq, String poolState, String validAll) {
		List<Object> params = new ArrayList<Object>();
		String strSql = "select * from its_ticketpool" + where(userName, userCode, organizeSeq, poolState, validAll, params) + " order by user_code, ticket_start";
		return (List<ItsTicketpool>) super.queryAll(strSql, params, new ItsTicketpool());
	}

	/**
	 * This shares where with the page query, so the count matches what the pages cover.
	 */
	public int queryCountByCustom(String userName, String userCode, String organizeSeq, String poolState, String validAll) {
		List<Object> params = new ArrayList<Object>();
		return super.queryCount("select count(1) from its_ticketpool" + where(userName, userCode, organizeSeq, poolState, validAll, params), params);
	}

	/** The seller's valid rolls at the station, of the category when it is given. */
	public List<ItsTicketpool> queryValidByCustom(String organizeSeq, String userCode, String category) {
		List<Object> params = new ArrayList<Object>();
		params.add(organizeSeq);
		params.add(userCode);
		// Station and user are always bound, even when null; only category is optional.
		StringBuffer strSql = new StringBuffer("select * from its_ticketpool where organize_seq = ? and user_code = ? and " + VALID);
		Filters.and(strSql, params, "category = ?", category);
		strSql.append(" order by ticket_start");
		return (List<ItsTicketpool>) super.queryAll(strSql.toString(), params, new ItsTicketpool());
	}

	// 售票员姓名的一部分、编码、机构、状态；validAll 为 "1" 时含已失效的工单
	private static String where(String userName, String userCode, String organizeSeq, String poolState, String validAll, List<Object> params) {
		// Any validAll other than "1", null included, keeps VALID. A poolState other than "1" then
		// contradicts pool_state = '1' and returns no rows.
		StringBuffer strSql = new StringBuffer(" where " + ("1".equals(validAll) ? "1=1" : VALID));
		// An empty name becomes null so no like filter is added; otherwise "ann" becomes "%ann%".
		Filters.and(strSql, params, "user_name like ?", userName == null || "".equals(userName) ? null : "%" + userName + "%");
		Filters.and(strSql, params, "user_code = ?", userCode);
		Filters.and(strSql, params, "organize_seq = ?", organizeSeq);
		Filters.and(strSql, params, "pool_state = ?", poolState);
		return strSql.toString();
	}
}
