/*
 * Maps fare-type service operations onto INetEpdFaretype inside BaseAction.execute. Records travel
 * under epdFaretype and deletions as the epdFaretypes array. Every query except the count replies
 * under epdFaretypes.
 */
package com.service.traffic.action.epd;

import com.elnenia.traffic.model.EpdFaretype;
import com.service.traffic.action.BaseAction;
import com.service.traffic.business.epd.INetEpdFaretype;
import com.service.traffic.business.epd.impl.ImpNetEpdFaretype;

/**
 * 票型的服务操作（StationEpdServer 的 EpdFaretype_*）
 */
public class EpdFaretypeAction extends BaseAction {
	/**
	 * One business object per action instance, shared by every call.
	 */
	INetEpdFaretype iNetEpdFaretype = new ImpNetEpdFaretype();

	public String insert(String security, String parameter) {
		// Replies with the fare type that insert returns, under epdFaretype.
		return execute(security, parameter, (p, result) -> result.put("epdFaretype", json(iNetEpdFaretype
				.insert((EpdFaretype) bean(p, "epdFaretype", EpdFaretype.class), config(p)))));
	}

	public String update(String security, String parameter) {
		// Update adds nothing to the reply beyond ResultCode and Message.
		return execute(security, parameter, (p, result) -> iNetEpdFaretype
				.update((EpdFaretype) bean(p, "epdFaretype", EpdFaretype.class), config(p)));
	}

	public String delete(String security, String parameter) {
		return execute(security, parameter, (p, result) -> iNetEpdFaretype
				.delete(list(p, "epdFaretypes", new EpdFaretype()), config(p)));
	}

	public String queryByPK(String security, String parameter) {
		// A missing faretypeSeq is passed as "".
		return execute(security, parameter, (p, result) -> result.put("epdFaretypes", jsonArray(iNetEpdFaretype.queryByPK(text(p, "faretypeSeq")))));
	}

	// 客户端不带参数
	public String queryByAll(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("epdFaretypes", jsonArray(iNetEpdFaretype.queryByAll())));
	}

	public String queryPageByCustom(String security, String parameter) {
		// The four filters are the generic condition1 to condition4 and are passed in that order;
		// start and limit are read with getInt and must be present.
		return execute(security, parameter, (p, result) -> result.put("epdFaretypes", jsonArray(iNetEpdFaretype.queryPageByCustom(
				text(p, "condition1"), text(p, "condition2"), text(p, "condition3"), text(p, "condition4"), p.getInt("start"), p.getInt("limit")))));
	}

	public String queryAllByCustom(String security, String parameter) {
		// Takes the same four conditions, without paging.
		return execute(security, parameter, (p, result) -> result.put("epdFaretypes", jsonArray(iNetEpdFaretype.queryAllByCustom(
				text(p, "condition1"), text(p, "condition2"), text(p, "condition3"), text(p, "condition4")))));
	}

	public String queryCountByCustom(String security, String parameter) {
		// Uses the same conditions as the list queries; the count is sent as text.
		return execute(security, parameter, (p, result) -> result.put("count", String.valueOf(iNetEpdFaretype.queryCountByCustom(
				text(p, "condition1"), text(p, "condition2"), text(p, "condition3"), text(p, "condition4")))));
	}

	public String queryByOrganizeSeq(String security, String parameter) {
		// A missing organizeSeq is passed as "".
		return execute(security, parameter, (p, result) -> result.put("epdFaretypes", jsonArray(iNetEpdFaretype.queryByOrganizeSeq(text(p, "organizeSeq")))));
	}
}
