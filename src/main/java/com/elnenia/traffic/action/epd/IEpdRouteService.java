/*
 * Declares the operations for creating, changing and removing route service records, and for
 * looking them up by their own key or by the route number they belong to. Each write takes the
 * caller's session map with the record, and every operation reports business failures as
 * UserBusinessException.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdRouteservice;

import java.util.List;
import java.util.Map;

/**
 * Both lookups return a list, even the one by primary key, so callers choose the element
 * themselves.
 */
public interface IEpdRouteService {
	
	/**
	 * 插入线路服务信息
	 * @param epdRouteService
	 */
	public EpdRouteservice insert(EpdRouteservice epdRouteService,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 修改线路服务信息
	 * @param epdRouteService
	 */
	public void update(EpdRouteservice epdRouteService,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 删除线路服务信息
	 * @param epdRouteServices
	 */
	public void delete(List<EpdRouteservice> epdRouteServices,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 根据主键查询线路服务信息
	 * @param seq
	 * @return
	 */
	public List<EpdRouteservice> queryByPK(String seq) throws UserBusinessException;
	
	/**
	 * 根据线路编号查询线路服务信息
	 * @param routeSeq
	 * @return
	 */
	public List<EpdRouteservice> queryByRouteSeq(String routeSeq) throws UserBusinessException;
}
