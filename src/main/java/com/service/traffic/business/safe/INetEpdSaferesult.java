package com.service.traffic.business.safe;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdSaferesult;

import java.util.List;
import java.util.Map;

public interface INetEpdSaferesult {

	public EpdSaferesult insert(EpdSaferesult model, Map<String, Object> context) throws UserBusinessException;
	  
	public void update(EpdSaferesult model, Map<String, Object> context) throws UserBusinessException;

	public void delete(List<EpdSaferesult> list, Map<String, Object> context) throws UserBusinessException;

	/**
	 * A lookup by primary key returns a List.
	 */
	public List<EpdSaferesult> queryByPK(String seq) throws UserBusinessException;
	
	/**
	 * Filters by organizeSeq, safe type and safe item; an empty or null filter is left out.
	 */
	public List<EpdSaferesult> queryPageByCustom(String organizeSeq, String safeType, String safeItem, int start, int limit) throws UserBusinessException;
	
	public List<EpdSaferesult> queryAllByCustom(String organizeSeq, String safeType, String safeItem) throws UserBusinessException;
	  
	/**
	 * Takes the same three filters as the page query, without start and limit.
	 */
	public int queryCountByCustom(String organizeSeq, String safeType, String safeItem) throws UserBusinessException;

	public List<EpdSaferesult> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;

}
