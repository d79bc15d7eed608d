/*
 * Declares the operations for EpdPlanstation records. Insert returns an EpdPlanstation, update and
 * delete take a context map, and the two queries return lists selected by planSeq, or by planSeq
 * together with planId.
 */
package com.service.traffic.business.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdPlanstation;

import java.util.List;
import java.util.Map;

public interface INetEpdPlanstation {

	public EpdPlanstation insert(EpdPlanstation pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void update(EpdPlanstation pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void delete(List<EpdPlanstation> result, Map<String, Object> context)
			throws UserBusinessException;

	public List<EpdPlanstation> queryByPK(String planSeq)
			throws UserBusinessException;

	public List<EpdPlanstation> queryByPlanSeqAndPlanId(String planSeq, String planId)
			throws UserBusinessException;
}
