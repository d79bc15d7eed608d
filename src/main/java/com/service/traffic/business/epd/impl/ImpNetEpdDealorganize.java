/*
 * Implements the dealorganize business. Each public method hands PoolHandler.execute a lambda that
 * makes an EpdDealorganizeDao on the supplied conn and returns what the DAO returns. The private
 * valid helper ties the writes together: insert and update call it first, it runs queryByValid and
 * throws UserBusinessException on any hit, and otherwise it returns the same DAO so the write runs
 * on the connection that did the check.
 */
package com.service.traffic.business.epd.impl;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.traffic.model.EpdDealorganize;
import com.service.traffic.business.epd.INetEpdDealorganize;
import com.service.traffic.dao.EpdDealorganizeDao;

import java.util.List;
import java.util.Map;

/**
 * 配载站业务：每个写操作在一个事务中，同一机构的配载站名称不可重复
 */
public class ImpNetEpdDealorganize implements INetEpdDealorganize {

	@Override
	public EpdDealorganize insert(EpdDealorganize pojo, Map<String, Object> context) throws UserBusinessException {
		return PoolHandler.execute(conn -> valid(new EpdDealorganizeDao(conn), pojo).insert(pojo, context));
	}

	@Override
	public void update(EpdDealorganize pojo, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			// update goes through the same check as insert, so any record that queryByValid
			// matches blocks the change. The block then returns null because the lambda must yield
			// a value.
			valid(new EpdDealorganizeDao(conn), pojo).update(pojo, context);
			return null;
		});
	}

	@Override
	public void delete(List<EpdDealorganize> result, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			EpdDealorganizeDao dao = new EpdDealorganizeDao(conn);
			// Each entry is removed by getDealorganizeSeq, and delete skips valid entirely.
			for (EpdDealorganize epdDealorganize : result)
				dao.deleteByPK(epdDealorganize.getDealorganizeSeq());
			return null;
		});
	}

	@Override
	public List<EpdDealorganize> queryPageByCustom(String organizeSeq, String organizeName, String dealStatus, int start, int limit) throws UserBusinessException {
		// The filters and paging bounds are passed through unchanged.
		return PoolHandler.execute(conn -> new EpdDealorganizeDao(conn).queryPageByCustom(organizeSeq, organizeName, dealStatus, start, limit));
	}

	@Override
	public List<EpdDealorganize> queryAllByCustom(String organizeSeq, String organizeName, String dealStatus) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdDealorganizeDao(conn).queryAllByCustom(organizeSeq, organizeName, dealStatus));
	}

	@Override
	public int queryCountByCustom(String organizeSeq, String organizeName, String dealStatus) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdDealorganizeDao(conn).queryCountByCustom(organizeSeq, organizeName, dealStatus));
	}

	@Override
	public List<EpdDealorganize> queryByAll() throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdDealorganizeDao(conn).queryByAll());
	}

	// 唯一性检查
	private static EpdDealorganizeDao valid(EpdDealorganizeDao dao, EpdDealorganize pojo) throws UserBusinessException {
		if (!dao.queryByValid(pojo).isEmpty())
			throw new UserBusinessException("该机构已存在此配载站");
		return dao;
	}
}
