/*
 * Reads and writes rows of the epd_saferesult table through the inherited BaseDao helpers, which
 * use the Connection given at construction. Insert and update pass the model object to the base
 * class, and insert copies the returned key onto the object. Delete and the queries build
 * parameterised SQL, so each value must be added to params in the same order as its placeholder.
 * The paged, full and count queries treat organize, type and item as optional filters. A null or
 * empty value omits its condition, which keeps a page and its count aligned for the same
 * arguments.
 */
package com.service.traffic.dao;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.traffic.model.EpdSaferesult;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EpdSaferesultDao extends BaseDao {
	/**
	 * 构造函数
	 * 
	 * @param conn
	 */
	public EpdSaferesultDao(Connection conn) {
		super(conn);
	}

	/**
	 * 安全检查结果录入
	 * 
	 * @param epdSaferesult
	 * @param config
	 * @return
	 */
	public EpdSaferesult insert(EpdSaferesult epdSaferesult, Map<String, Object> config) {
		// Whatever the base insert returns is stored as the saferesult sequence, and the same
		// object is returned to the caller.
		epdSaferesult.setSaferesultSeq(super.insert(epdSaferesult, config));
		return epdSaferesult;
	}

	/**
	 * 更新安全检查结果
	 * 
	 * @param epdSaferesult
	 * @param config
	 */
	public void update(EpdSaferesult epdSaferesult, Map<String, Object> config) {
		super.update(epdSaferesult, config);
	}

	/**
	 * 根据Saferesult主键值delete安全检查结果
	 * 
	 * @param saferesultSeq
	 */
	public void deleteByPK(String saferesultSeq) {
		// delete Sql
		String strSql = "delete from epd_saferesult where saferesult_seq=?";
		// params
		List params = new ArrayList();
		params.add(saferesultSeq);
		// execute
		super.executeSql(strSql, params);
	}

	/**
	 * 检查表唯一性
	 * 
	 * @param epdSaferesult
	 * @return
	 */
	public List<EpdSaferesult> queryByValid(EpdSaferesult epdSaferesult) {
		// select Sql
		StringBuffer strSql = new StringBuffer("select * from epd_saferesult where organize_seq =? and safe_type = ? and safe_item = ?");
		// params
		List params = new ArrayList();
		params.add(epdSaferesult.getOrganizeSeq());
		params.add(epdSaferesult.getSafeType());
		params.add(epdSaferesult.getSafeItem());

		String saferesultSeq = epdSaferesult.getSaferesultSeq();
		// When the object already has a sequence, its own row is excluded so that updating a
		// result with unchanged organize, type and item does not count as a clash. A new object
		// without a sequence matches every row that has those three values.
		if (saferesultSeq != null && !"".equals(saferesultSeq)) {
			strSql.append(" and saferesult_seq <> ?");
			params.add(saferesultSeq);
		}

		// execute
		return (List<EpdSaferesult>) super.queryAll(strSql.toString(), params, new EpdSaferesult());
	}

	/**
	 * 根据Saferesult主键读取安全检查结果信息
	 * 
	 * @param saferesultSeq
	 * @return RST
	 */
	public List<EpdSaferesult> queryByPK(String saferesultSeq) {
		// select Sql
		String strSql = "select * from epd_saferesult where saferesult_seq=?";
		// params
		List params = new ArrayList();
		params.add(saferesultSeq);
		// execute
		return (List<EpdSaferesult>) super.queryAll(strSql, params, new EpdSaferesult());
	}

	/**
	 * 读取全部安全检查结果
	 * 
	 * @return RST
	 */
	public List<EpdSaferesult> queryByAll() {
		// select Sql
		String strSql = "select * from epd_saferesult";
		// execute
		return (List<EpdSaferesult>) super.queryAll(strSql, null, new EpdSaferesult());
	}

	/**
	 * 根据条件分页查询安全检查结果
	 * 
	 * @param organizeSeq
	 * @param safeType
	 * @param safeItem
	 * @param start
	 * @param limit
	 * @return RST
	 */
	public List<EpdSaferesult> queryPageByCustom(String organizeSeq, String safeType, String safeItem, int start, int limit) {
		// select Sql
		StringBuffer strSql = new StringBuffer("select * from epd_saferesult where 1=1");
		// params
		List params = new ArrayList();
		// Each filter adds its condition and its value together, which keeps placeholders and
		// params in step. For example, type "A" and item "B" with an empty organizeSeq produces
		// two conditions with params ["A", "B"].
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
		// The fixed sort on type and item decides which rows land in each start and limit window.
		strSql.append(" order by safe_type,safe_item");
		// execute
		return (List<EpdSaferesult>) super.queryPage(strSql.toString(), params, new EpdSaferesult(), start, limit);
	}

	/**
	 * 根据条件查询全部安全检查结果
	 * 
	 * @param organizeSeq
	 * @param safeType
	 * @param safeItem
	 * @return RST
	 */
	public List<EpdSaferesult> queryAllByCustom(String organizeSeq, String safeType, String safeItem) {
		// select Sql
		StringBuffer strSql = new StringBuffer("select * from epd_saferesult where 1=1");
		// params
		List params = new ArrayList();
		// This builds the same filters and sort as the paged query but returns every matching row.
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
		return (List<EpdSaferesult>) super.queryAll(strSql.toString(), params, new EpdSaferesult());
	}

	/**
	 * 安全检查结果查询 总数
	 * 
	 * @param organizeSeq
	 * @param safeType
	 * @param safeItem
	 * @return count
	 */
	public int queryCountByCustom(String organizeSeq, String safeType, String safeItem) {
		// select Sql
		StringBuffer strSql = new StringBuffer("select count(1) from epd_saferesult where 1=1");
		// params
		List params = new ArrayList();
		// This builds the same conditions as the list queries without an order clause, giving the
		// total that the paged query is windowing over.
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
	 * 根据商场编号查询安全检查结果
	 *
	 * @param organizeSeq
	 * @return RST
	 */
	public List<EpdSaferesult> queryByOrganizeSeq(String organizeSeq) {
		// select Sql
		StringBuffer strSql = new StringBuffer("select * from epd_saferesult where 1=1");
		// params
		List params = new ArrayList();
		// With a null or empty organizeSeq no condition is added, and the whole table is returned.
		if (organizeSeq != null && !"".equals(organizeSeq)) {
			strSql.append(" and organize_seq = ?");
			params.add(organizeSeq);
		}
		// Results are sorted by type and item, matching the custom queries in this class.
		strSql.append(" order by safe_type,safe_item");
		// execute
		return (List<EpdSaferesult>) super.queryAll(strSql.toString(), params, new EpdSaferesult());
	}	
}
