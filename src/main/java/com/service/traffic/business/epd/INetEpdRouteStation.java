/*
 * Declares the operation set for EpdRoutestation records. Insert returns an EpdRoutestation,
 * update and delete take a context map, and both queryByPK and queryByRouteSeq select a list by
 * routeSeq alone.
 */
package com.service.traffic.business.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdRoutestation;

import java.util.List;
import java.util.Map;

public interface INetEpdRouteStation {

	public EpdRoutestation insert(EpdRoutestation pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void update(EpdRoutestation pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void delete(List<EpdRoutestation> result, Map<String, Object> context)
			throws UserBusinessException;

	public List<EpdRoutestation> queryByPK(String routeSeq)
			throws UserBusinessException;

	public List<EpdRoutestation> queryByRouteSeq(String routeSeq)
			throws UserBusinessException;
}
