/*
 * Declares how sale type records are added, changed and removed in batches, and how those of one
 * organization are listed by its organization number. Writes take the caller's session map, and
 * business failures are reported as UserBusinessException.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdSaletype;

import java.util.List;
import java.util.Map;

/**
 * There is no primary-key lookup here; reads go only through the organization number.
 */
public interface IEpdSaletype {

	/**
	 * 插入售票机构信息
	 * @param epdSaleType
	 */
	public EpdSaletype insert(EpdSaletype epdSaleType,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 修改售票机构信息
	 * @param epdSaleType
	 */
	public void update(EpdSaletype epdSaleType,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 删除售票机构信息
	 * @param epdSaleTypes
	 */
	public void delete(List<EpdSaletype> epdSaleTypes,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 根据机构编号查询售票编号
	 * @param organizeSeq
	 * @return
	 * @throws UserBusinessException
	 */
	public List<EpdSaletype> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;

}
