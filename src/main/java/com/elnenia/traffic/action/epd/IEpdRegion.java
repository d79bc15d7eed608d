package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdRegion;

import java.util.List;
import java.util.Map;

/**
 * Region maintenance contract. Writes take the caller's session map and report failures as
 * UserBusinessException. queryByPK returns a list, so callers must handle a list even for one key.
 * Group queries narrow step by step: counties need a city, towns need city and county. Give
 * queryCountByCustom the same filters as queryPageByCustom so the total matches the pages.
 */
public interface IEpdRegion {
	
	/**
	 * 插入地域信息
	 * @param epdRegion
	 */
	public EpdRegion insert(EpdRegion epdRegion,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 修改地域信息
	 * @param epdRegion
	 */
	public void update(EpdRegion epdRegion,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 删除地域信息
	 * @param epdRegions
	 */
	public void delete(List<EpdRegion> epdRegions,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 根据主键查询地域信息
	 * @param regionSeq
	 * @return
	 */
	public List<EpdRegion> queryByPK(String regionSeq) throws UserBusinessException;
	
	/**
	 * 查询所有地域信息
	 * @return
	 */
	public List<EpdRegion> queryByAll() throws UserBusinessException;
	
	/**
	 * 根据自定义条件分页检索地域信息
	 * @param city
	 * @param county
	 * @param towns
	 * @param variable
	 * @param keyWords
	 * @return
	 */
	public List<EpdRegion> queryPageByCustom(String city,String county,String towns,String variable,String keyWords,int pageIndex,int pageSize) throws UserBusinessException;		
	
	/**
	 * 根据自定义条件查询地域信息
	 * @param city
	 * @param county
	 * @param towns
	 * @param variable
	 * @param keyWords
	 * @return
	 */
	public List<EpdRegion> queryAllByCustom(String city,String county,String towns,String variable,String keyWords) throws UserBusinessException;	
	
	/**
	 * 根据自定义条件获取记录总数
	 * @param city
	 * @param county
	 * @param towns
	 * @param variable
	 * @param keyWords
	 * @return
	 */
	public int queryCountByCustom(String city,String county,String towns,String variable,String keyWords) throws UserBusinessException;
	
	/**
	 * 查询市
	 * @return
	 */
	public List<EpdRegion> queryGroupCity() throws UserBusinessException;
	
	/**
	 * 查询县
	 * @return
	 */
	public List<EpdRegion> queryGroupCounty(String city) throws UserBusinessException;
	
	/**
	 * 查询乡镇
	 * @return
	 */
	public List<EpdRegion> queryGroupTowns(String city,String county) throws UserBusinessException;
}
