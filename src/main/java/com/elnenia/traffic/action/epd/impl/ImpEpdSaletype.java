/*
 * Implements adding, changing, deleting and listing sale types, with CommFinal.CONNECT_MODE
 * deciding how each call is served. In mode 1 the call goes straight to a new ImpNetEpdSaletype.
 * In mode 2 the arguments go into a map, MapUtil packages them into a parameter string, and
 * ServiceClient sends it to a named remote operation whose JSON reply is parsed. A reply counts as
 * success only when its ResultCode is the string "0"; otherwise its Message is thrown as a
 * UserBusinessException.
 */
package com.elnenia.traffic.action.epd.impl;

import com.service.comm.JsonUtil;
import com.service.traffic.business.epd.INetEpdSaletype;
import com.service.traffic.business.epd.impl.ImpNetEpdSaletype;
import com.elnenia.basic.CommFinal;
import com.elnenia.basic.EpdFinal;
import com.elnenia.basic.ServiceClient;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.action.epd.IEpdSaletype;
import com.elnenia.traffic.model.EpdSaletype;
import com.elnenia.util.MapUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * 方法描述：营业类型业务数据操作接口实现
 */
public class ImpEpdSaletype implements IEpdSaletype {
	/**
	 * 用户设置-营业类型-添加
	 */
	@Override
	public EpdSaletype insert(EpdSaletype epdSaletype, Map<String, Object> config)
			throws UserBusinessException {
		try {
			// Any CONNECT_MODE other than 1 or 2 matches no case and falls through to the final
			// return null.
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				INetEpdSaletype iNetEpdSaletype = new ImpNetEpdSaletype();
				return iNetEpdSaletype.insert(epdSaletype, config);
			case 2:
				// The map keys "epdSaletype" and "config" are the names the remote
				// EpdSaletype_Insert operation reads, so they must stay in step with the server.
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("epdSaletype", epdSaletype);
				map.put("config", config);
				String strParameter = MapUtil.packageParameter(map);
				String strResult = ServiceClient.RequestService(strParameter,
						"EpdSaletype_Insert", EpdFinal.ServerNamespace, EpdFinal.ServerAddres);
				Map mapResult = JSONObject.fromObject(strResult);
				// ResultCode is compared as a string, so any value other than "0" is treated as a
				// failure, including a missing code.
				if ("0".equals(mapResult.get("ResultCode"))) {
					// The saved record, with any values the server filled in, is read back from
					// the reply's "epdSaletype" entry.
					return (EpdSaletype) JsonUtil.convertObject(
							mapResult.get("epdSaletype").toString(), EpdSaletype.class);
				}
				// If the reply has no Message, String.valueOf turns the null into the text "null".
				throw new UserBusinessException(String.valueOf(mapResult.get("Message")));
			}
		} catch (Exception e) {
			// The business exception thrown above is also caught here and rewrapped, so callers
			// get only the message text, without the original stack trace or cause.
			throw new UserBusinessException(e.getMessage());
		}
		// This is reached only when the mode matches neither case.
		return null;
	}

	/**
	 * 用户设置-营业类型-修改
	 */
	@Override
	public void update(EpdSaletype epdSaletype, Map<String, Object> config)
			throws UserBusinessException {
		try {
			// For any mode other than 1 or 2, update does nothing and returns without reporting an
			// error.
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				INetEpdSaletype iNetEpdSaletype = new ImpNetEpdSaletype();
				iNetEpdSaletype.update(epdSaletype, config);
				break;
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("epdSaletype", epdSaletype);
				map.put("config", config);
				String strParameter = MapUtil.packageParameter(map);
				String strResult = ServiceClient.RequestService(strParameter,
						"EpdSaletype_Update", EpdFinal.ServerNamespace, EpdFinal.ServerAddres);
				Map mapResult = JSONObject.fromObject(strResult);
				if ("0".equals(mapResult.get("ResultCode"))) {
					return;
				}
				throw new UserBusinessException(String.valueOf(mapResult.get("Message")));
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
	}

	/**
	 * 用户设置-营业类型-删除
	 */
	@Override
	public void delete(List<EpdSaletype> epdSaletypes, Map<String, Object> config)
			throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				INetEpdSaletype iNetEpdSaletype = new ImpNetEpdSaletype();
				iNetEpdSaletype.delete(epdSaletypes, config);
				break;
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				// The list is sent under the plural key "epdSaletypes", unlike the single-record
				// key used by insert and update.
				map.put("epdSaletypes", epdSaletypes);
				map.put("config", config);
				String strParameter = MapUtil.packageParameter(map);
				String strResult = ServiceClient.RequestService(strParameter, "EpdSaletype_Delete",
						EpdFinal.ServerNamespace, EpdFinal.ServerAddres);
				Map mapResult = JSONObject.fromObject(strResult);
				if ("0".equals(mapResult.get("ResultCode"))) {
					return;
				}
				throw new UserBusinessException(String.valueOf(mapResult.get("Message")));
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
	}

	/**
	 * 用户设置-营业类型-查询
	 */
	@Override
	public List<EpdSaletype> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				INetEpdSaletype iNetEpdSaletype = new ImpNetEpdSaletype();
				return iNetEpdSaletype.queryByOrganizeSeq(organizeSeq);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("organizeSeq", organizeSeq);
				String strParameter = MapUtil.packageParameter(map);
				String strResult = ServiceClient.RequestService(strParameter,
						"EpdSaletype_QueryByOrganizeSeq", EpdFinal.ServerNamespace,
						EpdFinal.ServerAddres);
				Map mapResult = JSONObject.fromObject(strResult);
				if ("0".equals(mapResult.get("ResultCode"))) {
					// convertArray takes an empty EpdSaletype as a sample of the element type when
					// it builds the returned list from the "epdSaletypes" JSON array.
					return (List<EpdSaletype>) JsonUtil.convertArray(mapResult
							.get("epdSaletypes").toString(), new EpdSaletype());
				}
				throw new UserBusinessException(String.valueOf(mapResult.get("Message")));
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
		// For an unknown mode the caller gets null rather than an empty list.
		return null;
	}

}
