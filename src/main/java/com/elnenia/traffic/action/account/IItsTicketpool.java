package com.elnenia.traffic.action.account;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.ItsTicketpool;

import java.util.List;
import java.util.Map;

/**
 * Contract for ticket pool records. Every operation signals business failures through
 * UserBusinessException, and the write operations also take the acting user's details as a
 * string-keyed map.
 */
public abstract interface IItsTicketpool {

	public abstract ItsTicketpool insert(ItsTicketpool ticketpool, Map<String, Object> userMap) throws UserBusinessException;

	public abstract void update(ItsTicketpool ticketpool, Map<String, Object> userMap) throws UserBusinessException;

	public abstract void delete(List<ItsTicketpool> ticketpool, Map<String, Object> userMap) throws UserBusinessException;

	/**
	 * Lookup by primary key returns a list rather than a single record.
	 */
	public abstract List<ItsTicketpool> queryByPK(String pkID) throws UserBusinessException;

	public abstract List<ItsTicketpool> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;

	/**
	 * Same filters as queryAllByCustom and queryCountByCustom, plus pageNo and pageSize.
	 */
	public abstract List<ItsTicketpool> queryPageByCustom(String sUserName, String sDutyCode, String organizeSeq, String nState, String validAll, int pageNo, int pageSize) throws UserBusinessException;

	public abstract List<ItsTicketpool> queryAllByCustom(String sUserName, String sDutyCode, String organizeSeq, String nState, String validAll) throws UserBusinessException;

	public abstract int queryCountByCustom(String sUserName, String sDutyCode, String organizeSeq, String nState, String validAll) throws UserBusinessException;

	/**
	 * Takes both the sending and the receiving pool record, yet returns a single ItsTicketpool.
	 */
	public abstract ItsTicketpool send(ItsTicketpool sendTicketpool, ItsTicketpool receiptTicketpool, Map<String, Object> userMap) throws UserBusinessException;

	public abstract List<ItsTicketpool> queryValidByCustom(String organizeSeq, String userCode, String category) throws UserBusinessException;
}
