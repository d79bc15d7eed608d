/*
 * Business layer for safety inspection items. Each public method runs inside a PoolHandler.execute
 * call, builds an EpdSafeitemDao on the connection it receives and returns what the DAO gives
 * back. Inserts and updates pass the model through valid first, on that same DAO and connection. A
 * clash throws UserBusinessException before any write is attempted. Queries hand their filters and
 * paging values to the DAO unchanged.
 */
package com.service.traffic.business.safe.impl;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.traffic.model.EpdSafeitem;
import com.service.traffic.business.safe.INetEpdSafeitem;
import com.service.traffic.dao.EpdSafeitemDao;

import java.util.List;
import java.util.Map;

/**
 * 安全检查项目业务：每个写操作在一个事务中，唯一性见 EpdSafeitemDao.queryByValid
 */
public class ImpNetEpdSafeitem implements INetEpdSafeitem {

	/**
	 * valid returns the DAO it has just checked, so the duplicate check and the insert chain in
	 * one expression on one connection. The model returned is whatever EpdSafeitemDao.insert
	 * returns.
	 */
	@Override
	public EpdSafeitem insert(EpdSafeitem model, Map<String, Object> context) throws UserBusinessException {
		return PoolHandler.execute(conn -> valid(new EpdSafeitemDao(conn), model).insert(model, context));
	}

	/**
	 * The lambda has to return a value for PoolHandler.execute, hence the null. The caller gets
	 * nothing back.
	 */
	@Override
	public void update(EpdSafeitem model, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			valid(new EpdSafeitemDao(conn), model).update(model, context);
			return null;
		});
	}

	/**
	 * All rows share one DAO inside a single execute call, with one deleteByPK per element keyed
	 * by getSafeitemSeq. An empty list runs no statement, and there is no existence or uniqueness
	 * check.
	 */
	@Override
	public void delete(List<EpdSafeitem> list, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			EpdSafeitemDao dao = new EpdSafeitemDao(conn);
			for (EpdSafeitem epdSafeitem : list)
				dao.deleteByPK(epdSafeitem.getSafeitemSeq());
			return null;
		});
	}

	@Override
	public List<EpdSafeitem> queryByPK(String seq) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSafeitemDao(conn).queryByPK(seq));
	}

	@Override
	public List<EpdSafeitem> queryPageByCustom(String organizeSeq, String safeType, String safeItem, int start, int limit) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSafeitemDao(conn).queryPageByCustom(organizeSeq, safeType, safeItem, start, limit));
	}

	@Override
	public List<EpdSafeitem> queryAllByCustom(String organizeSeq, String safeType, String safeItem) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSafeitemDao(conn).queryAllByCustom(organizeSeq, safeType, safeItem));
	}

	@Override
	public int queryCountByCustom(String organizeSeq, String safeType, String safeItem) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSafeitemDao(conn).queryCountByCustom(organizeSeq, safeType, safeItem));
	}

	@Override
	public List<EpdSafeitem> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSafeitemDao(conn).queryByOrganizeSeq(organizeSeq));
	}

	// 唯一性检查
	private static EpdSafeitemDao valid(EpdSafeitemDao dao, EpdSafeitem model) throws UserBusinessException {
		// Any row returned counts as a clash. Which fields must be unique, and whether the model's
		// own row is left out, is decided entirely by the DAO's query.
		if (!dao.queryByValid(model).isEmpty())
			throw new UserBusinessException("该机构已存在此检查类型和检查项目");
		return dao;
	}
}
