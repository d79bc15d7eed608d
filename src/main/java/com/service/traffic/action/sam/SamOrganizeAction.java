/*
 * Exposes two organization operations through the inherited execute. update reads a SamOrganize
 * from the samOrganize key and puts no data into result. queryByType forwards organizeType and
 * stores the matching list under samOrganizes.
 */
package com.service.traffic.action.sam;

import com.elnenia.frame.model.SamOrganize;
import com.service.traffic.action.BaseAction;
import com.service.traffic.business.sam.INetSamOrganize;
import com.service.traffic.business.sam.impl.ImpNetSamOrganize;

/**
 * 机构的服务操作（StationEpdServer 的 SamOrganize_*）
 */
public class SamOrganizeAction extends BaseAction {
	INetSamOrganize iNetSamOrganize = new ImpNetSamOrganize();

	public String update(String security, String parameter) {
		return execute(security, parameter, (p, result) -> iNetSamOrganize
				.update((SamOrganize) bean(p, "samOrganize", SamOrganize.class), config(p)));
	}

	public String queryByType(String security, String parameter) {
		return execute(security, parameter, (p, result) -> result.put("samOrganizes",
				jsonArray(iNetSamOrganize.queryByType(text(p, "organizeType")))));
	}
}
