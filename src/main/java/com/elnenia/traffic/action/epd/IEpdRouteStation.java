/*
 * Declares the operations for keeping the stations that belong to a route. Insert hands back the
 * stored record, update returns nothing, and delete removes a whole batch in one call. Each write
 * also takes the caller's session map, and failures surface as UserBusinessException.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdRoutestation;

import java.util.List;
import java.util.Map;

/**
 * Queries by primary key and by route number both return lists, so an empty or multi-element
 * result is for the caller to handle.
 */
public interface IEpdRouteStation {

	/**
	 * 插入线路站点信息
	 * @param epdRouteStation
	 */
	public EpdRoutestation insert(EpdRoutestation epdRouteStation,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 修改线路站点信息
	 * @param epdRouteStation
	 */
	public void update(EpdRoutestation epdRouteStation,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 删除线路站点信息
	 * @param epdRouteStations
	 */
	public void delete(List<EpdRoutestation> epdRouteStations,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 根据主键查询线路站点信息
	 * @param seq
	 * @return
	 */
	public List<EpdRoutestation> queryByPK(String seq) throws UserBusinessException;
	
	/**
	 * 根据线路编号查询线路站点信息
	 * @param routerSeq
	 * @return
	 */
	public List<EpdRoutestation> queryByRouteSeq(String routerSeq) throws UserBusinessException;
	
}
