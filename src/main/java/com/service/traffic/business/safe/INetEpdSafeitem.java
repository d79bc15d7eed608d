/*
 * Declares the EpdSafeitem service contract for insert, update, delete and filtered queries.
 * Writes take a context map, and every method can throw UserBusinessException.
 */
package com.service.traffic.business.safe;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdSafeitem;

import java.util.List;
import java.util.Map;

public interface INetEpdSafeitem {

	public EpdSafeitem insert(EpdSafeitem model, Map<String, Object> context) throws UserBusinessException;
	  
	public void update(EpdSafeitem model, Map<String, Object> context) throws UserBusinessException;

	public void delete(List<EpdSafeitem> list, Map<String, Object> context) throws UserBusinessException;

	/**
	 * Lookup by key returns a List, not a single EpdSafeitem.
	 */
	public List<EpdSafeitem> queryByPK(String seq) throws UserBusinessException;
	
	/**
	 * Pages by start and limit rather than the pageNo and pageSize used by the insurance queries.
	 * queryAllByCustom takes the same three filters and returns every match.
	 */
	public List<EpdSafeitem> queryPageByCustom(String organizeSeq, String safeType, String safeItem, int start, int limit) throws UserBusinessException;
	
	public List<EpdSafeitem> queryAllByCustom(String organizeSeq, String safeType, String safeItem) throws UserBusinessException;
	  
	/**
	 * Uses the same organizeSeq, safeType and safeItem filters as the page query, without paging.
	 */
	public int queryCountByCustom(String organizeSeq, String safeType, String safeItem) throws UserBusinessException;

	public List<EpdSafeitem> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;

}
