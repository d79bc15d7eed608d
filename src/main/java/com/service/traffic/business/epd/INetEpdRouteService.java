/*
 * Declares insert, update, list-based delete and two reads for EpdRouteservice records keyed by a
 * route sequence. Writes carry a context map, and both reads take only routeSeq and return lists.
 */
package com.service.traffic.business.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdRouteservice;

import java.util.List;
import java.util.Map;

public interface INetEpdRouteService {

	public EpdRouteservice insert(EpdRouteservice pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void update(EpdRouteservice pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void delete(List<EpdRouteservice> result, Map<String, Object> context)
			throws UserBusinessException;

	public List<EpdRouteservice> queryByPK(String routeSeq)
			throws UserBusinessException;
	
	public List<EpdRouteservice> queryByRouteSeq(String routeSeq)
			throws UserBusinessException;
}
