/*
 * Maps the contract service operations onto INetEpdContract inside BaseAction.execute. The
 * contract arrives under epdContract, deletions arrive as an epdContracts array, and query results
 * go back under epdContracts.
 */
package com.service.traffic.action.epd;

import com.elnenia.traffic.model.EpdContract;
import com.service.traffic.action.BaseAction;
import com.service.traffic.business.epd.INetEpdContract;
import com.service.traffic.business.epd.impl.ImpNetEpdContract;

/**
 * 合同的服务操作（StationEpdServer 的 EpdContract_*）
 */
public class EpdContractAction extends BaseAction {
	INetEpdContract iNetEpdContract = new ImpNetEpdContract();

	public String insert(String security, String parameter) {
		// Replies with the contract that insert returns, not the one sent.
		return execute(security, parameter, (p, result) -> result.put("epdContract",
				json(iNetEpdContract.insert((EpdContract) bean(p, "epdContract", EpdContract.class), config(p)))));
	}

	public String update(String security, String parameter) {
		// Update's outcome shows only in ResultCode and Message.
		return execute(security, parameter, (p, result) -> iNetEpdContract.update((EpdContract) bean(p, "epdContract", EpdContract.class), config(p)));
	}

	public String delete(String security, String parameter) {
		return execute(security, parameter, (p, result) -> iNetEpdContract.delete(list(p, "epdContracts", new EpdContract()), config(p)));
	}

	public String queryByPK(String security, String parameter) {
		// A missing or null contractSeq is passed as "".
		return execute(security, parameter, (p, result) -> result.put("epdContracts", jsonArray(iNetEpdContract.queryByPK(text(p, "contractSeq")))));
	}

	// 客户端不带参数
	public String queryByAll(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("epdContracts", jsonArray(iNetEpdContract.queryByAll())));
	}

	public String queryByOrganizeSeq(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("epdContracts",
				jsonArray(iNetEpdContract.queryByOrganizeSeq(text(p, "organizeSeq")))));
	}
}
