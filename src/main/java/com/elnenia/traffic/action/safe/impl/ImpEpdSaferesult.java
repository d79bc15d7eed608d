/*
 * Runs insert, update, delete and query calls for EpdSaferesult records along one of two paths,
 * chosen by the global CommFinal.CONNECT_MODE. Mode 1 hands each call to a new ImpNetEpdSaferesult
 * in the same process. Mode 2 puts the arguments into a map, sends it through
 * ServiceClient.RequestService under an operation name such as "EpdSaferesult_Insert" to the
 * SafeFinal namespace and address, and parses the JSON reply. The class keeps no state of its own.
 * Every exception leaves as a UserBusinessException that carries only the message.
 */
package com.elnenia.traffic.action.safe.impl;

import com.service.comm.JsonUtil;
import com.service.traffic.business.safe.INetEpdSaferesult;
import com.service.traffic.business.safe.impl.ImpNetEpdSaferesult;
import com.elnenia.basic.CommFinal;
import com.elnenia.basic.SafeFinal;
import com.elnenia.basic.ServiceClient;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.action.safe.IEpdSaferesult;
import com.elnenia.traffic.model.EpdSaferesult;
import com.elnenia.util.MapUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

public class ImpEpdSaferesult implements IEpdSaferesult {

	/**
	 * Returns the stored record. In mode 2 it is rebuilt from the reply's "epdSaferesult" JSON
	 * text, so the caller gets a deserialized object rather than the argument it passed in.
	 */
	@Override
	public EpdSaferesult insert(EpdSaferesult epdSaferesult, Map<String, Object> config) throws UserBusinessException {
		try{
			// Only the values 1 and 2 have cases and there is no default. Any other mode leaves
			// the switch without doing anything and reaches the return null at the end.
			switch(CommFinal.CONNECT_MODE){
				//直连模式
				case 1:
					// A fresh delegate is created on every call, and its result is returned
					// without any JSON round trip.
					INetEpdSaferesult iNetEpdSaferesult = new ImpNetEpdSaferesult();
					return iNetEpdSaferesult.insert(epdSaferesult,config) ;
				//服务方式
				case 2:
					Map<String,Object> map = new HashMap<String,Object>();
					map.put("epdSaferesult", epdSaferesult) ;
					map.put("config",config);
					// Each map key names its argument in the request string that
					// MapUtil.packageParameter builds from the map.
					String strParameter = MapUtil.packageParameter(map) ;
					String strResult = ServiceClient.RequestService(strParameter, "EpdSaferesult_Insert", SafeFinal.ServerNamespace, SafeFinal.ServerAddres) ;
					
					// json-lib's fromObject throws if the reply is not a JSON object. That
					// exception is rewrapped by the catch below.
					@SuppressWarnings("rawtypes")
					Map mapResult = JSONObject.fromObject(strResult) ;
					// The call succeeds only when ResultCode equals the string "0". Any other
					// value, or a missing code, goes to the else branch, where String.valueOf
					// turns an absent Message into "null".
					if("0".equals(mapResult.get("ResultCode")))
						return (EpdSaferesult)JsonUtil.convertObject(mapResult.get("epdSaferesult").toString(), EpdSaferesult.class);
					else
						throw new UserBusinessException(String.valueOf(mapResult.get("Message"))) ;
			}
		}catch(Exception ex){
			// This also catches the UserBusinessException thrown above for a non-zero code. Only
			// its message is passed to the new exception, so the server's Message still reaches
			// the caller.
			throw new UserBusinessException(ex.getMessage()) ;
		}
		// This line is reached only when CONNECT_MODE is neither 1 nor 2.
		return null;
	}

	/**
	 * Returns nothing. In mode 2 the reply is checked only for a failure code.
	 */
	@Override
	public void update(EpdSaferesult epdSaferesult, Map<String, Object> config) throws UserBusinessException {
		try{
			switch(CommFinal.CONNECT_MODE){
				//直连模式
				case 1:
					INetEpdSaferesult iNetEpdSaferesult = new ImpNetEpdSaferesult();
					iNetEpdSaferesult.update(epdSaferesult,config);
					// Without this break, the direct call would fall through into case 2 and send
					// the same update to the service as well.
					break;
				//服务方式
				case 2:
					Map<String,Object> map = new HashMap<String,Object>();
					map.put("epdSaferesult", epdSaferesult) ;
					map.put("config",config);
					String strParameter = MapUtil.packageParameter(map) ;
					String strResult = ServiceClient.RequestService(strParameter, "EpdSaferesult_Update", SafeFinal.ServerNamespace, SafeFinal.ServerAddres) ;
					
					@SuppressWarnings("rawtypes")
					Map mapResult = JSONObject.fromObject(strResult) ;
					// A "0" reply ends the method silently. Any other code throws with the reply's
					// Message.
					if(!"0".equals(mapResult.get("ResultCode")))
						throw new UserBusinessException(String.valueOf(mapResult.get("Message"))) ;
			}
		}catch(Exception ex){
			throw new UserBusinessException(ex.getMessage()) ;
		}
	}

	/**
	 * Several records are removed in one call. In mode 2 the whole list is sent under the key
	 * "epdSaferesults".
	 */
	@Override
	public void delete(List<EpdSaferesult> epdSaferesults, Map<String, Object> config) throws UserBusinessException {
		try{
			switch(CommFinal.CONNECT_MODE){
				//直连模式
				case 1:
					INetEpdSaferesult iNetEpdSaferesult = new ImpNetEpdSaferesult();
					iNetEpdSaferesult.delete(epdSaferesults,config);
					break;
				//服务方式
				case 2:
					Map<String,Object> map = new HashMap<String,Object>();
					map.put("epdSaferesults", epdSaferesults) ;
					map.put("config",config);
					String strParameter = MapUtil.packageParameter(map) ;
					String strResult = ServiceClient.RequestService(strParameter, "EpdSaferesult_Delete", SafeFinal.ServerNamespace, SafeFinal.ServerAddres) ;
					
					@SuppressWarnings("rawtypes")
					Map mapResult = JSONObject.fromObject(strResult) ;
					if(!"0".equals(mapResult.get("ResultCode")))
						throw new UserBusinessException(String.valueOf(mapResult.get("Message"))) ;
			}
		}catch(Exception ex){
			throw new UserBusinessException(ex.getMessage()) ;
		}
	}

	/**
	 * Returns a list even for a single key. In mode 2 the list is whatever the reply's
	 * "epdSaferesults" array holds.
	 */
	@Override
	public List<EpdSaferesult> queryByPK(String saferesultSeq) throws UserBusinessException {
		try{
			switch(CommFinal.CONNECT_MODE){
				//直连模式
				case 1:
					INetEpdSaferesult iNetEpdSaferesult = new ImpNetEpdSaferesult();
					return iNetEpdSaferesult.queryByPK(saferesultSeq);
				//服务方式
				case 2:
					Map<String,Object> map = new HashMap<String,Object>();
					map.put("saferesultSeq",saferesultSeq);
					String strParameter = MapUtil.packageParameter(map) ;
					String strResult = ServiceClient.RequestService(strParameter, "EpdSaferesult_QueryByPK", SafeFinal.ServerNamespace, SafeFinal.ServerAddres) ;
					
					@SuppressWarnings("rawtypes")
					Map mapResult = JSONObject.fromObject(strResult) ;
					// convertArray receives an empty EpdSaferesult as the element template, and
					// its result is cast without a check. If a success reply lacks
					// "epdSaferesults", toString throws a NullPointerException, which the catch
					// rewraps.
					if("0".equals(mapResult.get("ResultCode")))
						return (List<EpdSaferesult>)JsonUtil.convertArray(mapResult.get("epdSaferesults").toString(), new EpdSaferesult());
					else
						throw new UserBusinessException(String.valueOf(mapResult.get("Message"))) ;
			}
		}catch(Exception ex){
			throw new UserBusinessException(ex.getMessage()) ;
		}
		return null;
	}
	
	@Override
	public List<EpdSaferesult> queryPageByCustom(String organizeSeq,
			String safeType, String safeItem, int start, int limit)
			throws UserBusinessException {
		try{
			switch(CommFinal.CONNECT_MODE){
				//直连模式
				case 1:
					INetEpdSaferesult iNetEpdSaferesult = new ImpNetEpdSaferesult();
					return iNetEpdSaferesult.queryPageByCustom(organizeSeq,safeType,safeItem,start, limit);
				//服务方式
				case 2:
					Map<String,Object> map = new HashMap<String,Object>();
					map.put("organizeSeq",organizeSeq);
					map.put("safeType",safeType);
					map.put("safeItem",safeItem);
					// start and limit are boxed to Integer and passed through unchanged. Paging is
					// applied on the service side.
					map.put("start", start) ;
					map.put("limit", limit) ;
					String strParameter = MapUtil.packageParameter(map) ;
					String strResult = ServiceClient.RequestService(strParameter, "EpdSaferesult_QueryPageByCustom", SafeFinal.ServerNamespace, SafeFinal.ServerAddres) ;
					
					@SuppressWarnings("rawtypes")
					Map mapResult = JSONObject.fromObject(strResult) ;
					if("0".equals(mapResult.get("ResultCode")))
						return (List<EpdSaferesult>)JsonUtil.convertArray(mapResult.get("epdSaferesults").toString(), new EpdSaferesult());
					else
						throw new UserBusinessException(String.valueOf(mapResult.get("Message"))) ;
			}
		}catch(Exception ex){
			throw new UserBusinessException(ex.getMessage()) ;
		}
		return null;
	}
	
	/**
	 * Uses the same three filters as queryPageByCustom but has no start or limit.
	 */
	@Override
	public List<EpdSaferesult> queryAllByCustom(String organizeSeq,
			String safeType, String safeItem) throws UserBusinessException {
		try{
			switch(CommFinal.CONNECT_MODE){
				//直连模式
				case 1:
					INetEpdSaferesult iNetEpdSaferesult = new ImpNetEpdSaferesult();
					return iNetEpdSaferesult.queryAllByCustom(organizeSeq,safeType, safeItem);
				//服务方式
				case 2:
					Map<String,Object> map = new HashMap<String,Object>();
					map.put("organizeSeq",organizeSeq);
					map.put("safeType", safeType);
					map.put("safeItem", safeItem);
					String strParameter = MapUtil.packageParameter(map) ;
					String strResult = ServiceClient.RequestService(strParameter, "EpdSaferesult_QueryAllByCustom", SafeFinal.ServerNamespace, SafeFinal.ServerAddres) ;
					
					@SuppressWarnings("rawtypes")
					Map mapResult = JSONObject.fromObject(strResult) ;
					if("0".equals(mapResult.get("ResultCode")))
						return (List<EpdSaferesult>)JsonUtil.convertArray(mapResult.get("epdSaferesults").toString(), new EpdSaferesult());
					else
						throw new UserBusinessException(String.valueOf(mapResult.get("Message"))) ;
			}
		}catch(Exception ex){
			throw new UserBusinessException(ex.getMessage()) ;
		}
		return null;
	}
	
	@Override
	public int queryCountByCustom(String organizeSeq, String safeType,
			String safeItem) throws UserBusinessException {
		try{
			switch(CommFinal.CONNECT_MODE){
				//直连模式
				case 1:
					INetEpdSaferesult iNetEpdSaferesult = new ImpNetEpdSaferesult();
					return iNetEpdSaferesult.queryCountByCustom(organizeSeq, safeType, safeItem);
				//服务方式
				case 2:
					Map<String,Object> map = new HashMap<String,Object>();
					map.put("organizeSeq", organizeSeq);
					map.put("safeType", safeType);
					map.put("safeItem", safeItem);
					String strParameter = MapUtil.packageParameter(map) ;
					String strResult = ServiceClient.RequestService(strParameter, "EpdSaferesult_QueryCountByCustom", SafeFinal.ServerNamespace, SafeFinal.ServerAddres) ;
					
					@SuppressWarnings("rawtypes")
					Map mapResult = JSONObject.fromObject(strResult) ;
					// count is read through toString, so a JSON 12 and a string "12" both give 12.
					// A missing count throws a NullPointerException and a non-numeric one throws a
					// NumberFormatException, and the catch rewraps both.
					if("0".equals(mapResult.get("ResultCode")))
						return Integer.valueOf(mapResult.get("count").toString());
					else
						throw new UserBusinessException(String.valueOf(mapResult.get("Message"))) ;
			}
		}catch(Exception ex){
			throw new UserBusinessException(ex.getMessage()) ;
		}
		// A mode other than 1 or 2 yields a count of 0.
		return 0;
	}

	@Override
	public List<EpdSaferesult> queryByOrganizeSeq(String organizeSeq)
			throws UserBusinessException {
		try{
			switch(CommFinal.CONNECT_MODE){
				//直连模式
				case 1:
					INetEpdSaferesult iNetEpdSaferesult = new ImpNetEpdSaferesult();
					return iNetEpdSaferesult.queryByOrganizeSeq(organizeSeq);
				//服务方式
				case 2:
				Map<String,Object> map = new HashMap<String,Object>();
				map.put("organizeSeq", organizeSeq);
				String strParameter = MapUtil.packageParameter(map) ;
				String strResult = ServiceClient.RequestService(strParameter, "EpdSaferesult_QueryByOrganizeSeq", SafeFinal.ServerNamespace, SafeFinal.ServerAddres) ;
				
				@SuppressWarnings("rawtypes")
				Map mapResult = JSONObject.fromObject(strResult) ;
				// Same success rule as the other queries: the list is returned only when
				// ResultCode is the string "0".
				if("0".equals(mapResult.get("ResultCode")))
					return (List<EpdSaferesult>)JsonUtil.convertArray(mapResult.get("epdSaferesults").toString(), new EpdSaferesult());
				else
					throw new UserBusinessException(String.valueOf(mapResult.get("Message"))) ;
			}
		}catch(Exception ex){
			throw new UserBusinessException(ex.getMessage()) ;
		}
		return null;
	}

}
