/*
 * Declares the InsTickettype service contract for create, update, delete and lookups. Writes carry
 * a context map, and every method can throw UserBusinessException.
 */
package com.service.traffic.business.insurance;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.InsTickettype;

import java.util.List;
import java.util.Map;

public interface INetInsTickettype {

	public InsTickettype insert(InsTickettype model, Map<String, Object> context) throws UserBusinessException;

	public void update(InsTickettype model, Map<String, Object> context) throws UserBusinessException;

	public void delete(List<InsTickettype> list, Map<String, Object> context) throws UserBusinessException;

	/**
	 * Lookup by key returns a List rather than one InsTickettype, so callers take the record from
	 * the list.
	 */
	public List<InsTickettype> queryByPK(String seq) throws UserBusinessException;

	public List<InsTickettype> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;

	/**
	 * The page query uses the same organizeSeq and name filters as the all and count queries.
	 */
	public List<InsTickettype> queryPageByCustom(String organizeSeq, String name, int pageNo, int pageSize)
			throws UserBusinessException;

	public List<InsTickettype> queryAllByCustom(String organizeSeq, String name)
			throws UserBusinessException;

	public int queryCountByCustom(String organizeSeq, String name) throws UserBusinessException;

}
