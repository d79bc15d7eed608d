/*
 * Business layer for safety check personnel. Each public method runs inside PoolHandler.execute
 * and delegates to an EpdSafeuserDao created on the connection it is given. Insert and update
 * first call valid, which rejects a person whose duplicate query returns rows. The custom queries
 * filter by organization, user code and user name and pass start and limit through untouched.
 */
package com.service.traffic.business.safe.impl;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.traffic.model.EpdSafeuser;
import com.service.traffic.business.safe.INetEpdSafeuser;
import com.service.traffic.dao.EpdSafeuserDao;

import java.util.List;
import java.util.Map;

/**
 * 安全检查人员业务：每个写操作在一个事务中，唯一性见 EpdSafeuserDao.queryByValid
 */
public class ImpNetEpdSafeuser implements INetEpdSafeuser {

	/**
	 * valid and insert use the same DAO instance, so the duplicate check and the insert run over
	 * the same connection. A clash stops the call before insert runs.
	 */
	@Override
	public EpdSafeuser insert(EpdSafeuser model, Map<String, Object> context) throws UserBusinessException {
		return PoolHandler.execute(conn -> valid(new EpdSafeuserDao(conn), model).insert(model, context));
	}

	/**
	 * Returning null is only needed because execute expects a result; this update returns void.
	 */
	@Override
	public void update(EpdSafeuser model, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			valid(new EpdSafeuserDao(conn), model).update(model, context);
			return null;
		});
	}

	/**
	 * Deletes run one by one by getSafeuserSeq inside a single execute call. An empty list deletes
	 * nothing, and no check runs before deleting.
	 */
	@Override
	public void delete(List<EpdSafeuser> list, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			EpdSafeuserDao dao = new EpdSafeuserDao(conn);
			for (EpdSafeuser epdSafeuser : list)
				dao.deleteByPK(epdSafeuser.getSafeuserSeq());
			return null;
		});
	}

	@Override
	public List<EpdSafeuser> queryByPK(String seq) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSafeuserDao(conn).queryByPK(seq));
	}

	@Override
	public List<EpdSafeuser> queryPageByCustom(String organizeSeq, String userCode, String userName, int start, int limit) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSafeuserDao(conn).queryPageByCustom(organizeSeq, userCode, userName, start, limit));
	}

	@Override
	public List<EpdSafeuser> queryAllByCustom(String organizeSeq, String userCode, String userName) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSafeuserDao(conn).queryAllByCustom(organizeSeq, userCode, userName));
	}

	@Override
	public int queryCountByCustom(String organizeSeq, String userCode, String userName) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSafeuserDao(conn).queryCountByCustom(organizeSeq, userCode, userName));
	}

	@Override
	public List<EpdSafeuser> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSafeuserDao(conn).queryByOrganizeSeq(organizeSeq));
	}

	// 唯一性检查
	private static EpdSafeuserDao valid(EpdSafeuserDao dao, EpdSafeuser model) throws UserBusinessException {
		// A duplicate is any row the DAO's queryByValid returns. The message refers to the person
		// code within the organization.
		if (!dao.queryByValid(model).isEmpty())
			throw new UserBusinessException("该机构已存在此人员编号");
		return dao;
	}
}
