/*
 * Declares the EpdSafeuser service contract for insert, update, delete and filtered queries.
 * Writes take a context map, and every method can throw UserBusinessException.
 */
package com.service.traffic.business.safe;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdSafeuser;

import java.util.List;
import java.util.Map;

public interface INetEpdSafeuser {

	public EpdSafeuser insert(EpdSafeuser model, Map<String, Object> context) throws UserBusinessException;
	  
	public void update(EpdSafeuser model, Map<String, Object> context) throws UserBusinessException;

	public void delete(List<EpdSafeuser> list, Map<String, Object> context) throws UserBusinessException;

	/**
	 * Lookup by key returns a List, not a single EpdSafeuser.
	 */
	public List<EpdSafeuser> queryByPK(String seq) throws UserBusinessException;
	
	/**
	 * Pages by start and limit rather than pageNo and pageSize. queryAllByCustom takes the same
	 * organizeSeq, userCode and userName filters and returns every match.
	 */
	public List<EpdSafeuser> queryPageByCustom(String organizeSeq, String userCode, String userName, int start, int limit) throws UserBusinessException;
	
	public List<EpdSafeuser> queryAllByCustom(String organizeSeq, String userCode, String userName) throws UserBusinessException;
	  
	/**
	 * Uses the same organizeSeq, userCode and userName filters as the page query, without paging.
	 */
	public int queryCountByCustom(String organizeSeq, String userCode, String userName) throws UserBusinessException;

	public List<EpdSafeuser> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;
}
