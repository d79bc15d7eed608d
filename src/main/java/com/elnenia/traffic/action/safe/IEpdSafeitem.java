/*
 * Declares the operations on safe item records: insert, update and batch delete, each taking a
 * config map, plus lookups by key, by organize sequence, and by organize sequence, safe type and
 * safe item together. Every method can fail with UserBusinessException.
 */
package com.elnenia.traffic.action.safe;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdSafeitem;

import java.util.List;
import java.util.Map;

public interface IEpdSafeitem {
	
	public EpdSafeitem insert(EpdSafeitem entity,Map<String,Object> config) throws UserBusinessException;
	
	public void update(EpdSafeitem entity,Map<String,Object> config) throws UserBusinessException;
	
	public void delete(List<EpdSafeitem> entitys,Map<String,Object> config) throws UserBusinessException;
	
	public List<EpdSafeitem> queryByPK(String safeitemSeq) throws UserBusinessException;
	
	/**
	 * Paged form of queryAllByCustom; queryCountByCustom takes the same three filters and gives
	 * the total to page over.
	 */
	public List<EpdSafeitem> queryPageByCustom(String organizeSeq, String safeType, String safeItem, int start,
			int limit) throws UserBusinessException;
	
	public List<EpdSafeitem> queryAllByCustom(String organizeSeq, String safeType, String safeItem)
			throws UserBusinessException;
	
	public int queryCountByCustom(String organizeSeq, String safeType, String safeItem)
			throws UserBusinessException;
	
	public List<EpdSafeitem> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;
}
