/*
 * Implements the sale type business by running each method in PoolHandler.execute with a new
 * EpdSaletypeDao on the supplied conn. Insert and update go through valid, which looks for
 * matching records with queryByValid and either throws or hands back the DAO for the write. Delete
 * and the organization lookup skip this check.
 */
package com.service.traffic.business.epd.impl;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.traffic.model.EpdSaletype;
import com.service.traffic.business.epd.INetEpdSaletype;
import com.service.traffic.dao.EpdSaletypeDao;

import java.util.List;
import java.util.Map;

/**
 * 销售方式业务：每个写操作在一个事务中，同一机构的售票方式不可重复
 */
public class ImpNetEpdSaletype implements INetEpdSaletype {

	@Override
	public EpdSaletype insert(EpdSaletype pojo, Map<String, Object> context) throws UserBusinessException {
		return PoolHandler.execute(conn -> valid(new EpdSaletypeDao(conn), pojo).insert(pojo, context));
	}

	@Override
	public void update(EpdSaletype pojo, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			// The check and the update use one DAO, so the update is reached only after
			// queryByValid comes back empty.
			valid(new EpdSaletypeDao(conn), pojo).update(pojo, context);
			return null;
		});
	}

	@Override
	public void delete(List<EpdSaletype> result, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			EpdSaletypeDao dao = new EpdSaletypeDao(conn);
			// Entries are removed one by one by saletypeSeq.
			for (EpdSaletype epdSaletype : result)
				dao.deleteByPK(epdSaletype.getSaletypeSeq());
			return null;
		});
	}

	@Override
	public List<EpdSaletype> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSaletypeDao(conn).queryByOrganizeSeq(organizeSeq));
	}

	// 唯一性检查
	private static EpdSaletypeDao valid(EpdSaletypeDao dao, EpdSaletype pojo) throws UserBusinessException {
		if (!dao.queryByValid(pojo).isEmpty())
			throw new UserBusinessException("该机构已存在此售票方式");
		return dao;
	}
}
