/*
 * Sends sales-limit inserts, deletes and queries either to an in-process business implementation
 * (mode 1) or to a remote service (mode 2), chosen by CommFinal.CONNECT_MODE. In remote mode each
 * method puts its arguments in a map, packs it with MapUtil.packageParameter, and sends it under
 * an operation name to the namespace and address in EpdFinal. It then parses the JSON reply: a
 * ResultCode of "0" means success, and any other code raises UserBusinessException carrying the
 * reply's Message.
 */
package com.elnenia.traffic.action.epd.impl;

import com.service.comm.JsonUtil;
import com.service.traffic.business.epd.INetEpdSalelimit;
import com.service.traffic.business.epd.impl.ImpNetEpdSalelimit;
import com.elnenia.basic.CommFinal;
import com.elnenia.basic.EpdFinal;
import com.elnenia.basic.ServiceClient;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.action.epd.IEpdSalelimit;
import com.elnenia.traffic.model.EpdSalelimit;
import com.elnenia.util.MapUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

/**************************************************************************************
 * {@code TITLE: 限售设置类}<br>
 * {@code DESC: 系统设置、基础表接口的实现}<br>
 **************************************************************************************/
public class ImpEpdSalelimit implements IEpdSalelimit {

	@Override
	public EpdSalelimit insert(EpdSalelimit epdSalelimit,Map<String, Object> config) throws UserBusinessException {
		try {
			Map<String, Object> mapResult = null;
			// 1: direct business call, 2: remote service request
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				INetEpdSalelimit iNetEpdSalelimit = new ImpNetEpdSalelimit();
				return iNetEpdSalelimit.insert(epdSalelimit,config);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("epdSalelimit", epdSalelimit);
				map.put("config", config);
				String inParameter = MapUtil.packageParameter(map);
				String strResult =ServiceClient.RequestService(inParameter,"EpdSalelimit_Insert",EpdFinal.ServerNamespace,EpdFinal.ServerAddres);
				mapResult = JSONObject.fromObject(strResult);
				if("0".equals(mapResult.get("ResultCode"))){
					// The reply must hold an "epdSalelimit" entry, which is turned back into text
					// and converted to EpdSalelimit; if that entry is missing, toString fails and
					// the error reaches the caller through the catch below.
					return (EpdSalelimit)JsonUtil.convertObject(mapResult.get("epdSalelimit").toString(),EpdSalelimit.class);
				}else{
					throw new UserBusinessException(String.valueOf(mapResult.get("Message")));
				}
			}
		} catch (Exception e) {
			// The business exception thrown just above is also caught here and wrapped again, so
			// the caller gets only the message text and not the original cause.
			throw new UserBusinessException(e.getMessage());
		}
		// Reached only when CONNECT_MODE is neither 1 nor 2; in that case nothing is inserted and
		// null is returned.
		return null;
	}

	@Override
	public void delete(List<EpdSalelimit> epdSalelimits,Map<String, Object> config)
			throws UserBusinessException {
		try {
			Map<String, Object> mapResult = null;
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				INetEpdSalelimit iNetEpdSalelimit = new ImpNetEpdSalelimit();
				iNetEpdSalelimit.delete(epdSalelimits,config);
				// Without this break, control would fall into case 2, and the local delete would
				// also send the remote request.
				break;
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("epdSalelimits", epdSalelimits);
				map.put("config", config);
				String inParameter = MapUtil.packageParameter(map);
				String strResult =ServiceClient.RequestService(inParameter,"EpdSalelimit_Delete",EpdFinal.ServerNamespace,EpdFinal.ServerAddres);
				mapResult = JSONObject.fromObject(strResult);
				// Delete returns nothing, so only a code other than "0" matters; the rest of the
				// reply is ignored.
				if(!"0".equals(mapResult.get("ResultCode"))){
					throw new UserBusinessException(String.valueOf(mapResult.get("Message")));
				}
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
	}
	@Override
	public List<EpdSalelimit> queryByOrganizeAndSaletype(String organizeSeq,
			String saleType) throws UserBusinessException {
			try {
				Map<String, Object> mapResult = null;
				switch (CommFinal.CONNECT_MODE) {
				case 1:
					INetEpdSalelimit iNetEpdSalelimit = new ImpNetEpdSalelimit();
					return iNetEpdSalelimit.queryByOrganizeAndSaletype(organizeSeq, saleType);
				case 2:
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("organizeSeq", organizeSeq);
					map.put("saleType", saleType);
					String inParameter = MapUtil.packageParameter(map);
					String strResult =ServiceClient.RequestService(inParameter,"EpdSalelimit_QueryByOrganizeAndSaletype",EpdFinal.ServerNamespace,EpdFinal.ServerAddres);
					mapResult = JSONObject.fromObject(strResult);
					if("0".equals(mapResult.get("ResultCode"))){
						// The "epdSalelimits" array is converted to a list, with a fresh
						// EpdSalelimit passed as the element template.
						return  (List<EpdSalelimit>)JsonUtil.convertArray(mapResult.get("epdSalelimits").toString(),new EpdSalelimit());
					}else{
						throw new UserBusinessException(String.valueOf(mapResult.get("Message")));
					}
				}
			} catch (Exception e) {
				throw new UserBusinessException(e.getMessage());
			}
			// As in insert, any other mode value gives null here, not an empty list.
			return null;
	}

}
