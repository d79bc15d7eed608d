/*
 * Every method follows one pattern. It reads CommFinal.CONNECT_MODE on each call, then either
 * calls ImpNetItsTicketpool directly or packs its arguments into a HashMap and sends them with
 * ServiceClient.requestEpd under an operation name. The helpers custom, one and list build the
 * shared filter map and decode the reply's "itsTicketpool" or "itsTicketpools" value with
 * JsonUtil. Any exception, local or remote, is rethrown as UserBusinessException carrying only its
 * message, so the original type and stack trace are lost.
 */
package com.elnenia.traffic.action.account.impl;

import com.elnenia.basic.CommFinal;
import com.elnenia.basic.ServiceClient;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.action.account.IItsTicketpool;
import com.elnenia.traffic.model.ItsTicketpool;
import com.service.comm.JsonUtil;
import com.service.traffic.business.account.impl.ImpNetItsTicketpool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车票工单业务数据操作接口实现：CONNECT_MODE 1 直接调用业务类，2 通过服务（ItsTicketpool_*）；其他值不做操作。
 * 自定义查询的条件为售票员姓名的一部分、售票员编码、机构、状态（空串为不限），validAll 为 "1" 时含已失效的工单。
 */
public class ImpItsTicketpool implements IItsTicketpool {

	@Override
	public ItsTicketpool insert(ItsTicketpool ticketpool, Map<String, Object> config) throws UserBusinessException {
		try {
			// CONNECT_MODE is read on every call, and the class has no fields, so changing the
			// mode at runtime switches later calls to the other path with nothing else to reset.
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				// A new ImpNetItsTicketpool is created per call, and this class keeps no instance
				// of it.
				return new ImpNetItsTicketpool().insert(ticketpool, config);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				// The service receives only these keys. Renaming one changes the request's
				// contents, and the compiler cannot catch that.
				map.put("itsTicketpool", ticketpool);
				map.put("config", config);
				return one(map, "ItsTicketpool_Insert");
			}
		} catch (Exception e) {
			// Only the message is kept here; the cause and the stack trace of e are dropped.
			throw new UserBusinessException(e.getMessage());
		}
		// This is reached only when CONNECT_MODE is neither 1 nor 2, so callers must handle a null
		// result.
		return null;
	}

	@Override
	public void update(ItsTicketpool ticketpool, Map<String, Object> config) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				new ImpNetItsTicketpool().update(ticketpool, config);
				break;
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("itsTicketpool", ticketpool);
				map.put("config", config);
				// The reply is ignored in mode 2, so update reports failure only when requestEpd
				// itself throws.
				ServiceClient.requestEpd(map, "ItsTicketpool_Update");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
	}

	@Override
	public void delete(List<ItsTicketpool> ticketpools, Map<String, Object> config) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				new ImpNetItsTicketpool().delete(ticketpools, config);
				break;
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				// delete sends the whole list in one request under the plural key
				// "itsTicketpools".
				map.put("itsTicketpools", ticketpools);
				map.put("config", config);
				ServiceClient.requestEpd(map, "ItsTicketpool_Delete");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
	}

	@Override
	public List<ItsTicketpool> queryByPK(String ticketpoolSeq) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetItsTicketpool().queryByPK(ticketpoolSeq);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("ticketpoolSeq", ticketpoolSeq);
				return list(map, "ItsTicketpool_QueryByPK");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	@Override
	public List<ItsTicketpool> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetItsTicketpool().queryByOrganizeSeq(organizeSeq);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("organizeSeq", organizeSeq);
				return list(map, "ItsTicketpool_QueryByOrganizeSeq");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	@Override
	public List<ItsTicketpool> queryPageByCustom(String userName, String userCode, String organizeSeq, String poolState, String validAll, int pageNo, int pageSize) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetItsTicketpool().queryPageByCustom(userName, userCode, organizeSeq, poolState, validAll, pageNo, pageSize);
			case 2:
				// custom builds the five filter keys, and pageNo and pageSize are added on top.
				// For example, pageNo 2 and pageSize 20 go out as two extra entries beside
				// userName, userCode, organizeSeq, poolState and validAll.
				Map<String, Object> map = custom(userName, userCode, organizeSeq, poolState, validAll);
				map.put("pageNo", pageNo);
				map.put("pageSize", pageSize);
				return list(map, "ItsTicketpool_QueryPageByCustom");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	@Override
	public List<ItsTicketpool> queryAllByCustom(String userName, String userCode, String organizeSeq, String poolState, String validAll) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetItsTicketpool().queryAllByCustom(userName, userCode, organizeSeq, poolState, validAll);
			case 2:
				// Uses the same filter map as the paged query but without pageNo and pageSize, so
				// no page bounds are sent.
				return list(custom(userName, userCode, organizeSeq, poolState, validAll), "ItsTicketpool_QueryAllByCustom");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	@Override
	public int queryCountByCustom(String userName, String userCode, String organizeSeq, String poolState, String validAll) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetItsTicketpool().queryCountByCustom(userName, userCode, organizeSeq, poolState, validAll);
			case 2:
				// The reply's "count" value is turned into text and parsed, so a count of 37
				// arrives as "37" and returns 37. A missing key or non-numeric text throws, and
				// the catch rewraps it.
				return Integer.valueOf(ServiceClient.requestEpd(custom(userName, userCode, organizeSeq, poolState, validAll),
						"ItsTicketpool_QueryCountByCustom").get("count").toString());
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		// An unknown mode yields 0, which looks the same as a query that matched nothing.
		return 0;
	}

	@Override
	public ItsTicketpool send(ItsTicketpool sendTicketpool, ItsTicketpool receiptTicketpool, Map<String, Object> config) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetItsTicketpool().send(sendTicketpool, receiptTicketpool, config);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("sendTicketpool", sendTicketpool);
				map.put("receiptTicketpool", receiptTicketpool);
				map.put("config", config);
				// Both pools and the config travel in one request, and one "itsTicketpool" is
				// decoded from the reply.
				return one(map, "ItsTicketpool_Send");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	/**
	 * 售票员在本站的有效工单；参数依调用者（DropTicketPool）的次序：机构、售票员编码、票据类别（空串为不限）。
	 */
	@Override
	public List<ItsTicketpool> queryValidByCustom(String organizeSeq, String userCode, String category) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetItsTicketpool().queryValidByCustom(organizeSeq, userCode, category);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("organizeSeq", organizeSeq);
				map.put("userCode", userCode);
				map.put("category", category);
				return list(map, "ItsTicketpool_QueryValidByCustom");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	/**
	 * Builds the filter map shared by the paged, full and count queries, so all three send
	 * identical keys for the same arguments.
	 */
	private static Map<String, Object> custom(String userName, String userCode, String organizeSeq, String poolState, String validAll) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("userName", userName);
		map.put("userCode", userCode);
		map.put("organizeSeq", organizeSeq);
		map.put("poolState", poolState);
		map.put("validAll", validAll);
		return map;
	}

	/**
	 * Expects the reply map to hold the key "itsTicketpool". If the key is absent, get returns
	 * null and toString throws a NullPointerException, which the calling method rewraps.
	 */
	private static ItsTicketpool one(Map<String, Object> map, String operation) throws Exception {
		return (ItsTicketpool) JsonUtil.convertObject(ServiceClient.requestEpd(map, operation).get("itsTicketpool").toString(), ItsTicketpool.class);
	}

	/**
	 * Decodes the reply's "itsTicketpools" text into a list, passing a blank ItsTicketpool as the
	 * element prototype; the cast is unchecked.
	 */
	private static List<ItsTicketpool> list(Map<String, Object> map, String operation) throws Exception {
		return (List<ItsTicketpool>) JsonUtil.convertArray(ServiceClient.requestEpd(map, operation).get("itsTicketpools").toString(), new ItsTicketpool());
	}
}
