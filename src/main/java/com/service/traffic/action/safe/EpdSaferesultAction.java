/*
 * Routes remote calls about safety check results to the business object. Each method passes
 * security and parameter to the inherited execute, together with a lambda that reads keys from p,
 * calls the shared business instance and fills result for reads and inserts. The filtered reads
 * take organizeSeq, safeType and safeItem in that order, with start and limit added only for the
 * paged form; update and delete return nothing in result.
 */
package com.service.traffic.action.safe;

import com.elnenia.traffic.model.EpdSaferesult;
import com.service.traffic.action.BaseAction;
import com.service.traffic.business.safe.INetEpdSaferesult;
import com.service.traffic.business.safe.impl.ImpNetEpdSaferesult;

/**
 * 安全检查结果的服务操作（StationSafeServer 的 EpdSaferesult_*）
 */
public class EpdSaferesultAction extends BaseAction {
	INetEpdSaferesult iNetEpdSaferesult = new ImpNetEpdSaferesult();

	public String insert(String security, String parameter) {
		// The reply under epdSaferesult is built from the record the business insert returns, not
		// from the input bean.
		return execute(security, parameter, (p, result) -> result.put("epdSaferesult",
				json(iNetEpdSaferesult.insert((EpdSaferesult) bean(p, "epdSaferesult", EpdSaferesult.class), config(p)))));
	}

	public String update(String security, String parameter) {
		return execute(security, parameter, (p, result) -> iNetEpdSaferesult.update((EpdSaferesult) bean(p, "epdSaferesult", EpdSaferesult.class), config(p)));
	}

	public String delete(String security, String parameter) {
		return execute(security, parameter, (p, result) -> iNetEpdSaferesult.delete(list(p, "epdSaferesults", new EpdSaferesult()), config(p)));
	}

	public String queryByPK(String security, String parameter) {
		// A lookup by saferesultSeq still comes back as a list under epdSaferesults.
		return execute(security, parameter, (p, result) -> result.put("epdSaferesults", jsonArray(iNetEpdSaferesult.queryByPK(text(p, "saferesultSeq")))));
	}

	public String queryByOrganizeSeq(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("epdSaferesults",
				jsonArray(iNetEpdSaferesult.queryByOrganizeSeq(text(p, "organizeSeq")))));
	}

	public String queryPageByCustom(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("epdSaferesults", jsonArray(iNetEpdSaferesult.queryPageByCustom(
				text(p, "organizeSeq"), text(p, "safeType"), text(p, "safeItem"), p.getInt("start"), p.getInt("limit")))));
	}

	public String queryAllByCustom(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("epdSaferesults",
				jsonArray(iNetEpdSaferesult.queryAllByCustom(text(p, "organizeSeq"), text(p, "safeType"), text(p, "safeItem")))));
	}

	public String queryCountByCustom(String security, String parameter) {
		// The count is converted with String.valueOf, so 7 results are sent as "7".
		return execute(security, parameter, (p, result) -> result.put("count",
				String.valueOf(iNetEpdSaferesult.queryCountByCustom(text(p, "organizeSeq"), text(p, "safeType"), text(p, "safeItem")))));
	}
}
