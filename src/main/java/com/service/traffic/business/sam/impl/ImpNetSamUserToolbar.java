/*
 * Service for per-user toolbar entries. Each method runs in a PoolHandler.execute call with a
 * SamUserToolbarDao on the supplied connection. Inserts and updates go through valid first, which
 * throws when another entry of the same user already holds the module. On a clash nothing is
 * written.
 */
package com.service.traffic.business.sam.impl;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.frame.model.SamUserToolbar;
import com.service.traffic.business.sam.INetSamUserToolbar;
import com.service.traffic.dao.SamUserToolbarDao;

import java.util.List;
import java.util.Map;

/**
 * 用户工具栏业务：每个写操作在一个事务中，同一用户的模块不可重复
 */
public class ImpNetSamUserToolbar implements INetSamUserToolbar {

	@Override
	public SamUserToolbar insert(String userSeq, SamUserToolbar samUserToolbar, Map<String, Object> context) throws UserBusinessException {
		// This is set before validation because queryByValid matches on user_seq. The caller's
		// object is changed even if the check then throws.
		samUserToolbar.setUserSeq(userSeq);
		return PoolHandler.execute(conn -> valid(new SamUserToolbarDao(conn), samUserToolbar).insert(samUserToolbar, context));
	}

	/**
	 * The entry keeps whatever userSeq it already carries; only insert overrides it.
	 */
	@Override
	public void update(SamUserToolbar samUserToolbar, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			valid(new SamUserToolbarDao(conn), samUserToolbar).update(samUserToolbar, context);
			return null;
		});
	}

	/**
	 * The row count from deleteByPK is returned through execute and then dropped, so no check is
	 * made on it.
	 */
	@Override
	public void deleteByPk(String toolbarSeq) throws UserBusinessException {
		PoolHandler.execute(conn -> new SamUserToolbarDao(conn).deleteByPK(toolbarSeq));
	}

	/**
	 * A null moduleSeq behaves like an empty one and removes all of the user's entries.
	 */
	@Override
	public void deleteByUserSeq(String userSeq, String moduleSeq) throws UserBusinessException {
		PoolHandler.execute(conn -> new SamUserToolbarDao(conn).deleteByUserSeq(userSeq, moduleSeq));
	}

	@Override
	public List<SamUserToolbar> queryByUserSeq(String userSeq, String moduleSeq) throws UserBusinessException {
		return PoolHandler.execute(conn -> new SamUserToolbarDao(conn).queryByUserSeq(userSeq, moduleSeq));
	}

	// 唯一性检查
	private static SamUserToolbarDao valid(SamUserToolbarDao dao, SamUserToolbar samUserToolbar) throws UserBusinessException {
		// queryByValid excludes the entry's own toolbar_seq, so an update that keeps its module
		// does not clash with itself.
		if (!dao.queryByValid(samUserToolbar).isEmpty())
			throw new UserBusinessException("该用户的工具栏已有此模块");
		return dao;
	}
}
