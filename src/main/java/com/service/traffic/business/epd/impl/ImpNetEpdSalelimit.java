/*
 * Implements the sale limit business with insert, batch delete and a lookup by organization and
 * sale type, each run through PoolHandler.execute on a fresh EpdSalelimitDao. The duplicate check
 * is written inline in insert rather than in a helper, and there is no update path to check.
 */
package com.service.traffic.business.epd.impl;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.traffic.model.EpdSalelimit;
import com.service.traffic.business.epd.INetEpdSalelimit;
import com.service.traffic.dao.EpdSalelimitDao;

import java.util.List;
import java.util.Map;

/**
 * 售票限制业务：每个写操作在一个事务中，同一机构、线路和售票方式的限制不可重复
 */
public class ImpNetEpdSalelimit implements INetEpdSalelimit {

	@Override
	public EpdSalelimit insert(EpdSalelimit pojo, Map<String, Object> context) throws UserBusinessException {
		return PoolHandler.execute(conn -> {
			EpdSalelimitDao dao = new EpdSalelimitDao(conn);
			// queryByValid runs on the same DAO as the insert, and any row it returns stops the
			// insert by throwing UserBusinessException.
			if (!dao.queryByValid(pojo).isEmpty())
				throw new UserBusinessException("该线路已存在此售票限制");
			return dao.insert(pojo, context);
		});
	}

	@Override
	public void delete(List<EpdSalelimit> result, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			EpdSalelimitDao dao = new EpdSalelimitDao(conn);
			for (EpdSalelimit epdSalelimit : result)
				dao.deleteByPK(epdSalelimit.getSalelimitSeq());
			return null;
		});
	}

	@Override
	public List<EpdSalelimit> queryByOrganizeAndSaletype(String organizeSeq, String saleType) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdSalelimitDao(conn).queryByOrganizeAndSaletype(organizeSeq, saleType));
	}
}
