/*
 * Organization service. Both methods run inside a PoolHandler.execute call and delegate to a
 * SamOrganizeDao built on the supplied connection, adding no checks of their own.
 */
package com.service.traffic.business.sam.impl;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.frame.model.SamOrganize;
import com.service.traffic.business.sam.INetSamOrganize;
import com.service.traffic.dao.SamOrganizeDao;

import java.util.List;
import java.util.Map;

/**
 * 机构业务：每个操作在一个事务中
 */
public class ImpNetSamOrganize implements INetSamOrganize {

	@Override
	public void update(SamOrganize samOrganize, Map<String, Object> param) throws UserBusinessException {
		// SamOrganizeDao.update comes from BaseDao and returns nothing here, so the lambda returns
		// null to satisfy execute's result type.
		PoolHandler.execute(conn -> {
			new SamOrganizeDao(conn).update(samOrganize, param);
			return null;
		});
	}

	@Override
	public List<SamOrganize> queryByType(String organizeType) throws UserBusinessException {
		return PoolHandler.execute(conn -> new SamOrganizeDao(conn).queryByType(organizeType));
	}
}
