/*
 * Each method reads CommFinal.CONNECT_MODE on every call to choose between calling
 * ImpNetEpdFaretype in-process and sending a HashMap through ServiceClient.requestEpd. Remote
 * lists all come back through list, which reads the reply's "epdFaretypes" text. The custom
 * filters all go through custom, which sends them under positional keys rather than field names.
 * Exceptions are rewrapped as UserBusinessException with the message only.
 */
package com.elnenia.traffic.action.epd.impl;

import com.elnenia.basic.CommFinal;
import com.elnenia.basic.ServiceClient;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.action.epd.IEpdFaretype;
import com.elnenia.traffic.model.EpdFaretype;
import com.service.comm.JsonUtil;
import com.service.traffic.business.epd.impl.ImpNetEpdFaretype;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 票型业务数据操作接口实现：CONNECT_MODE 1 直接调用业务类，2 通过服务（EpdFaretype_*）；其他值不做操作。
 * 自定义查询的条件依次为机构、票型编码、票型名称的一部分、状态，空串为不限。
 */
public class ImpEpdFaretype implements IEpdFaretype {

	@Override
	public EpdFaretype insert(EpdFaretype epdFaretype, Map<String, Object> config) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetEpdFaretype().insert(epdFaretype, config);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("epdFaretype", epdFaretype);
				map.put("config", config);
				// Reads "epdFaretype" from the reply and converts it into a new EpdFaretype. A
				// missing key throws inside the try and is rewrapped.
				return (EpdFaretype) JsonUtil.convertObject(ServiceClient.requestEpd(map, "EpdFaretype_Insert")
						.get("epdFaretype").toString(), EpdFaretype.class);
			}
		} catch (Exception e) {
			// Only the message survives, so a JSON conversion error and a service error look alike
			// to the caller.
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	@Override
	public void update(EpdFaretype epdFaretype, Map<String, Object> config) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				new ImpNetEpdFaretype().update(epdFaretype, config);
				break;
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("epdFaretype", epdFaretype);
				map.put("config", config);
				// The reply of EpdFaretype_Update is not read, so only a thrown exception signals
				// failure.
				ServiceClient.requestEpd(map, "EpdFaretype_Update");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
	}

	@Override
	public void delete(List<EpdFaretype> epdFaretypes, Map<String, Object> config) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				new ImpNetEpdFaretype().delete(epdFaretypes, config);
				break;
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				// The whole list goes in one request under "epdFaretypes".
				map.put("epdFaretypes", epdFaretypes);
				map.put("config", config);
				ServiceClient.requestEpd(map, "EpdFaretype_Delete");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
	}

	@Override
	public List<EpdFaretype> queryByPK(String faretypeSeq) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetEpdFaretype().queryByPK(faretypeSeq);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("faretypeSeq", faretypeSeq);
				// A lookup by key still yields a List, decoded the same way as every other query.
				return list(map, "EpdFaretype_QueryByPK");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	@Override
	public List<EpdFaretype> queryByAll() throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetEpdFaretype().queryByAll();
			case 2:
				// queryByAll has no arguments, so it passes null as the request map.
				return list(null, "EpdFaretype_QueryByAll");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	@Override
	public List<EpdFaretype> queryPageByCustom(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus, int start, int limit) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetEpdFaretype().queryPageByCustom(organizeSeq, faretypeCode, faretypeName, faretypeStatus, start, limit);
			case 2:
				Map<String, Object> map = custom(organizeSeq, faretypeCode, faretypeName, faretypeStatus);
				// Paging uses "start" and "limit", added after the four condition keys.
				map.put("start", start);
				map.put("limit", limit);
				return list(map, "EpdFaretype_QueryPageByCustom");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	@Override
	public List<EpdFaretype> queryAllByCustom(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetEpdFaretype().queryAllByCustom(organizeSeq, faretypeCode, faretypeName, faretypeStatus);
			case 2:
				// Sends the same four condition keys as the paged query but with no paging keys.
				return list(custom(organizeSeq, faretypeCode, faretypeName, faretypeStatus), "EpdFaretype_QueryAllByCustom");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	@Override
	public int queryCountByCustom(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetEpdFaretype().queryCountByCustom(organizeSeq, faretypeCode, faretypeName, faretypeStatus);
			case 2:
				// Parses the reply's "count" from text, so "5" returns 5. Non-numeric text throws
				// NumberFormatException, which the catch rewraps.
				return Integer.valueOf(ServiceClient.requestEpd(custom(organizeSeq, faretypeCode, faretypeName, faretypeStatus),
						"EpdFaretype_QueryCountByCustom").get("count").toString());
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		// Returned only for an unknown mode, so it looks the same as an empty result.
		return 0;
	}

	@Override
	public List<EpdFaretype> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetEpdFaretype().queryByOrganizeSeq(organizeSeq);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("organizeSeq", organizeSeq);
				return list(map, "EpdFaretype_QueryByOrganizeSeq");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	/**
	 * The keys are positional: condition1 is organizeSeq, condition2 faretypeCode, condition3
	 * faretypeName and condition4 faretypeStatus. Swapping two arguments or two keys silently
	 * changes which filter gets which value.
	 */
	private static Map<String, Object> custom(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("condition1", organizeSeq);
		map.put("condition2", faretypeCode);
		map.put("condition3", faretypeName);
		map.put("condition4", faretypeStatus);
		return map;
	}

	/**
	 * Sends the request and decodes the "epdFaretypes" array, using a blank EpdFaretype as the
	 * prototype; the cast to List<EpdFaretype> is unchecked.
	 */
	private static List<EpdFaretype> list(Map<String, Object> map, String operation) throws Exception {
		return (List<EpdFaretype>) JsonUtil.convertArray(ServiceClient.requestEpd(map, operation).get("epdFaretypes").toString(), new EpdFaretype());
	}
}
