/*
 * Sends the valid insurance ticket pool query down one of two paths chosen by the global
 * CommFinal.CONNECT_MODE: the local business class, or a remote service request. Any exception
 * from either path becomes a new UserBusinessException that carries only the original message.
 */
package com.elnenia.traffic.action.insurance.impl;

import com.elnenia.basic.CommFinal;
import com.elnenia.basic.ServiceClient;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.action.insurance.IInsTicketpool;
import com.elnenia.traffic.model.InsTicketpool;
import com.service.comm.JsonUtil;
import com.service.traffic.business.insurance.impl.ImpNetInsTicketpool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 保险工单业务数据操作接口实现：CONNECT_MODE 1 直接调用业务类，2 通过服务（InsTicketpool_*）；其他值不做操作。
 */
public class ImpInsTicketpool implements IInsTicketpool {

	@Override
	public List<InsTicketpool> queryValidByCustom(String organizeSeq, String userCode, String companySeq) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetInsTicketpool().queryValidByCustom(organizeSeq, userCode, companySeq);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("organizeSeq", organizeSeq);
				map.put("userCode", userCode);
				map.put("companySeq", companySeq);
				// The three arguments go out under the same names as the InsTicketpool fields.
				// JsonUtil converts the reply's insTicketpools entry back into a list, with a new
				// InsTicketpool passed to show the element type.
				return (List<InsTicketpool>) JsonUtil.convertArray(ServiceClient.requestEpd(map, "InsTicketpool_QueryValidByCustom")
						.get("insTicketpools").toString(), new InsTicketpool());
			}
		} catch (Exception e) {
			// The original exception's type and stack trace are dropped here, and only its message
			// is passed on.
			throw new UserBusinessException(e.getMessage());
		}
		// Reached only when CONNECT_MODE is neither 1 nor 2, so the caller gets null instead of a
		// list.
		return null;
	}
}
