/*
 * Declares the operations on safe user records: insert, update and batch delete with a config map,
 * and lookups by key, by organize sequence, or by the organize sequence, safe type and safe item
 * filters together.
 */
package com.elnenia.traffic.action.safe;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdSafeuser;

import java.util.List;
import java.util.Map;

public interface IEpdSafeuser {
	
	public EpdSafeuser insert(EpdSafeuser entity,Map<String,Object> config) throws UserBusinessException;
	
	public void update(EpdSafeuser entity,Map<String,Object> config) throws UserBusinessException;
	
	public void delete(List<EpdSafeuser> entitys,Map<String,Object> config) throws UserBusinessException;
	
	public List<EpdSafeuser> queryByPK(String safeuserSeq) throws UserBusinessException;
	
	/**
	 * The page is chosen by start and limit; queryCountByCustom, given the same filters, gives the
	 * total to page over.
	 */
	public List<EpdSafeuser> queryPageByCustom(String organizeSeq, String safeType, String safeItem, int start,
			int limit) throws UserBusinessException;

	public List<EpdSafeuser> queryAllByCustom(String organizeSeq, String safeType, String safeItem)
			throws UserBusinessException ;

	public int queryCountByCustom(String organizeSeq, String safeType, String safeItem) throws UserBusinessException;

	public List<EpdSafeuser> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;
}
