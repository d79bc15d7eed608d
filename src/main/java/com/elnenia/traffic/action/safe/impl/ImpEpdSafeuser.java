/*
 * Runs insert, update, delete and query calls for EpdSafeuser records, routed by
 * CommFinal.CONNECT_MODE. Mode 1 calls a new ImpNetEpdSafeuser directly. Mode 2 sends the
 * arguments to the service at SafeFinal.ServerAddres under operation names prefixed
 * "EpdSafeuser_", then reads the JSON reply's ResultCode, Message and payload keys. A reply
 * succeeds only when ResultCode is the string "0". Any failure on either path reaches the caller
 * as a UserBusinessException that carries only the message. The queries filter by organizeSeq,
 * userCode and userName.
 */
package com.elnenia.traffic.action.safe.impl;

import com.service.comm.JsonUtil;
import com.service.traffic.business.safe.INetEpdSafeuser;
import com.service.traffic.business.safe.impl.ImpNetEpdSafeuser;
import com.elnenia.basic.CommFinal;
import com.elnenia.basic.SafeFinal;
import com.elnenia.basic.ServiceClient;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.action.safe.IEpdSafeuser;
import com.elnenia.traffic.model.EpdSafeuser;
import com.elnenia.util.MapUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

public class ImpEpdSafeuser implements IEpdSafeuser {

	/**
	 * In mode 2 the returned user is deserialized from the reply's "epdSafeuser" value, not the
	 * object that was passed in.
	 */
	@Override
	public EpdSafeuser insert(EpdSafeuser epdSafeuser, Map<String, Object> config) throws UserBusinessException {
		try{
			// Cases exist only for 1 (direct) and 2 (service). With any other value the switch
			// does nothing, and the method returns null.
			switch(CommFinal.CONNECT_MODE){
				//直连模式
				case 1:
					INetEpdSafeuser iNetEpdSafeuser = new ImpNetEpdSafeuser();
					return iNetEpdSafeuser.insert(epdSafeuser,config) ;
				//服务方式
				case 2:
					Map<String,Object> map = new HashMap<String,Object>();
					map.put("epdSafeuser", epdSafeuser) ;
					map.put("config",config);
					String strParameter = MapUtil.packageParameter(map) ;
					// The operation name picks the remote method. The namespace and address come
					// from SafeFinal and are shared by every call in this class.
					String strResult = ServiceClient.RequestService(strParameter, "EpdSafeuser_Insert", SafeFinal.ServerNamespace, SafeFinal.ServerAddres) ;
					
					@SuppressWarnings("rawtypes")
					Map mapResult = JSONObject.fromObject(strResult) ;
					// A ResultCode that is missing or not exactly the string "0" is treated as
					// failure.
					if("0".equals(mapResult.get("ResultCode")))
						return (EpdSafeuser)JsonUtil.convertObject(mapResult.get("epdSafeuser").toString(), EpdSafeuser.class);
					else
						throw new UserBusinessException(String.valueOf(mapResult.get("Message"))) ;
			}
		}catch(Exception ex){
			// Only ex.getMessage() is kept, so the server's Message from the branch above survives
			// while the original exception object is not passed on.
			throw new UserBusinessException(ex.getMessage()) ;
		}
		return null;
	}

	@Override
	public void update(EpdSafeuser epdSafeuser, Map<String, Object> config) throws UserBusinessException {
		try{
			switch(CommFinal.CONNECT_MODE){
				//直连模式
				case 1:
					INetEpdSafeuser iNetEpdSafeuser = new ImpNetEpdSafeuser();
					iNetEpdSafeuser.update(epdSafeuser,config);
					// This break stops the direct path from falling into case 2 and repeating the
					// update over the service.
					break;
				//服务方式
				case 2:
					Map<String,Object> map = new HashMap<String,Object>();
					map.put("epdSafeuser", epdSafeuser) ;
					map.put("config",config);
					String strParameter = MapUtil.packageParameter(map) ;
					String strResult = ServiceClient.RequestService(strParameter, "EpdSafeuser_Update", SafeFinal.ServerNamespace, SafeFinal.ServerAddres) ;
					
					@SuppressWarnings("rawtypes")
					Map mapResult = JSONObject.fromObject(strResult) ;
					// A success reply needs no payload here; only a failure code leads to a throw.
					if(!"0".equals(mapResult.get("ResultCode")))
						throw new UserBusinessException(String.valueOf(mapResult.get("Message"))) ;
			}
		}catch(Exception ex){
			throw new UserBusinessException(ex.getMessage()) ;
		}
	}

	@Override
	public void delete(List<EpdSafeuser> epdSafeusers, Map<String, Object> config) throws UserBusinessException {
		try{
			switch(CommFinal.CONNECT_MODE){
				//直连模式
				case 1:
					INetEpdSafeuser iNetEpdSafeuser = new ImpNetEpdSafeuser();
					iNetEpdSafeuser.delete(epdSafeusers,config);
					// Without this break, a direct delete would also be sent to the service.
					break;
				//服务方式
				case 2:
					Map<String,Object> map = new HashMap<String,Object>();
					// The list is stored under the plural key "epdSafeusers", unlike the singular
					// key used by insert and update.
					map.put("epdSafeusers", epdSafeusers) ;
					map.put("config",config);
					String strParameter = MapUtil.packageParameter(map) ;
					String strResult = ServiceClient.RequestService(strParameter, "EpdSafeuser_Delete", SafeFinal.ServerNamespace, SafeFinal.ServerAddres) ;
					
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
	 * Looks up by primary key but returns a list, as the interface declares.
	 */
	@Override
	public List<EpdSafeuser> queryByPK(String safeuserSeq) throws UserBusinessException {
		try{
			switch(CommFinal.CONNECT_MODE){
				//直连模式
				case 1:
					INetEpdSafeuser iNetEpdSafeuser = new ImpNetEpdSafeuser();
					return iNetEpdSafeuser.queryByPK(safeuserSeq);
				//服务方式
				case 2:
					Map<String,Object> map = new HashMap<String,Object>();
					map.put("safeuserSeq",safeuserSeq);
					String strParameter = MapUtil.packageParameter(map) ;
					String strResult = ServiceClient.RequestService(strParameter, "EpdSafeuser_QueryByPK", SafeFinal.ServerNamespace, SafeFinal.ServerAddres) ;
					
					@SuppressWarnings("rawtypes")
					Map mapResult = JSONObject.fromObject(strResult) ;
					if("0".equals(mapResult.get("ResultCode")))
						return (List<EpdSafeuser>)JsonUtil.convertArray(mapResult.get("epdSafeusers").toString(), new EpdSafeuser());
					else
						throw new UserBusinessException(String.valueOf(mapResult.get("Message"))) ;
			}
		}catch(Exception ex){
			throw new UserBusinessException(ex.getMessage()) ;
		}
		return null;
	}
	
	/**
	 * Returns one page of users matching the three filters. start and limit are passed through
	 * unchanged, and their meaning is decided by the delegate or the service.
	 */
	@Override
	public List<EpdSafeuser> queryPageByCustom(String organizeSeq, String userCode, String userName, int start, int limit) throws UserBusinessException {
		try{
			switch(CommFinal.CONNECT_MODE){
				//直连模式
				case 1:
					INetEpdSafeuser iNetEpdSafeuser = new ImpNetEpdSafeuser();
					return iNetEpdSafeuser.queryPageByCustom(organizeSeq,userCode,userName,start, limit);
				//服务方式
				case 2:
					Map<String,Object> map = new HashMap<String,Object>();
					map.put("organizeSeq",organizeSeq);
					map.put("userCode",userCode);
					map.put("userName",userName);
					map.put("start", start) ;
					map.put("limit", limit) ;
					String strParameter = MapUtil.packageParameter(map) ;
					String strResult = ServiceClient.RequestService(strParameter, "EpdSafeuser_QueryPageByCustom", SafeFinal.ServerNamespace, SafeFinal.ServerAddres) ;
					
					@SuppressWarnings("rawtypes")
					Map mapResult = JSONObject.fromObject(strResult) ;
					if("0".equals(mapResult.get("ResultCode")))
						return (List<EpdSafeuser>)JsonUtil.convertArray(mapResult.get("epdSafeusers").toString(), new EpdSafeuser());
					else
						throw new UserBusinessException(String.valueOf(mapResult.get("Message"))) ;
			}
		}catch(Exception ex){
			throw new UserBusinessException(ex.getMessage()) ;
		}
		return null;
	}
	
	/**
	 * Same filters as queryPageByCustom, without paging.
	 */
	@Override
	public List<EpdSafeuser> queryAllByCustom(String organizeSeq, String userCode, String userName) throws UserBusinessException {
		try{
			switch(CommFinal.CONNECT_MODE){
				//直连模式
				case 1:
					INetEpdSafeuser iNetEpdSafeuser = new ImpNetEpdSafeuser();
					return iNetEpdSafeuser.queryAllByCustom(organizeSeq,userCode, userName);
				//服务方式
				case 2:
					Map<String,Object> map = new HashMap<String,Object>();
					map.put("organizeSeq",organizeSeq);
					map.put("userCode", userCode);
					map.put("userName", userName);
					String strParameter = MapUtil.packageParameter(map) ;
					String strResult = ServiceClient.RequestService(strParameter, "EpdSafeuser_QueryAllByCustom", SafeFinal.ServerNamespace, SafeFinal.ServerAddres) ;
					
					@SuppressWarnings("rawtypes")
					Map mapResult = JSONObject.fromObject(strResult) ;
					if("0".equals(mapResult.get("ResultCode")))
						return (List<EpdSafeuser>)JsonUtil.convertArray(mapResult.get("epdSafeusers").toString(), new EpdSafeuser());
					else
						throw new UserBusinessException(String.valueOf(mapResult.get("Message"))) ;
			}
		}catch(Exception ex){
			throw new UserBusinessException(ex.getMessage()) ;
		}
		return null;
	}
	
	@Override
	public int queryCountByCustom(String organizeSeq, String userCode, String userName) throws UserBusinessException {
		try{
			switch(CommFinal.CONNECT_MODE){
				//直连模式
				case 1:
					INetEpdSafeuser iNetEpdSafeuser = new ImpNetEpdSafeuser();
					return iNetEpdSafeuser.queryCountByCustom(organizeSeq, userCode, userName);
				//服务方式
				case 2:
					Map<String,Object> map = new HashMap<String,Object>();
					map.put("organizeSeq", organizeSeq);
					map.put("userCode", userCode);
					map.put("userName", userName);
					String strParameter = MapUtil.packageParameter(map) ;
					String strResult = ServiceClient.RequestService(strParameter, "EpdSafeuser_QueryCountByCustom", SafeFinal.ServerNamespace, SafeFinal.ServerAddres) ;
					
					@SuppressWarnings("rawtypes")
					Map mapResult = JSONObject.fromObject(strResult) ;
					// Parsing through toString accepts both a numeric and a quoted count. For
					// example, "count":"7" returns 7, while a non-numeric value throws a
					// NumberFormatException that the catch rewraps.
					if("0".equals(mapResult.get("ResultCode")))
						return Integer.valueOf(mapResult.get("count").toString());
					else
						throw new UserBusinessException(String.valueOf(mapResult.get("Message"))) ;
			}
		}catch(Exception ex){
			throw new UserBusinessException(ex.getMessage()) ;
		}
		// This line is reached only when CONNECT_MODE is neither 1 nor 2.
		return 0;
	}

	@Override
	public List<EpdSafeuser> queryByOrganizeSeq(String organizeSeq)
			throws UserBusinessException {
		try{
			switch(CommFinal.CONNECT_MODE){
				//直连模式
				case 1:
					INetEpdSafeuser iNetEpdSafeuser = new ImpNetEpdSafeuser();
					return iNetEpdSafeuser.queryByOrganizeSeq(organizeSeq);
				//服务方式
				case 2:
				Map<String,Object> map = new HashMap<String,Object>();
				map.put("organizeSeq", organizeSeq);
				String strParameter = MapUtil.packageParameter(map) ;
				String strResult = ServiceClient.RequestService(strParameter, "EpdSafeuser_QueryByOrganizeSeq", SafeFinal.ServerNamespace, SafeFinal.ServerAddres) ;
				
				@SuppressWarnings("rawtypes")
				Map mapResult = JSONObject.fromObject(strResult) ;
				// The users are returned only on a "0" code; otherwise the reply's Message is
				// thrown.
				if("0".equals(mapResult.get("ResultCode")))
					return (List<EpdSafeuser>)JsonUtil.convertArray(mapResult.get("epdSafeusers").toString(), new EpdSafeuser());
				else
					throw new UserBusinessException(String.valueOf(mapResult.get("Message"))) ;
			}
		}catch(Exception ex){
			throw new UserBusinessException(ex.getMessage()) ;
		}
		// Returns null when neither connection mode matched.
		return null;
	}

}
