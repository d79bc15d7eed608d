/*
 * Declares insert, a list-based delete and one lookup for EpdSalelimit entries. The lookup filters
 * on both organizeSeq and saleType, and both writes carry a context map.
 */
package com.service.traffic.business.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdSalelimit;

import java.util.List;
import java.util.Map;

public interface INetEpdSalelimit {

	public EpdSalelimit insert(EpdSalelimit pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void delete(List<EpdSalelimit> result, Map<String, Object> context)
			throws UserBusinessException;

	public List<EpdSalelimit> queryByOrganizeAndSaletype(String organizeSeq, String saleType)
			throws UserBusinessException;
}
