/*
 * Each method reads CommFinal.CONNECT_MODE on every call. It then either calls
 * ImpNetEpdDealorganize in-process or sends a HashMap of its arguments through
 * ServiceClient.requestEpd and decodes the reply with JsonUtil. The private custom and list
 * helpers build the three-key filter map and unpack the "epdDealorganizes" array. Every exception
 * is rewrapped as UserBusinessException with only its message.
 */
package com.elnenia.traffic.action.epd.impl;

import com.service.comm.JsonUtil;
import com.service.traffic.business.epd.INetEpdDealorganize;
import com.service.traffic.business.epd.impl.ImpNetEpdDealorganize;
import com.elnenia.basic.CommFinal;
import com.elnenia.basic.ServiceClient;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.action.epd.IEpdDealorganize;
import com.elnenia.traffic.model.EpdDealorganize;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配载站业务数据操作接口实现：CONNECT_MODE 1 直接调用业务类，2 通过服务（EpdDealorganize_*）；
 * 其他值不做操作，返回 null 或 0。
 */
public class ImpEpdDealorganize implements IEpdDealorganize {

	@Override
	public EpdDealorganize insert(EpdDealorganize epdDealorganize, Map<String, Object> config) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				// A new ImpNetEpdDealorganize is created for each call, and no instance is kept
				// between calls.
				return new ImpNetEpdDealorganize().insert(epdDealorganize, config);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("epdDealorganize", epdDealorganize);
				map.put("config", config);
				// The reply must hold "epdDealorganize". Its text is converted into a new object,
				// so the returned instance is not the argument that was passed in.
				return (EpdDealorganize) JsonUtil.convertObject(ServiceClient.requestEpd(map, "EpdDealorganize_Insert")
						.get("epdDealorganize").toString(), EpdDealorganize.class);
			}
		} catch (Exception e) {
			// Local and remote failures reach the caller the same way: one exception type carrying
			// only the message.
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	@Override
	public void update(EpdDealorganize epdDealorganize, Map<String, Object> config) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				new ImpNetEpdDealorganize().update(epdDealorganize, config);
				break;
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("epdDealorganize", epdDealorganize);
				map.put("config", config);
				// The reply is discarded, so update succeeds whenever requestEpd returns without
				// throwing.
				ServiceClient.requestEpd(map, "EpdDealorganize_Update");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
	}

	@Override
	public void delete(List<EpdDealorganize> epdDealorganizes, Map<String, Object> config) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				new ImpNetEpdDealorganize().delete(epdDealorganizes, config);
				break;
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				// All rows to delete go in one request under "epdDealorganizes".
				map.put("epdDealorganizes", epdDealorganizes);
				map.put("config", config);
				ServiceClient.requestEpd(map, "EpdDealorganize_Delete");
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
	}

	@Override
	public List<EpdDealorganize> queryPageByCustom(String organizeSeq, String organizeName, String dealStatus, int start, int limit) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetEpdDealorganize().queryPageByCustom(organizeSeq, organizeName, dealStatus, start, limit);
			case 2:
				Map<String, Object> map = custom(organizeSeq, organizeName, dealStatus);
				// Paging here is sent as "start" and "limit", added to the three filter keys, not
				// as pageNo and pageSize.
				map.put("start", start);
				map.put("limit", limit);
				return list(ServiceClient.requestEpd(map, "EpdDealorganize_QueryPageByCustom"));
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	@Override
	public List<EpdDealorganize> queryAllByCustom(String organizeSeq, String organizeName, String dealStatus) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetEpdDealorganize().queryAllByCustom(organizeSeq, organizeName, dealStatus);
			case 2:
				return list(ServiceClient.requestEpd(custom(organizeSeq, organizeName, dealStatus), "EpdDealorganize_QueryAllByCustom"));
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	@Override
	public int queryCountByCustom(String organizeSeq, String organizeName, String dealStatus) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetEpdDealorganize().queryCountByCustom(organizeSeq, organizeName, dealStatus);
			case 2:
				// The "count" reply is parsed from its text, so "12" returns 12. A missing key or
				// non-numeric text throws inside the try.
				return Integer.valueOf(ServiceClient.requestEpd(custom(organizeSeq, organizeName, dealStatus), "EpdDealorganize_QueryCountByCustom")
						.get("count").toString());
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		// Returned only for an unknown mode, so it cannot be told apart from a real count of zero.
		return 0;
	}

	@Override
	public List<EpdDealorganize> queryByAll() throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				return new ImpNetEpdDealorganize().queryByAll();
			case 2:
				// The method takes no arguments, so a null map is sent instead of an empty one,
				// and list then reads "epdDealorganizes" from the reply.
				return list(ServiceClient.requestEpd(null, "EpdDealorganize_QueryByAll"));
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	// 查询条件：机构、配载站名称、状态
	private static Map<String, Object> custom(String organizeSeq, String organizeName, String dealStatus) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("organizeSeq", organizeSeq);
		map.put("organizeName", organizeName);
		map.put("dealStatus", dealStatus);
		return map;
	}

	// 应答中的配载站列表（epdDealorganizes）
	private static List<EpdDealorganize> list(Map mapResult) {
		// mapResult is a raw Map, so get and the cast to List are unchecked. A reply without the
		// key throws a NullPointerException on toString.
		return (List<EpdDealorganize>) JsonUtil.convertArray(mapResult.get("epdDealorganizes").toString(), new EpdDealorganize());
	}
}
