/*
 * Declares insert, update and list-based delete for EpdSaletype records, each taking a context
 * map. Its only read returns the records that belong to one organizeSeq.
 */
package com.service.traffic.business.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdSaletype;

import java.util.List;
import java.util.Map;

public interface INetEpdSaletype {

	public EpdSaletype insert(EpdSaletype pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void update(EpdSaletype pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void delete(List<EpdSaletype> result, Map<String, Object> context)
			throws UserBusinessException;

	public List<EpdSaletype> queryByOrganizeSeq(String organizeSeq)
			throws UserBusinessException;
}
