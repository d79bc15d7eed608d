/*
 * Maps each ticket-pool service operation onto INetItsTicketpool. Parameter entries become
 * ItsTicketpool beans, strings or ints, and the business call runs inside BaseAction.execute. Its
 * result goes into the reply under itsTicketpool, itsTicketpools or count.
 */
package com.service.traffic.action.account;

import com.elnenia.traffic.model.ItsTicketpool;
import com.service.traffic.action.BaseAction;
import com.service.traffic.business.account.INetItsTicketpool;
import com.service.traffic.business.account.impl.ImpNetItsTicketpool;

import java.util.Map;

/**
 * 车票工单的服务操作（StationEpdServer 的 ItsTicketpool_*）
 */
public class ItsTicketpoolAction extends BaseAction {
	/**
	 * One business object per action instance, used by every call.
	 */
	INetItsTicketpool iNetItsTicketpool = new ImpNetItsTicketpool();

	public String insert(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("itsTicketpool", json(iNetItsTicketpool
				.insert(pool(p, "itsTicketpool"), config(p)))));
	}

	public String update(String security, String parameter) {
		// Nothing is added to the reply, so the client gets only ResultCode and Message.
		return execute(security, parameter, (p, result) -> iNetItsTicketpool.update(pool(p, "itsTicketpool"), config(p)));
	}

	public String delete(String security, String parameter) {
		// Each element of the itsTicketpools array becomes an ItsTicketpool.
		return execute(security, parameter, (p, result) -> iNetItsTicketpool
				.delete(list(p, "itsTicketpools", new ItsTicketpool()), config(p)));
	}

	public String queryByPK(String security, String parameter) {
		// The reply is an array even for a single key.
		return execute(security, parameter, (p, result) -> result.put("itsTicketpools", jsonArray(iNetItsTicketpool.queryByPK(text(p, "ticketpoolSeq")))));
	}

	public String queryByOrganizeSeq(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("itsTicketpools", jsonArray(iNetItsTicketpool.queryByOrganizeSeq(text(p, "organizeSeq")))));
	}

	public String queryPageByCustom(String security, String parameter) {
		// Missing text filters come through as ""; pageNo and pageSize are read with getInt and
		// must be present.
		return execute(security, parameter, (p, result) -> result.put("itsTicketpools", jsonArray(iNetItsTicketpool.queryPageByCustom(
				text(p, "userName"), text(p, "userCode"), text(p, "organizeSeq"), text(p, "poolState"), text(p, "validAll"), p.getInt("pageNo"), p.getInt("pageSize")))));
	}

	public String queryAllByCustom(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("itsTicketpools", jsonArray(iNetItsTicketpool.queryAllByCustom(
				text(p, "userName"), text(p, "userCode"), text(p, "organizeSeq"), text(p, "poolState"), text(p, "validAll")))));
	}

	public String queryCountByCustom(String security, String parameter) {
		// The count is sent as text, such as "12".
		return execute(security, parameter, (p, result) -> result.put("count", String.valueOf(iNetItsTicketpool.queryCountByCustom(
				text(p, "userName"), text(p, "userCode"), text(p, "organizeSeq"), text(p, "poolState"), text(p, "validAll")))));
	}

	public String send(String security, String parameter) {
		// Both pools are read before send runs, the sending side first.
		return execute(security, parameter, (p, result) -> result.put("itsTicketpool", json(iNetItsTicketpool
				.send(pool(p, "sendTicketpool"), pool(p, "receiptTicketpool"), config(p)))));
	}

	public String queryValidByCustom(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("itsTicketpools", jsonArray(iNetItsTicketpool.queryValidByCustom(
				text(p, "organizeSeq"), text(p, "userCode"), text(p, "category")))));
	}

	/**
	 * The entry under key must exist; its JSON object becomes an ItsTicketpool.
	 */
	private static ItsTicketpool pool(Map parameter, String key) {
		return (ItsTicketpool) bean(parameter, key, ItsTicketpool.class);
	}
}
