/*
 * Declares operations on insurance ticket type records: insert, update, batch delete, lookup by
 * primary key or organization sequence, and searches by organization sequence and company name,
 * either paged, unpaged or counted.
 */
package com.elnenia.traffic.action.insurance;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.InsTickettype;

import java.util.List;
import java.util.Map;

public interface IInsTickettype {

	InsTickettype insert(InsTickettype insTickettype,Map<String, Object> baseParams) throws UserBusinessException;

	void update(InsTickettype insTickettype,Map<String, Object> baseParams) throws UserBusinessException;

	void delete(List<InsTickettype> insTickettypes,Map<String, Object> baseParams) throws UserBusinessException;

	/**
	 * Takes a single key yet returns a list, not one record.
	 */
	List<InsTickettype> queryByPK(String id) throws UserBusinessException;

	List<InsTickettype> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;

	/**
	 * Uses the same two filters as the two queries below, plus a page number and size.
	 */
	List<InsTickettype> queryPageByCustom(String organizeSeq, String companyName, int currentPage, int pageSize) throws UserBusinessException;

	List<InsTickettype> queryAllByCustom(String organizeSeq, String companyName) throws UserBusinessException;

	int queryCountByCustom(String organizeSeq, String companyName) throws UserBusinessException;

}
