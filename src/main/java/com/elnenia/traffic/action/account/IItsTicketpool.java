/*
 * Declares operations on ItsTicketpool records. Insert, update, delete and send take the acting
 * user's details as a map, while lookups go by primary key, by organizeSeq, or by five shared
 * filter values in paged, full-list and count forms.
 */
package com.elnenia.traffic.action.account;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.ItsTicketpool;

import java.util.List;
import java.util.Map;

public interface IItsTicketpool {

	public ItsTicketpool insert(ItsTicketpool ticketpool, Map<String, Object> userMap) throws UserBusinessException;

	public void update(ItsTicketpool ticketpool, Map<String, Object> userMap) throws UserBusinessException;

	public void delete(List<ItsTicketpool> ticketpools, Map<String, Object> userMap) throws UserBusinessException;

	/**
	 * A list is returned even for a primary-key lookup, so callers must handle an empty result.
	 */
	public List<ItsTicketpool> queryByPK(String pkID) throws UserBusinessException;

	public List<ItsTicketpool> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;

	/**
	 * The filters match queryAllByCustom and queryCountByCustom, so a page can be paired with its
	 * total count.
	 */
	public List<ItsTicketpool> queryPageByCustom(String userName, String userCode, String organizeSeq, String poolState, String validAll, int pageNo, int pageSize) throws UserBusinessException;

	public List<ItsTicketpool> queryAllByCustom(String userName, String userCode, String organizeSeq, String poolState, String validAll) throws UserBusinessException;

	public int queryCountByCustom(String userName, String userCode, String organizeSeq, String poolState, String validAll) throws UserBusinessException;

	/**
	 * Takes both the sending and the receiving pool, and returns a single ItsTicketpool.
	 */
	public ItsTicketpool send(ItsTicketpool sendTicketpool, ItsTicketpool receiptTicketpool, Map<String, Object> userMap) throws UserBusinessException;

	public List<ItsTicketpool> queryValidByCustom(String organizeSeq, String userCode, String category) throws UserBusinessException;
}
