package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdSalelimit;

import java.util.List;
import java.util.Map;

/**
 * Sale limits have no update method, so a change means delete then insert. Lookups need both
 * organizeSeq and saleType together.
 */
public interface IEpdSalelimit {
	
	/**
	 * 插入售票限制点信息
	 * @param epdSaleLimit
	 */
	public EpdSalelimit insert(EpdSalelimit epdSaleLimit,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 删除售票相关限制信息
	 * @param epdSaleLimits
	 * @param session
	 */
	public void delete(List<EpdSalelimit> epdSaleLimits,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 根据 机构编号和售票类型编号查询售票点
	 * @param organizeSeq
	 * @param saleType
	 * @return
	 */
	public List<EpdSalelimit> queryByOrganizeAndSaletype(String organizeSeq,String saleType) throws UserBusinessException;

}
