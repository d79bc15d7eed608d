/*
 * Declares insert, update, delete and several reads for EpdRoutetype records. The reads are a key
 * lookup by typeSeq, caller-built where and order-by clauses in paged, unpaged and count forms,
 * and a read of every record.
 */
package com.service.traffic.business.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdRoutetype;

import java.util.List;
import java.util.Map;

public interface INetEpdRouteType {

	public EpdRoutetype insert(EpdRoutetype pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void update(EpdRoutetype pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void delete(List<EpdRoutetype> result, Map<String, Object> context)
			throws UserBusinessException;

	public List<EpdRoutetype> queryByPK(String typeSeq)
			throws UserBusinessException;

	/**
	 * The where and order-by clauses arrive as plain strings, and firstIndex with maxIndex set the
	 * bounds of the returned page.
	 */
	public List<EpdRoutetype> queryPageByCustom(String whereClause,
			String orderByClause, int firstIndex, int maxIndex)
			throws UserBusinessException;

	public List<EpdRoutetype> queryAllByCustom(String whereClause,
			String orderByClause) throws UserBusinessException;

	public int queryCountByCustom(String whereClause, String orderByClause)
			throws UserBusinessException;
	
	/**
	 * 查询全部
	 */
	public List<EpdRoutetype> queryByAll()throws UserBusinessException;
}
