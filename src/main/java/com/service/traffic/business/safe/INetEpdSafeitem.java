package com.service.traffic.business.safe;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdSafeitem;

import java.util.List;
import java.util.Map;

public interface INetEpdSafeitem {

	public EpdSafeitem insert(EpdSafeitem model, Map<String, Object> context) throws UserBusinessException;
	  
	public void update(EpdSafeitem model, Map<String, Object> context) throws UserBusinessException;

	/**
	 * Deletes a batch passed as a list.
	 */
	public void delete(List<EpdSafeitem> model, Map<String, Object> context) throws UserBusinessException;

	/**
	 * A lookup by primary key returns a List rather than one EpdSafeitem.
	 */
	public List<EpdSafeitem> queryByPK(String seq) throws UserBusinessException;
	
	public List<EpdSafeitem> queryPageByCustom(String groupSeq, String placeSeq, String name, int pageNo, int pageSize) throws UserBusinessException;
	
	public List<EpdSafeitem> queryAllByCustom(String groupSeq, String placeSeq, String name) throws UserBusinessException;
	  
	/**
	 * Uses the same groupSeq, placeSeq and name filters as the page query, without paging.
	 */
	public int queryCountByCustom(String groupSeq, String placeSeq, String name) throws UserBusinessException;

	public List<EpdSafeitem> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;

}
