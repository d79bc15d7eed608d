/*
 * Maps remote calls on safety check items to the business object. Each method passes security and
 * parameter to the inherited execute, along with a lambda that reads keys from p and calls the
 * shared instance; for inserts and reads it stores the reply in result. The paged, full and count
 * reads take the same filters, organizeSeq, safeType and safeItem, in the same order.
 */
package com.service.traffic.action.safe;

import com.elnenia.traffic.model.EpdSafeitem;
import com.service.traffic.action.BaseAction;
import com.service.traffic.business.safe.INetEpdSafeitem;
import com.service.traffic.business.safe.impl.ImpNetEpdSafeitem;

/**
 * 安全检查项目的服务操作（StationSafeServer 的 EpdSafeitem_*）
 */
public class EpdSafeitemAction extends BaseAction {
	INetEpdSafeitem iNetEpdSafeitem = new ImpNetEpdSafeitem();

	public String insert(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("epdSafeitem",
				json(iNetEpdSafeitem.insert((EpdSafeitem) bean(p, "epdSafeitem", EpdSafeitem.class), config(p)))));
	}

	public String update(String security, String parameter) {
		return execute(security, parameter, (p, result) -> iNetEpdSafeitem.update((EpdSafeitem) bean(p, "epdSafeitem", EpdSafeitem.class), config(p)));
	}

	public String delete(String security, String parameter) {
		return execute(security, parameter, (p, result) -> iNetEpdSafeitem.delete(list(p, "epdSafeitems", new EpdSafeitem()), config(p)));
	}

	public String queryByPK(String security, String parameter) {
		// A lookup by safeitemSeq still answers with a list under the plural key epdSafeitems,
		// holding whatever rows match.
		return execute(security, parameter, (p, result) -> result.put("epdSafeitems", jsonArray(iNetEpdSafeitem.queryByPK(text(p, "safeitemSeq")))));
	}

	public String queryByOrganizeSeq(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("epdSafeitems",
				jsonArray(iNetEpdSafeitem.queryByOrganizeSeq(text(p, "organizeSeq")))));
	}

	public String queryPageByCustom(String security, String parameter) {
		// start and limit are read with p.getInt and passed unchanged as the paging bounds.
		return execute(security, parameter, (p, result) -> result.put("epdSafeitems", jsonArray(iNetEpdSafeitem.queryPageByCustom(
				text(p, "organizeSeq"), text(p, "safeType"), text(p, "safeItem"), p.getInt("start"), p.getInt("limit")))));
	}

	public String queryAllByCustom(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("epdSafeitems",
				jsonArray(iNetEpdSafeitem.queryAllByCustom(text(p, "organizeSeq"), text(p, "safeType"), text(p, "safeItem")))));
	}

	public String queryCountByCustom(String security, String parameter) {
		// The count is sent as a string, so 42 matching items come back as "42" under count.
		return execute(security, parameter, (p, result) -> result.put("count",
				String.valueOf(iNetEpdSafeitem.queryCountByCustom(text(p, "organizeSeq"), text(p, "safeType"), text(p, "safeItem")))));
	}
}
