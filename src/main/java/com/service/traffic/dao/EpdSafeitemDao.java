/*
 * Reads and writes rows of the epd_safeitem table through the inherited BaseDao helpers, which use
 * the Connection passed to the constructor. Insert and update hand the model object to the base
 * class. Delete and the queries build parameterised SQL, where values must be added to the params
 * list in the same order as their placeholders. The custom queries share one filter scheme:
 * organize, type and item are each optional, and a null or empty value drops that condition. This
 * keeps the paged list and the count consistent when they are called with the same arguments.
 */
package com.service.traffic.dao;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.traffic.model.EpdSafeitem;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EpdSafeitemDao extends BaseDao {
	/**
	 * 构造函数
	 * 
	 * @param conn
	 */
	public EpdSafeitemDao(Connection conn) {
		super(conn);
	}

	/**
	 * 安全检查明细录入
	 * 
	 * @param epdSafeitem
	 * @param config
	 * @return
	 */
	public EpdSafeitem insert(EpdSafeitem epdSafeitem, Map<String, Object> config) {
		// The value returned by the base insert is written back as the safeitem sequence, so the
		// caller gets the same object back with its key filled in.
		epdSafeitem.setSafeitemSeq(super.insert(epdSafeitem, config));
		return epdSafeitem;
	}

	/**
	 * 更新安全检查menu
	 * 
	 * @param epdSafeitem
	 * @param config
	 */
	public void update(EpdSafeitem epdSafeitem, Map<String, Object> config) {
		super.update(epdSafeitem, config);
	}

	/**
	 * 根据Safeitem主键值delete安全检查menu
	 * 
	 * @param safeitemSeq
	 */
	public void deleteByPK(String safeitemSeq) {
		// delete Sql
		String strSql = "delete from epd_safeitem where safeitem_seq=?";
		// params
		List params = new ArrayList();
		params.add(safeitemSeq);
		// execute
		super.executeSql(strSql, params);
	}

	/**
	 * 检查表唯一性
	 * 
	 * @param epdSafeitem
	 * @return
	 */
	public List<EpdSafeitem> queryByValid(EpdSafeitem epdSafeitem) {
		// select Sql
		StringBuffer strSql = new StringBuffer("select * from epd_safeitem where organize_seq =? and safe_type = ? and safe_item = ?");
		// params
		List params = new ArrayList();
		params.add(epdSafeitem.getOrganizeSeq());
		params.add(epdSafeitem.getSafeType());
		params.add(epdSafeitem.getSafeItem());

		String safeitemSeq = epdSafeitem.getSafeitemSeq();
		// A non-empty sequence marks an existing record, and excluding it stops an edit that keeps
		// its own organize, type and item from finding itself as a duplicate. With a null or empty
		// sequence, any row sharing those three values is returned.
		if (safeitemSeq != null && !"".equals(safeitemSeq)) {
			strSql.append(" and safeitem_seq <> ?");
			params.add(safeitemSeq);
		}

		// execute
		return (List<EpdSafeitem>) super.queryAll(strSql.toString(), params, new EpdSafeitem());
	}

	/**
	 * 根据Safeitem主键读取安全检查menu信息
	 * 
	 * @param safeitemSeq
	 * @return RST
	 */
	public List<EpdSafeitem> queryByPK(String safeitemSeq) {
		// select Sql
		String strSql = "select * from epd_safeitem where safeitem_seq=?";
		// params
		List params = new ArrayList();
		params.add(safeitemSeq);
		// execute
		return (List<EpdSafeitem>) super.queryAll(strSql, params, new EpdSafeitem());
	}

	/**
	 * 读取全部安全检查menu
	 * 
	 * @return RST
	 */
	public List<EpdSafeitem> queryByAll() {
		// select Sql
		String strSql = "select * from epd_safeitem";
		// execute
		return (List<EpdSafeitem>) super.queryAll(strSql, null, new EpdSafeitem());
	}

	/**
	 * 根据条件分页查询安全检查menu
	 * 
	 * @param organizeSeq
	 * @param safeType
	 * @param safeItem
	 * @param start
	 * @param limit
	 * @return RST
	 */
	public List<EpdSafeitem> queryPageByCustom(String organizeSeq, String safeType, String safeItem, int start, int limit) {
		// select Sql
		StringBuffer strSql = new StringBuffer("select * from epd_safeitem where 1=1");
		// params
		List params = new ArrayList();
		// Starting from where 1=1 lets every optional filter be appended with "and". When all
		// three filters are null or empty, the page covers the whole table. For example,
		// organizeSeq "X" with an empty type and item gives one placeholder and one value in
		// params.
		if (organizeSeq != null && !"".equals(organizeSeq)) {
			strSql.append(" and organize_seq = ?");
			params.add(organizeSeq);
		}
		if (safeType != null && !"".equals(safeType)) {
			strSql.append(" and safe_type = ?");
			params.add(safeType);
		}
		if (safeItem != null && !"".equals(safeItem)) {
			strSql.append(" and safe_item = ?");
			params.add(safeItem);
		}
		// Paging relies on this ordering to decide which rows fall inside each start and limit
		// window.
		strSql.append(" order by safe_type,safe_item");
		// execute
		return (List<EpdSafeitem>) super.queryPage(strSql.toString(), params, new EpdSafeitem(), start, limit);
	}

	/**
	 * 根据条件查询全部安全检查menu
	 * 
	 * @param organizeSeq
	 * @param safeType
	 * @param safeItem
	 * @return RST
	 */
	public List<EpdSafeitem> queryAllByCustom(String organizeSeq, String safeType, String safeItem) {
		// select Sql
		StringBuffer strSql = new StringBuffer("select * from epd_safeitem where 1=1");
		// params
		List params = new ArrayList();
		// The filters and ordering are the same as in the paged query, but every matching row is
		// returned instead of one window.
		if (organizeSeq != null && !"".equals(organizeSeq)) {
			strSql.append(" and organize_seq = ?");
			params.add(organizeSeq);
		}
		if (safeType != null && !"".equals(safeType)) {
			strSql.append(" and safe_type = ?");
			params.add(safeType);
		}
		if (safeItem != null && !"".equals(safeItem)) {
			strSql.append(" and safe_item = ?");
			params.add(safeItem);
		}
		strSql.append(" order by safe_type,safe_item");
		// execute
		return (List<EpdSafeitem>) super.queryAll(strSql.toString(), params, new EpdSafeitem());
	}

	/**
	 * 安全检查menu查询 总数
	 * 
	 * @param organizeSeq
	 * @param safeType
	 * @param safeItem
	 * @return count
	 */
	public int queryCountByCustom(String organizeSeq, String safeType, String safeItem) {
		// select Sql
		StringBuffer strSql = new StringBuffer("select count(1) from epd_safeitem where 1=1");
		// params
		List params = new ArrayList();
		// This applies the same filter rules as the paged query with no ordering, so the count
		// equals the total number of rows that paging walks through for the same arguments.
		if (organizeSeq != null && !"".equals(organizeSeq)) {
			strSql.append(" and organize_seq = ?");
			params.add(organizeSeq);
		}
		if (safeType != null && !"".equals(safeType)) {
			strSql.append(" and safe_type = ?");
			params.add(safeType);
		}
		if (safeItem != null && !"".equals(safeItem)) {
			strSql.append(" and safe_item = ?");
			params.add(safeItem);
		}
		return super.queryCount(strSql.toString(), params);
	}
	
	/**
	 * 根据商场编号查询安全检查menu
	 *
	 * @param organizeSeq
	 * @return RST
	 */
	public List<EpdSafeitem> queryByOrganizeSeq(String organizeSeq) {
		// select Sql
		StringBuffer strSql = new StringBuffer("select * from epd_safeitem where 1=1");
		// params
		List params = new ArrayList();
		// A null or empty organizeSeq leaves only where 1=1, so every row in the table comes back.
		if (organizeSeq != null && !"".equals(organizeSeq)) {
			strSql.append(" and organize_seq = ?");
			params.add(organizeSeq);
		}
		// Unlike the other list queries, this one sorts by check_code rather than by type and
		// item.
		strSql.append(" order by check_code");
		// execute
		return (List<EpdSafeitem>) super.queryAll(strSql.toString(), params, new EpdSafeitem());
	}	
}
