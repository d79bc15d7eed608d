/*
 * Declares operations for EpdPlancheck records: insert returns an EpdPlancheck, update and a
 * list-based delete take a context map, and reads look up by plan sequence alone or by plan
 * sequence with plan id.
 */
package com.service.traffic.business.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdPlancheck;

import java.util.List;
import java.util.Map;

public interface INetEpdPlancheck {

	public EpdPlancheck insert(EpdPlancheck pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void update(EpdPlancheck pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void delete(List<EpdPlancheck> result, Map<String, Object> context)
			throws UserBusinessException;

	public List<EpdPlancheck> queryByPK(String planSeq)
			throws UserBusinessException;

	public List<EpdPlancheck> queryByPlanSeqAndPlanId(String planSeq, String planId)
			throws UserBusinessException;
}
