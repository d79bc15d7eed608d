/*
 * Each create, update, delete and query operation on EpdContract records is routed by the static
 * CommFinal.CONNECT_MODE, which is read again on every call. In mode 1 the call goes straight to a
 * new in-process ImpNetEpdContract. In mode 2 the arguments are packed into a map, turned into a
 * parameter string and sent to a named service operation through ServiceClient, and the JSON reply
 * is parsed. A reply counts as success only when its ResultCode equals the string "0"; otherwise
 * its Message is thrown as a UserBusinessException. Any other mode leaves the switch untouched, so
 * the insert and query methods return null and the update and delete methods do nothing.
 */
package com.elnenia.traffic.action.epd.impl;

import com.service.comm.JsonUtil;
import com.service.traffic.business.epd.INetEpdContract;
import com.service.traffic.business.epd.impl.ImpNetEpdContract;
import com.elnenia.basic.CommFinal;
import com.elnenia.basic.EpdFinal;
import com.elnenia.basic.ServiceClient;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.action.epd.IEpdContract;
import com.elnenia.traffic.model.EpdContract;
import com.elnenia.util.MapUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

/**
 * Holds no fields; each method builds its own ImpNetEpdContract, so nothing is shared between
 * calls.
 */
public class ImpEpdContract  implements IEpdContract{

	@Override
	public EpdContract insert(EpdContract epdContract,
			Map<String, Object> config) throws UserBusinessException {
		try {
			// Mode 1 runs the operation locally in this application server; mode 2 goes through
			// the service call.
			switch (CommFinal.CONNECT_MODE) {
				case 1 : {//在同一个应用服务器中的访问方式
					//call方式
					INetEpdContract iNetEpdContract = new ImpNetEpdContract();
					return iNetEpdContract.insert(epdContract, config);
				}
				case 2 : {//通过服务访问方式
					Map<String, Object> map = new HashMap<>();
					// The reply is later read back under the same key, epdContract, when it is
					// converted to the returned object.
					map.put("epdContract",epdContract);
					map.put("config",config);
					//转换json串参数
					String strParameter = MapUtil.packageParameter(map);
					//业务逻辑调用
					String strResult = ServiceClient.RequestService(strParameter, "EpdContract_Insert", EpdFinal.ServerNamespace, EpdFinal.ServerAddres);
					// ResultCode is compared with the string "0", so a reply whose ResultCode
					// parses as the number 0 takes the error branch.
					Map mapResult = JSONObject.fromObject(strResult);
					//返回值
					if ("0".equals(mapResult.get("ResultCode"))) {
						// If the reply has no epdContract entry, toString throws a
						// NullPointerException, which the catch below turns into a
						// UserBusinessException.
						return (EpdContract)JsonUtil.convertObject(mapResult.get("epdContract").toString(),EpdContract.class);
					} else {
						// Appending "" turns a missing Message into the text "null" rather than
						// failing.
						throw new UserBusinessException(mapResult.get("Message") + "");
					}
				}
			}
		} catch (Exception e ) {
			// Exceptions raised inside the try, including the one thrown just above, are rethrown
			// as a new UserBusinessException carrying only the message text, so the original type
			// and stack trace are dropped.
			throw new UserBusinessException(e.getMessage());
		}
		// This line is reached only when CONNECT_MODE is neither 1 nor 2.
		return null;
	}

	@Override
	public void update(EpdContract epdContract, Map<String, Object> config)
			throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
				case 1 : {//在同一个应用服务器中的访问方式
					//call方式
					INetEpdContract iNetEpdContract = new ImpNetEpdContract();
					iNetEpdContract.update(epdContract, config);
					// Without this break, control would fall into case 2 and send the same update
					// to the remote service as well.
					break;
				}
				case 2 : {//通过服务访问方式
					Map<String, Object> map = new HashMap<>();
					map.put("epdContract",epdContract);
					map.put("config",config);
					//转换json串参数
					String strParameter = MapUtil.packageParameter(map);
					//业务逻辑调用
					String strResult = ServiceClient.RequestService(strParameter, "EpdContract_Update", EpdFinal.ServerNamespace, EpdFinal.ServerAddres);
					Map mapResult = JSONObject.fromObject(strResult);
					//返回值
					if (!"0".equals(mapResult.get("ResultCode"))) {
						throw new UserBusinessException(mapResult.get("Message") + "");
					}  
				}
			}
		} catch (Exception e ) {
			throw new UserBusinessException(e.getMessage());
		}
	}

	@Override
	public void delete(List<EpdContract> epdContracts,
			Map<String, Object> config) throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
				case 1 : {//在同一个应用服务器中的访问方式
					//call方式
					INetEpdContract iNetEpdContract = new ImpNetEpdContract();
					iNetEpdContract.delete(epdContracts, config);
					break;
				}
				case 2 : {//通过服务访问方式
					Map<String, Object> map = new HashMap<>();
					// The key is plural here because the whole list is sent in a single request.
					map.put("epdContracts",epdContracts);
					map.put("config",config);
					//转换json串参数
					String strParameter = MapUtil.packageParameter(map);
					//业务逻辑调用
					String strResult = ServiceClient.RequestService(strParameter, "EpdContract_Delete", EpdFinal.ServerNamespace, EpdFinal.ServerAddres);
					Map mapResult = JSONObject.fromObject(strResult);
					//返回值
					if (!"0".equals(mapResult.get("ResultCode"))) {
						throw new UserBusinessException(mapResult.get("Message") + "");
					}  
				}
			}
		} catch (Exception e ) {
			throw new UserBusinessException(e.getMessage());
		}
	}

	@Override
	public List<EpdContract> queryByPK(String contractSeq)
			throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
				case 1 : {//在同一个应用服务器中的访问方式
					//call方式
					INetEpdContract iNetEpdContract = new ImpNetEpdContract();
					return iNetEpdContract.queryByPK(contractSeq);
				}
				case 2 : {//通过服务访问方式
					Map<String, Object> map = new HashMap<>();
					map.put("contractSeq",contractSeq);
					//转换json串参数
					String strParameter = MapUtil.packageParameter(map);
					//业务逻辑调用
					String strResult = ServiceClient.RequestService(strParameter, "EpdContract_QueryByPK", EpdFinal.ServerNamespace, EpdFinal.ServerAddres);
					Map mapResult = JSONObject.fromObject(strResult);
					//返回值
					if ("0".equals(mapResult.get("ResultCode"))) {
						// convertArray takes an empty EpdContract instance to know what type each
						// array element should become.
						return (List<EpdContract>)JsonUtil.convertArray(mapResult.get("epdContracts").toString(),new EpdContract());
					} else {
						throw new UserBusinessException(mapResult.get("Message") + "");
					}
				}
			}
		} catch (Exception e ) {
			throw new UserBusinessException(e.getMessage());
		}
		return null;
	}

	@Override
	public List<EpdContract> queryByAll() throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
				case 1 : {//在同一个应用服务器中的访问方式
					//call方式
					INetEpdContract iNetEpdContract = new ImpNetEpdContract();
					return iNetEpdContract.queryByAll();
				}
				case 2 : {//通过服务访问方式
					//业务逻辑调用
					String strResult = ServiceClient.RequestService(null, "EpdContract_QueryByAll", EpdFinal.ServerNamespace, EpdFinal.ServerAddres);
					Map mapResult = JSONObject.fromObject(strResult);
					//返回值
					if ("0".equals(mapResult.get("ResultCode"))) {
						return (List<EpdContract>)JsonUtil.convertArray(mapResult.get("epdContracts").toString(),new EpdContract());
					} else {
						throw new UserBusinessException(mapResult.get("Message") + "");
					}
				}
			}
		} catch (Exception e ) {
			throw new UserBusinessException(e.getMessage());
		}
		return null;

	}

	@Override
	public List<EpdContract> queryByOrganizeSeq(String organizeSeq)
			throws UserBusinessException {
		try {
			switch (CommFinal.CONNECT_MODE) {
				case 1 : {//在同一个应用服务器中的访问方式
					//call方式
					INetEpdContract iNetEpdContract = new ImpNetEpdContract();
					// The same local-or-remote pattern as the other queries, filtered by
					// organizeSeq.
					return iNetEpdContract.queryByOrganizeSeq(organizeSeq);
				}
				case 2 : {//通过服务访问方式
					Map<String, Object> map = new HashMap<>();
					map.put("organizeSeq",organizeSeq);
					//转换json串参数
					String strParameter = MapUtil.packageParameter(map);
					//业务逻辑调用
					String strResult = ServiceClient.RequestService(strParameter, "EpdContract_QueryByOrganizeSeq", EpdFinal.ServerNamespace, EpdFinal.ServerAddres);
					Map mapResult = JSONObject.fromObject(strResult);
					//返回值
					if ("0".equals(mapResult.get("ResultCode"))) {
						return (List<EpdContract>)JsonUtil.convertArray(mapResult.get("epdContracts").toString(),new EpdContract());
					} else {
						throw new UserBusinessException(mapResult.get("Message") + "");
					}
				}
			}
		} catch (Exception e ) {
			throw new UserBusinessException(e.getMessage());
		}
		// Like the other queries, null here means the mode was not recognised, not that no
		// contracts matched.
		return null;
	}

}
