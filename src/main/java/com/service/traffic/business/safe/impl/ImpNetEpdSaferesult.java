/*
 * Business layer for safety check results, built the same way as the item service. Every method
 * opens a PoolHandler.execute call and delegates to an EpdSaferesultDao on the supplied
 * connection. Writes that add or change a result are guarded by valid, which queries for
 * duplicates over that connection before the write. Deletes and queries carry no checks of their
 * own.
 */
package com.service.traffic.business.safe.impl;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.traffic.model.EpdSaferesult;
import com.service.traffic.business.safe.INetEpdSaferesult;
import com.service.traffic.dao.EpdSaferesultDao;

import java.util.List;
import java.util.Map;

/**
 * 安全检查结果业务：每个写操作在一个事务中，唯一性见 EpdSaferesultDao.queryByValid
 */
public class ImpNetEpdSaferesult implements INetEpdSaferesult {

	/**
	 * valid hands back the checked DAO, so the check runs immediately before the insert on the
	 * same connection. If it throws, insert is never reached and nothing is stored.
	 */
	@Override
	public EpdSaferesult insert(EpdSaferesult model, Map<String, Object> context) throws UserBusinessException {
		return PoolHandler.execute(conn -> valid(new EpdSaferesultDao(conn), model).insert(model, context));
	}

	/**
	 * The null only satisfies execute's result type; update itself returns nothing to the caller.
	 */
	@Override
	public void update(EpdSaferesult model, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			valid(new EpdSaferesultDao(conn), model).update(model, context);
			return null;
		});
	}

	/**
	 * Each element is removed by its getSaferesultSeq key through one shared DAO in one execute
	 * call. A list with no elements issues no delete at all.
	 */
	@Override
	public void delete(List<EpdSaferesult> list, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			EpdSaferesultDao dao = new EpdSaferesultDao(conn);
			for (EpdSaferesult epdSaferesult : list)
				dao.deleteByPK(epdSaferesult.getSaferesultSeq());
			return null;
		});
	}

	@Override
	public List<EpdSaferesult> queryByPK(String seq) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSaferesultDao(conn).queryByPK(seq));
	}

	@Override
	public List<EpdSaferesult> queryPageByCustom(String organizeSeq, String safeType, String safeItem, int start, int limit) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSaferesultDao(conn).queryPageByCustom(organizeSeq, safeType, safeItem, start, limit));
	}

	@Override
	public List<EpdSaferesult> queryAllByCustom(String organizeSeq, String safeType, String safeItem) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSaferesultDao(conn).queryAllByCustom(organizeSeq, safeType, safeItem));
	}

	@Override
	public int queryCountByCustom(String organizeSeq, String safeType, String safeItem) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSaferesultDao(conn).queryCountByCustom(organizeSeq, safeType, safeItem));
	}

	@Override
	public List<EpdSaferesult> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSaferesultDao(conn).queryByOrganizeSeq(organizeSeq));
	}

	// 唯一性检查
	private static EpdSaferesultDao valid(EpdSaferesultDao dao, EpdSaferesult model) throws UserBusinessException {
		// The rule itself lives in EpdSaferesultDao.queryByValid. Any non-empty result, even a
		// single row, raises the error.
		if (!dao.queryByValid(model).isEmpty())
			throw new UserBusinessException("该机构已存在此检查类型和检查项目的结果");
		return dao;
	}
}
