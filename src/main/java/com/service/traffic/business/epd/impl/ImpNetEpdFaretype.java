/*
 * Implements the fare type business with no duplicate checks. Each method hands
 * PoolHandler.execute a lambda that builds an EpdFaretypeDao on the supplied conn and returns the
 * DAO result. queryByAll makes no DAO call of its own but goes through queryAllByCustom, so both
 * reach the same DAO method.
 */
package com.service.traffic.business.epd.impl;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.traffic.model.EpdFaretype;
import com.service.traffic.business.epd.INetEpdFaretype;
import com.service.traffic.dao.EpdFaretypeDao;

import java.util.List;
import java.util.Map;

/**
 * 票型业务：每个操作在一个事务中
 */
public class ImpNetEpdFaretype implements INetEpdFaretype {

	@Override
	public EpdFaretype insert(EpdFaretype pojo, Map<String, Object> context) throws UserBusinessException {
		// Insert writes straight through; unlike contracts or sale types, nothing is queried
		// before it.
		return PoolHandler.execute(conn -> new EpdFaretypeDao(conn).insert(pojo, context));
	}

	@Override
	public void update(EpdFaretype pojo, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			new EpdFaretypeDao(conn).update(pojo, context);
			return null;
		});
	}

	@Override
	public void delete(List<EpdFaretype> result, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			// One DAO serves every entry, each deleted by faretypeSeq, and an empty list deletes
			// nothing.
			EpdFaretypeDao dao = new EpdFaretypeDao(conn);
			for (EpdFaretype epdFaretype : result)
				dao.deleteByPK(epdFaretype.getFaretypeSeq());
			return null;
		});
	}

	@Override
	public List<EpdFaretype> queryByPK(String faretypeSeq) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdFaretypeDao(conn).queryByPK(faretypeSeq));
	}

	@Override
	public List<EpdFaretype> queryByAll() throws UserBusinessException {
		// All four filters are passed as null here rather than as empty strings, so the DAO's
		// handling of null decides which rows come back.
		return queryAllByCustom(null, null, null, null);
	}

	@Override
	public List<EpdFaretype> queryPageByCustom(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus, int start, int limit) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdFaretypeDao(conn).queryPageByCustom(organizeSeq, faretypeCode, faretypeName, faretypeStatus, start, limit));
	}

	@Override
	public List<EpdFaretype> queryAllByCustom(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus) throws UserBusinessException {
		// The DAO takes a fifth argument that this layer always fills with null, so callers cannot
		// set it.
		return PoolHandler.execute(conn -> new EpdFaretypeDao(conn).queryAllByCustom(organizeSeq, faretypeCode, faretypeName, faretypeStatus, null));
	}

	@Override
	public int queryCountByCustom(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdFaretypeDao(conn).queryCountByCustom(organizeSeq, faretypeCode, faretypeName, faretypeStatus));
	}

	@Override
	public List<EpdFaretype> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException {
		return PoolHandler.execute(conn -> new EpdFaretypeDao(conn).queryByOrganizeSeq(organizeSeq));
	}
}
