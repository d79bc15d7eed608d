/*
 * Sends each safe item operation either to a business object created on the spot or to a remote
 * service, choosing on each call by CommFinal.CONNECT_MODE. In remote mode a method puts its named
 * arguments in a map, packs them into one string with MapUtil.packageParameter, sends that with an
 * operation name to the namespace and address in SafeFinal, and parses the JSON reply. A
 * ResultCode of "0" means success and the payload is read from a named key; any other code becomes
 * a UserBusinessException carrying the reply's Message.
 */
package com.elnenia.traffic.action.safe.impl;

import com.service.comm.JsonUtil;
import com.service.traffic.business.safe.INetEpdSafeitem;
import com.service.traffic.business.safe.impl.ImpNetEpdSafeitem;
import com.elnenia.basic.CommFinal;
import com.elnenia.basic.SafeFinal;
import com.elnenia.basic.ServiceClient;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.action.safe.IEpdSafeitem;
import com.elnenia.traffic.model.EpdSafeitem;
import com.elnenia.util.MapUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

public class ImpEpdSafeitem implements IEpdSafeitem{

	@Override
	public EpdSafeitem insert(EpdSafeitem epdSafeitem,
			Map<String, Object> config) throws UserBusinessException {
		try {
			// 1: call the business layer directly, 2: call it through the remote service
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				// A new ImpNetEpdSafeitem is created on every call in local mode, so nothing is
				// cached or shared between calls.
				INetEpdSafeitem iNetEpdSafeitem = new ImpNetEpdSafeitem();
				return iNetEpdSafeitem.insert(epdSafeitem, config);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				// These keys are the names the remote side reads: insert and update send the
				// single entity under "epdSafeitem", while delete sends the list under
				// "epdSafeitems".
				map.put("epdSafeitem", epdSafeitem);
				map.put("config", config);
				String strParameter = MapUtil.packageParameter(map);
				// The second argument selects the remote operation, and each method here sends a
				// different name, so a copied block must get its own name.
				String strResult = ServiceClient.RequestService(strParameter, "EpdSafeitem_Insert",
						SafeFinal.ServerNamespace, SafeFinal.ServerAddres);
				Map mapResult = JSONObject.fromObject(strResult);
				// The code is compared as the string "0" with the constant first, so a reply
				// without ResultCode gives null and reaches the error branch instead of throwing a
				// NullPointerException.
				if ("0".equals(mapResult.get("ResultCode"))) {
					// The returned entity is rebuilt by JsonUtil from the JSON text stored under
					// the "epdSafeitem" key of the reply.
					return (EpdSafeitem) JsonUtil.convertObject(mapResult.get("epdSafeitem").toString(), EpdSafeitem.class);
				
				} else {
					// Adding an empty string turns a missing Message into the text "null" rather
					// than failing.
					throw new UserBusinessException(mapResult.get("Message") + "");
				}
			// Any CONNECT_MODE other than 1 or 2 does no work at all and returns null.
			default:
				return null;
			}
		} catch (Exception e) {
			// This also catches the UserBusinessException thrown above and wraps it again; only
			// the message is carried over, not the original exception or its stack trace.
			throw new UserBusinessException(e.getMessage());
		}
	}

	@Override
	public void update(EpdSafeitem epdSafeitem, Map<String, Object> config)
			throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				INetEpdSafeitem iNetEpdSafeitem = new ImpNetEpdSafeitem();
				iNetEpdSafeitem.update(epdSafeitem, config);
				break;
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("epdSafeitem", epdSafeitem);
				map.put("config", config);
				String strParameter = MapUtil.packageParameter(map);
				String strResult = ServiceClient.RequestService(strParameter, "EpdSafeitem_Update",
						SafeFinal.ServerNamespace, SafeFinal.ServerAddres);
				Map mapResult = JSONObject.fromObject(strResult);
				// Update needs no payload on success, so this branch is empty and control falls
				// into the default case, which only breaks.
				if ("0".equals(mapResult.get("ResultCode"))) {
					
				} else {
					throw new UserBusinessException(mapResult.get("Message") + "");
				}
			default:
				break;
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}

	}

	@Override
	public void delete(List<EpdSafeitem> epdSafeitems,
			Map<String, Object> config) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				INetEpdSafeitem iNetEpdSafeitem = new ImpNetEpdSafeitem();
				iNetEpdSafeitem.delete(epdSafeitems, config);
				break;
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				// The whole list goes in one request, so a remote failure reports one Message for
				// the batch.
				map.put("epdSafeitems", epdSafeitems);
				map.put("config", config);
				String strParameter = MapUtil.packageParameter(map);
				String strResult = ServiceClient.RequestService(strParameter, "EpdSafeitem_Delete",
						SafeFinal.ServerNamespace, SafeFinal.ServerAddres);
				Map mapResult = JSONObject.fromObject(strResult);
				if ("0".equals(mapResult.get("ResultCode"))) {
					
				} else {
					throw new UserBusinessException(mapResult.get("Message") + "");
				}
			default:
				break;
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}

	}

	@Override
	public List<EpdSafeitem> queryByPK(String safeitemSeq)
			throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				INetEpdSafeitem iNetEpdSafeitem = new ImpNetEpdSafeitem();
				return iNetEpdSafeitem.queryByPK(safeitemSeq);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				// Only the key is sent; the reply holds a list under "epdSafeitems", so even a
				// single key comes back as a List.
				map.put("safeitemSeq", safeitemSeq);
				String strParameter = MapUtil.packageParameter(map);
				String strResult = ServiceClient.RequestService(strParameter, "EpdSafeitem_QueryByPK",
						SafeFinal.ServerNamespace, SafeFinal.ServerAddres);
				Map mapResult = JSONObject.fromObject(strResult);
				if ("0".equals(mapResult.get("ResultCode"))) {
					// convertArray gets an empty EpdSafeitem as the element template, and the raw
					// List cast means element types are not checked at this point.
					return (List) JsonUtil.convertArray(mapResult.get("epdSafeitems").toString(), new EpdSafeitem());
				} else {
					throw new UserBusinessException(mapResult.get("Message") + "");
				}
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
	}

	@Override
	public List<EpdSafeitem> queryPageByCustom(String organizeSeq,
			String safeType, String safeItem, int start, int limit)
			throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				INetEpdSafeitem iNetEpdSafeitem = new ImpNetEpdSafeitem();
				return iNetEpdSafeitem.queryPageByCustom(organizeSeq, safeType, safeItem, start, limit);
				
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("organizeSeq", organizeSeq);
				map.put("safeType", safeType);
				map.put("safeItem", safeItem);
				// start and limit are boxed into the map as Integer and passed on unchanged; no
				// range check happens here.
				map.put("start", start);
				map.put("limit", limit);
				String strParameter = MapUtil.packageParameter(map);
				String strResult = ServiceClient.RequestService(strParameter, "EpdSafeitem_QueryPageByCustom"
						, SafeFinal.ServerNamespace, SafeFinal.ServerAddres);
				Map mapResult = JSONObject.fromObject(strResult);
				if ("0".equals(mapResult.get("ResultCode"))) {
					return (List) JsonUtil.convertArray(mapResult.get("epdSafeitems").toString(), new EpdSafeitem());
				} else {
					throw new UserBusinessException(mapResult.get("Message") + "");
				}
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
	}

	@Override
	public List<EpdSafeitem> queryAllByCustom(String organizeSeq,
			String safeType, String safeItem) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				INetEpdSafeitem iNetEpdSafeitem = new ImpNetEpdSafeitem();
				return iNetEpdSafeitem.queryAllByCustom( organizeSeq,  safeType,  safeItem);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("organizeSeq", organizeSeq);
				map.put("safeType", safeType);
				map.put("safeItem", safeItem);
				String strParameter = MapUtil.packageParameter(map);
				String strResult = ServiceClient.RequestService(strParameter, "EpdSafeitem_QueryAllByCustom"
						, SafeFinal.ServerNamespace, SafeFinal.ServerAddres);
				Map mapResult = JSONObject.fromObject(strResult);
				if ("0".equals(mapResult.get("ResultCode"))) {
					return (List) JsonUtil.convertArray(mapResult.get("epdSafeitems").toString(), new EpdSafeitem());
				} else {
					throw new UserBusinessException(mapResult.get("Message") + "");
				}
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
	}

	@Override
	public int queryCountByCustom(String organizeSeq, String safeType,
			String safeItem) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				INetEpdSafeitem iNetEpdSafeitem = new ImpNetEpdSafeitem();
				return iNetEpdSafeitem.queryCountByCustom( organizeSeq,  safeType,  safeItem);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("organizeSeq", organizeSeq);
				map.put("safeType", safeType);
				map.put("safeItem", safeItem);
				String strParameter = MapUtil.packageParameter(map);
				String strResult = ServiceClient.RequestService(strParameter, "EpdSafeitem_QueryCountByCustom"
						, SafeFinal.ServerNamespace, SafeFinal.ServerAddres);
				Map mapResult = JSONObject.fromObject(strResult);
				if ("0".equals(mapResult.get("ResultCode"))) {
					// The count is read through its string form, so a reply value of 12 or "12"
					// both become 12; a non-numeric value throws NumberFormatException, which the
					// catch turns into a UserBusinessException.
					return Integer.valueOf(mapResult.get("count").toString());
				} else {
					throw new UserBusinessException(mapResult.get("Message") + "");
				}
			default:
				// With an unknown mode the count is 0 rather than an error, so it looks the same
				// as an empty result.
				return 0;
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
	}

	@Override
	public List<EpdSafeitem> queryByOrganizeSeq(String organizeSeq)
			throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
			case 1:
				INetEpdSafeitem iNetEpdSafeitem = new ImpNetEpdSafeitem();
				return iNetEpdSafeitem.queryByOrganizeSeq( organizeSeq);
			case 2:
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("organizeSeq", organizeSeq);
				String strParameter = MapUtil.packageParameter(map);
				String strResult = ServiceClient.RequestService(strParameter, "EpdSafeitem_QueryByOrganizeSeq"
						, SafeFinal.ServerNamespace, SafeFinal.ServerAddres);
				Map mapResult = JSONObject.fromObject(strResult);
				if ("0".equals(mapResult.get("ResultCode"))) {
					// Uses the same "epdSafeitems" key and conversion as the other list queries,
					// so all four list methods expect one reply shape.
					return (List) JsonUtil.convertArray(mapResult.get("epdSafeitems").toString(), new EpdSafeitem());
				} else {
					throw new UserBusinessException(mapResult.get("Message") + "");
				}
			default:
				return null;
			}
		} catch (Exception e) {
			throw new UserBusinessException(e.getMessage());
		}
	}

}
