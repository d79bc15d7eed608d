package com.service.traffic.business.safe;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdSaferesult;

import java.util.List;
import java.util.Map;

public interface INetEpdSaferesult {

	public EpdSaferesult insert(EpdSaferesult ien, Map<String, Object> context) throws UserBusinessException;
	  
	public void update(EpdSaferesult ien, Map<String, Object> context) throws UserBusinessException;

	public void delete(List<EpdSaferesult> list, Map<String, Object> context) throws UserBusinessException;

	/**
	 * A lookup by primary key returns a List.
	 */
	public List<EpdSaferesult> queryByPK(String seq) throws UserBusinessException;
	
	/**
	 * Filters by organizeSeq, user name and item name, not by the group and place filters of the
	 * item and user interfaces.
	 */
	public List<EpdSaferesult> queryPageByCustom(String organizeSeq, String userName, String itemName, int pageNo, int pageSize) throws UserBusinessException;
	
	public List<EpdSaferesult> queryAllByCustom(String organizeSeq, String userName, String itemName) throws UserBusinessException;
	  
	/**
	 * Takes the same three filters as the page query, without pageNo and pageSize.
	 */
	public int queryCountByCustom(String organizeSeq, String userName, String itemName) throws UserBusinessException;

	public List<EpdSaferesult> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;

}
