/*
 * Declares insert, update and delete for EpdTickettype records. The reads are a key lookup by
 * ticketTypeSeq, a list for one organizeSeq, and paged, unpaged and count queries driven by
 * caller-supplied where and order-by clauses.
 */
package com.service.traffic.business.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdTickettype;

import java.util.List;
import java.util.Map;

public interface INetEpdTickettype {

	public EpdTickettype insert(EpdTickettype pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void update(EpdTickettype pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void delete(List<EpdTickettype> result, Map<String, Object> context)
			throws UserBusinessException;

	public List<EpdTickettype> queryByPK(String ticketTypeSeq)
			throws UserBusinessException;

	public List<EpdTickettype> queryByOrganizeSeq(String organizeSeq)
			throws UserBusinessException;

	/**
	 * firstIndex and maxIndex set the bounds of the page. queryAllByCustom takes the same two
	 * clauses without them, and queryCountByCustom returns an int count for those clauses.
	 */
	public List<EpdTickettype> queryPageByCustom(String whereClause,
			String orderByClause, int firstIndex, int maxIndex)
			throws UserBusinessException;

	public List<EpdTickettype> queryAllByCustom(String whereClause,
			String orderByClause) throws UserBusinessException;

	public int queryCountByCustom(String whereClause, String orderByClause)
			throws UserBusinessException;
}
