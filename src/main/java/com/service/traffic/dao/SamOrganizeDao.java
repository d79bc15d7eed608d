/*
 * DAO for organizations on BaseDao. It adds only a lookup by organization type, ordered by
 * organize_seq.
 */
package com.service.traffic.dao;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.frame.model.SamOrganize;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Data access for sam_organize over a connection the caller supplies; update is BaseDao's.
 */
public class SamOrganizeDao extends BaseDao {

	public SamOrganizeDao(Connection conn) {
		super(conn);
	}

	/**
	 * The type is always bound as a parameter. The result is a list, empty when no organization
	 * has that type.
	 */
	public List<SamOrganize> queryByType(String organizeType) {
		List<Object> params = new ArrayList<Object>();
		params.add(organizeType);
		return (List<SamOrganize>) super.queryAll("select * from sam_organize where organize_type = ? order by organize_seq",
				params, new SamOrganize());
	}
}
