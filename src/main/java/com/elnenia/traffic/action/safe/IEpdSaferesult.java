/*
 * Declares the operations on safe result records, with the same shape as the safe item contract:
 * insert, update and batch delete with a config map, and lookups by key, by organize sequence, or
 * filtered by organize sequence, safe type and safe item.
 */
package com.elnenia.traffic.action.safe;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdSaferesult;

import java.util.List;
import java.util.Map;

public interface IEpdSaferesult {
	
	public EpdSaferesult insert(EpdSaferesult entity,Map<String,Object> config) throws UserBusinessException;
	
	public void update(EpdSaferesult entity,Map<String,Object> config) throws UserBusinessException;
	
	public void delete(List<EpdSaferesult> entitys,Map<String,Object> config) throws UserBusinessException;
	
	/**
	 * Lookup by key still returns a List rather than a single record, so callers take the record
	 * from the list.
	 */
	public List<EpdSaferesult> queryByPK(String saferesultSeq) throws UserBusinessException;
	
	public List<EpdSaferesult> queryPageByCustom(String organizeSeq, String safeType, String safeItem, int start,
			int limit) throws UserBusinessException;

	
	public List<EpdSaferesult> queryAllByCustom(String organizeSeq, String safeType, String safeItem)
			throws UserBusinessException;

	public int queryCountByCustom(String organizeSeq, String safeType, String safeItem)
			throws UserBusinessException;
	public List<EpdSaferesult> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;
}
