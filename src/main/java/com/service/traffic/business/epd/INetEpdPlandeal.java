/*
 * Declares the same operation set for EpdPlandeal records. Insert hands back an EpdPlandeal,
 * update and delete carry a context map, and both queries return lists keyed by planSeq,
 * optionally narrowed by planId.
 */
package com.service.traffic.business.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdPlandeal;

import java.util.List;
import java.util.Map;

public interface INetEpdPlandeal {

	public EpdPlandeal insert(EpdPlandeal pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void update(EpdPlandeal pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void delete(List<EpdPlandeal> result, Map<String, Object> context)
			throws UserBusinessException;

	public List<EpdPlandeal> queryByPK(String planSeq)
			throws UserBusinessException;

	public List<EpdPlandeal> queryByPlanSeqAndPlanId(String planSeq, String planId)
			throws UserBusinessException;
}
