/*
 * Declares insert, update and list-based delete for EpdPlanservice records, each with a context
 * map. Both reads, queryByPK and queryByPlanSeq, take only a planSeq and return a list rather than
 * one object.
 */
package com.service.traffic.business.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdPlanservice;

import java.util.List;
import java.util.Map;

public interface INetEpdPlanservice {

	public EpdPlanservice insert(EpdPlanservice pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void update(EpdPlanservice pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void delete(List<EpdPlanservice> result, Map<String, Object> context)
			throws UserBusinessException;

	public List<EpdPlanservice> queryByPK(String planSeq)
			throws UserBusinessException;
	
	public List<EpdPlanservice> queryByPlanSeq(String planSeq)
			throws UserBusinessException;
}
