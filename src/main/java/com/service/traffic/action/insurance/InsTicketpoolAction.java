/*
 * Offers a single lookup of valid insurance ticket pools. The inherited execute receives a lambda
 * that reads organizeSeq, userCode and companySeq from p, queries the business layer and stores
 * the list under insTicketpools.
 */
package com.service.traffic.action.insurance;

import com.service.traffic.action.BaseAction;
import com.service.traffic.business.insurance.INetInsTicketpool;
import com.service.traffic.business.insurance.impl.ImpNetInsTicketpool;

/**
 * 保险工单的服务操作（StationEpdServer 的 InsTicketpool_*）
 */
public class InsTicketpoolAction extends BaseAction {
	INetInsTicketpool iNetInsTicketpool = new ImpNetInsTicketpool();

	public String queryValidByCustom(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("insTicketpools", jsonArray(iNetInsTicketpool.queryValidByCustom(
				text(p, "organizeSeq"), text(p, "userCode"), text(p, "companySeq")))));
	}
}
