/*
 * Maps remote calls for sale types onto the business object. Every method passes security and
 * parameter to the inherited execute, together with a lambda that pulls values out of p by key and
 * forwards them. Insert and the organization query put their replies into result, while update and
 * delete leave result untouched.
 */
package com.service.traffic.action.epd;

import com.elnenia.traffic.model.EpdSaletype;
import com.service.traffic.action.BaseAction;
import com.service.traffic.business.epd.INetEpdSaletype;
import com.service.traffic.business.epd.impl.ImpNetEpdSaletype;

/**
 * 售票方式的服务操作（StationEpdServer 的 EpdSaletype_*）
 */
public class EpdSaletypeAction extends BaseAction {
	INetEpdSaletype iNetEpdSaletype = new ImpNetEpdSaletype();

	public String insert(String security, String parameter) {
		// If the business layer's duplicate check rejects the sale type, insert throws before
		// result.put runs, so no epdSaletype entry is added.
		return execute(security, parameter, (p, result) -> result.put("epdSaletype",
				json(iNetEpdSaletype.insert((EpdSaletype) bean(p, "epdSaletype", EpdSaletype.class), config(p)))));
	}

	public String update(String security, String parameter) {
		return execute(security, parameter, (p, result) -> iNetEpdSaletype.update((EpdSaletype) bean(p, "epdSaletype", EpdSaletype.class), config(p)));
	}

	public String delete(String security, String parameter) {
		return execute(security, parameter, (p, result) -> iNetEpdSaletype.delete(list(p, "epdSaletypes", new EpdSaletype()), config(p)));
	}

	public String queryByOrganizeSeq(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("epdSaletypes",
				jsonArray(iNetEpdSaletype.queryByOrganizeSeq(text(p, "organizeSeq")))));
	}
}
