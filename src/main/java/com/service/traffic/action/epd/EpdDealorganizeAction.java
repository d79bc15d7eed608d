/*
 * Maps deal-organize service operations onto INetEpdDealorganize inside BaseAction.execute. Writes
 * use the epdDealorganize entry or the epdDealorganizes array, plus the config object. The custom
 * queries share the filters organizeSeq, organizeName and dealStatus, and absent values become "".
 */
package com.service.traffic.action.epd;

import com.elnenia.traffic.model.EpdDealorganize;
import com.service.traffic.action.BaseAction;
import com.service.traffic.business.epd.INetEpdDealorganize;
import com.service.traffic.business.epd.impl.ImpNetEpdDealorganize;

/**
 * 配载站的服务操作（StationEpdServer 的 EpdDealorganize_*）
 */
public class EpdDealorganizeAction extends BaseAction {
	INetEpdDealorganize iNetEpdDealorganize = new ImpNetEpdDealorganize();

	public String insert(String security, String parameter) {
		// Replies with the record that insert returns, under epdDealorganize.
		return execute(security, parameter, (p, result) -> result.put("epdDealorganize", json(iNetEpdDealorganize
				.insert((EpdDealorganize) bean(p, "epdDealorganize", EpdDealorganize.class), config(p)))));
	}

	public String update(String security, String parameter) {
		// Update adds nothing to the reply beyond ResultCode and Message.
		return execute(security, parameter, (p, result) -> iNetEpdDealorganize
				.update((EpdDealorganize) bean(p, "epdDealorganize", EpdDealorganize.class), config(p)));
	}

	public String delete(String security, String parameter) {
		// Each element of epdDealorganizes becomes an EpdDealorganize.
		return execute(security, parameter, (p, result) -> iNetEpdDealorganize
				.delete(list(p, "epdDealorganizes", new EpdDealorganize()), config(p)));
	}

	public String queryPageByCustom(String security, String parameter) {
		// start and limit are read with getInt, so both must be present in the parameter.
		return execute(security, parameter, (p, result) -> result.put("epdDealorganizes", jsonArray(iNetEpdDealorganize.queryPageByCustom(
				text(p, "organizeSeq"), text(p, "organizeName"), text(p, "dealStatus"), p.getInt("start"), p.getInt("limit")))));
	}

	public String queryAllByCustom(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("epdDealorganizes", jsonArray(
				iNetEpdDealorganize.queryAllByCustom(text(p, "organizeSeq"), text(p, "organizeName"), text(p, "dealStatus")))));
	}

	public String queryCountByCustom(String security, String parameter) {
		// Uses the same three filters as the list queries; the count is sent as text.
		return execute(security, parameter, (p, result) -> result.put("count", String.valueOf(
				iNetEpdDealorganize.queryCountByCustom(text(p, "organizeSeq"), text(p, "organizeName"), text(p, "dealStatus")))));
	}

	// 客户端不带参数
	public String queryByAll(String security, String parameter) {
		// Still runs the certification and parses the parameter.
		return execute(security, parameter, (p, result) -> result.put("epdDealorganizes", jsonArray(iNetEpdDealorganize.queryByAll())));
	}
}
