/*
 * Declares insert, update, list-based delete and two list queries for EpdPlanseat records. Writes
 * carry a context map, and reads select by planSeq alone or by planSeq together with planId.
 */
package com.service.traffic.business.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdPlanseat;

import java.util.List;
import java.util.Map;

public interface INetEpdPlanseat {

	public EpdPlanseat insert(EpdPlanseat pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void update(EpdPlanseat pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void delete(List<EpdPlanseat> result, Map<String, Object> context)
			throws UserBusinessException;

	public List<EpdPlanseat> queryByPK(String planSeq)
			throws UserBusinessException;

	public List<EpdPlanseat> queryByPlanSeqAndPlanId(String planSeq, String planId)
			throws UserBusinessException;
}
