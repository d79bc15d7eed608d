/*
 * Handles remote calls for safety check personnel by passing security and parameter to the
 * inherited execute with one lambda per operation. The lambda reads named values from p, calls the
 * business object held in the field and, for insert and the queries, puts the answer into result.
 * The filters are organizeSeq, userCode and userName, always in that order, across the page, full
 * and count queries.
 */
package com.service.traffic.action.safe;

import com.elnenia.traffic.model.EpdSafeuser;
import com.service.traffic.action.BaseAction;
import com.service.traffic.business.safe.INetEpdSafeuser;
import com.service.traffic.business.safe.impl.ImpNetEpdSafeuser;

/**
 * 安全检查人员的服务操作（StationSafeServer 的 EpdSafeuser_*）
 */
public class EpdSafeuserAction extends BaseAction {
	INetEpdSafeuser iNetEpdSafeuser = new ImpNetEpdSafeuser();

	public String insert(String security, String parameter) {
		// A failing business insert throws before result.put runs, so no epdSafeuser entry is
		// added.
		return execute(security, parameter, (p, result) -> result.put("epdSafeuser",
				json(iNetEpdSafeuser.insert((EpdSafeuser) bean(p, "epdSafeuser", EpdSafeuser.class), config(p)))));
	}

	public String update(String security, String parameter) {
		return execute(security, parameter, (p, result) -> iNetEpdSafeuser.update((EpdSafeuser) bean(p, "epdSafeuser", EpdSafeuser.class), config(p)));
	}

	public String delete(String security, String parameter) {
		return execute(security, parameter, (p, result) -> iNetEpdSafeuser.delete(list(p, "epdSafeusers", new EpdSafeuser()), config(p)));
	}

	public String queryByPK(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("epdSafeusers", jsonArray(iNetEpdSafeuser.queryByPK(text(p, "safeuserSeq")))));
	}

	public String queryByOrganizeSeq(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("epdSafeusers",
				jsonArray(iNetEpdSafeuser.queryByOrganizeSeq(text(p, "organizeSeq")))));
	}

	public String queryPageByCustom(String security, String parameter) {
		// start and limit come from p.getInt and go straight to the business layer as paging
		// bounds.
		return execute(security, parameter, (p, result) -> result.put("epdSafeusers", jsonArray(iNetEpdSafeuser.queryPageByCustom(
				text(p, "organizeSeq"), text(p, "userCode"), text(p, "userName"), p.getInt("start"), p.getInt("limit")))));
	}

	public String queryAllByCustom(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("epdSafeusers",
				jsonArray(iNetEpdSafeuser.queryAllByCustom(text(p, "organizeSeq"), text(p, "userCode"), text(p, "userName")))));
	}

	public String queryCountByCustom(String security, String parameter) {
		// count is written as a decimal string, so 12 users become "12".
		return execute(security, parameter, (p, result) -> result.put("count",
				String.valueOf(iNetEpdSafeuser.queryCountByCustom(text(p, "organizeSeq"), text(p, "userCode"), text(p, "userName")))));
	}
}
