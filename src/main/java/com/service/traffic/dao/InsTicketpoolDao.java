/*
 * DAO listing a seller's usable insurance rolls. Station and user are bound first and the optional
 * company afterwards, so the parameter list follows the placeholders in order.
 */
package com.service.traffic.dao;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.traffic.model.InsTicketpool;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for ins_ticketpool (a seller's insurance rolls) over a connection the caller supplies.
 */
public class InsTicketpoolDao extends BaseDao {

	public InsTicketpoolDao(Connection conn) {
		super(conn);
	}

	/** The seller's valid rolls at the station (as ItsTicketpoolDao), of the company when it is given. */
	public List<InsTicketpool> queryValidByCustom(String organizeSeq, String userCode, String companySeq) {
		List<Object> params = new ArrayList<Object>();
		params.add(organizeSeq);
		params.add(userCode);
		// cast as unsigned compares the numbers as integers. As text "99" would sort after "100";
		// as integers 99 <= 100, so the roll counts as valid.
		StringBuffer strSql = new StringBuffer("select * from ins_ticketpool where organize_seq = ? and user_code = ?"
				+ " and pool_state = '1' and cast(insurance_current as unsigned) <= cast(insurance_limit as unsigned)");
		Filters.and(strSql, params, "company_seq = ?", companySeq);
		strSql.append(" order by insurance_start");
		return (List<InsTicketpool>) super.queryAll(strSql.toString(), params, new InsTicketpool());
	}
}
