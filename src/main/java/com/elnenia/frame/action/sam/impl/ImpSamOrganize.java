/*
 * Chooses how each organize call is carried out by reading CommFinal.CONNECT_MODE at call time.
 * Mode 1 calls ImpNetSamOrganize in-process. Mode 2 packs the arguments into a map and sends a
 * SamOrganize_* operation through ServiceClient.requestEpd. Every failure, including a business
 * refusal from the service, is rethrown as UserBusinessException carrying only the original
 * message.
 */
package com.elnenia.frame.action.sam.impl;

import com.elnenia.basic.CommFinal;
import com.elnenia.basic.ServiceClient;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.action.sam.ISamOrganize;
import com.elnenia.frame.model.SamOrganize;
import com.service.comm.JsonUtil;
import com.service.traffic.business.sam.impl.ImpNetSamOrganize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 机构业务数据操作接口实现：CONNECT_MODE 1 直接调用业务类，2 通过服务（SamOrganize_*）；其他值不做操作。
 */
public class ImpSamOrganize implements ISamOrganize {

	@Override
	public void update(SamOrganize samOrganize, Map<String, Object> config) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				new ImpNetSamOrganize().update(samOrganize, config);
				break;
			// The map keys samOrganize and config are what the service operation reads its
			// arguments from.
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("samOrganize", samOrganize);
				map.put("config", config);
				ServiceClient.requestEpd(map, "SamOrganize_Update");
			}
		} catch (Exception e) {
			// The original exception is not attached as a cause. An exception with no message
			// becomes a UserBusinessException with a null message.
			throw new UserBusinessException(e.getMessage());
		}
	}

	@Override
	public List<SamOrganize> queryByType(String organizeType) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetSamOrganize().queryByType(organizeType);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("organizeType", organizeType);
				// The reply's samOrganizes entry is converted back from JSON text into SamOrganize
				// objects. If the entry is missing, toString throws and the failure is rethrown
				// below.
				return (List<SamOrganize>) JsonUtil.convertArray(ServiceClient.requestEpd(map, "SamOrganize_QueryByType")
						.get("samOrganizes").toString(), new SamOrganize());
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		// Reached only when CONNECT_MODE is neither 1 nor 2, so callers can get null instead of a
		// list.
		return null;
	}
}
