/*
 * Exposes insert, delete and lookup of sale limits as string-in, string-out operations. Each
 * method hands security and parameter to the inherited execute, along with a lambda that reads
 * fields from the parsed parameter p, calls the business object and stores any reply in result. No
 * update operation is offered.
 */
package com.service.traffic.action.epd;

import com.elnenia.traffic.model.EpdSalelimit;
import com.service.traffic.action.BaseAction;
import com.service.traffic.business.epd.INetEpdSalelimit;
import com.service.traffic.business.epd.impl.ImpNetEpdSalelimit;

/**
 * 售票限制的服务操作（StationEpdServer 的 EpdSalelimit_*）
 */
public class EpdSalelimitAction extends BaseAction {
	INetEpdSalelimit iNetEpdSalelimit = new ImpNetEpdSalelimit();

	public String insert(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("epdSalelimit",
				json(iNetEpdSalelimit.insert((EpdSalelimit) bean(p, "epdSalelimit", EpdSalelimit.class), config(p)))));
	}

	public String delete(String security, String parameter) {
		// Delete writes nothing into result. The business layer removes each entry of the
		// epdSalelimits list by its salelimitSeq.
		return execute(security, parameter, (p, result) -> iNetEpdSalelimit.delete(list(p, "epdSalelimits", new EpdSalelimit()), config(p)));
	}

	public String queryByOrganizeAndSaletype(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("epdSalelimits",
				jsonArray(iNetEpdSalelimit.queryByOrganizeAndSaletype(text(p, "organizeSeq"), text(p, "saleType")))));
	}
}
