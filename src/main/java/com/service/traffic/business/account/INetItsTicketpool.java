/*
 * Declares the ticket pool business contract: single-record writes that take a context map, a
 * batch delete, lookups by key and by organization, three filtered reads sharing five filters, a
 * handover that saves two records, and a validity lookup. Every method can throw
 * UserBusinessException.
 */
package com.service.traffic.business.account;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.ItsTicketpool;

import java.util.List;
import java.util.Map;

/**
 * 车票工单业务；自定义查询的条件为售票员姓名的一部分、售票员编码、机构、状态，空串为不限，
 * validAll 为 "1" 时含已失效的工单。
 */
public interface INetItsTicketpool {

	public ItsTicketpool insert(ItsTicketpool pojo, Map<String, Object> context) throws UserBusinessException;

	public void update(ItsTicketpool pojo, Map<String, Object> context) throws UserBusinessException;

	public void delete(List<ItsTicketpool> result, Map<String, Object> context) throws UserBusinessException;

	public List<ItsTicketpool> queryByPK(String ticketpoolSeq) throws UserBusinessException;

	public List<ItsTicketpool> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;

	/**
	 * pageNo and pageSize come after the same five filters that queryAllByCustom and
	 * queryCountByCustom take, in the same order.
	 */
	public List<ItsTicketpool> queryPageByCustom(String userName, String userCode, String organizeSeq, String poolState, String validAll, int pageNo, int pageSize) throws UserBusinessException;

	public List<ItsTicketpool> queryAllByCustom(String userName, String userCode, String organizeSeq, String poolState, String validAll) throws UserBusinessException;

	public int queryCountByCustom(String userName, String userCode, String organizeSeq, String poolState, String validAll) throws UserBusinessException;

	/** 移交：发出的工单与收到的工单一起保存，返回收到的工单。 */
	public ItsTicketpool send(ItsTicketpool sendTicketpool, ItsTicketpool receiptTicketpool, Map<String, Object> context) throws UserBusinessException;

	/**
	 * Takes only organizeSeq, userCode and category, with no validAll switch like the filtered
	 * reads have.
	 */
	public List<ItsTicketpool> queryValidByCustom(String organizeSeq, String userCode, String category) throws UserBusinessException;
}
