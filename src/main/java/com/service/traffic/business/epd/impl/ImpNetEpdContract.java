/*
 * Implements the contract business by running each call in PoolHandler.execute with a fresh
 * EpdContractDao on the connection it supplies. insert and update first pass through valid, which
 * runs queryByValid on that same DAO and rejects the record if any row comes back. The DAO is then
 * returned, so the write can be chained onto it.
 */
package com.service.traffic.business.epd.impl;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.traffic.model.EpdContract;
import com.service.traffic.business.epd.INetEpdContract;
import com.service.traffic.dao.EpdContractDao;

import java.util.List;
import java.util.Map;

/**
 * 合同业务：每个写操作在一个事务中，同一机构的合同编号不可重复
 */
public class ImpNetEpdContract implements INetEpdContract {

	@Override
	public EpdContract insert(EpdContract pojo, Map<String, Object> context) throws UserBusinessException {
		// Validation and insert share one DAO and conn, and the insert happens only if valid did
		// not throw.
		return PoolHandler.execute(conn -> valid(new EpdContractDao(conn), pojo).insert(pojo, context));
	}

	@Override
	public void update(EpdContract pojo, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			valid(new EpdContractDao(conn), pojo).update(pojo, context);
			return null;
		});
	}

	@Override
	public void delete(List<EpdContract> result, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			// Deletes one entry at a time by contractSeq. There is no uniqueness check on delete,
			// and an empty list changes nothing.
			EpdContractDao dao = new EpdContractDao(conn);
			for (EpdContract epdContract : result)
				dao.deleteByPK(epdContract.getContractSeq());
			return null;
		});
	}

	@Override
	public List<EpdContract> queryByPK(String contractSeq) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdContractDao(conn).queryByPK(contractSeq));
	}

	@Override
	public List<EpdContract> queryByAll() throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdContractDao(conn).queryByAll());
	}

	@Override
	public List<EpdContract> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdContractDao(conn).queryByOrganizeSeq(organizeSeq));
	}

	// 唯一性检查
	private static EpdContractDao valid(EpdContractDao dao, EpdContract pojo) throws UserBusinessException {
		// Any non-empty result, one row or many, rejects the record before the DAO write is
		// reached.
		if (!dao.queryByValid(pojo).isEmpty())
			throw new UserBusinessException("该机构已存在此合同编号");
		return dao;
	}
}
