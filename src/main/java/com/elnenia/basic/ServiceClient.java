/*
 * Sends one operation to an Axis2 RPC endpoint. The call carries a DES-encrypted token (user code,
 * time, ip, mac) and an encrypted parameter, and gets back a single string. requestEpd points it
 * at the Epd address and parses the reply as JSON. It turns a non-"0" ResultCode into a
 * UserBusinessException, so callers only handle successful maps.
 */
package com.elnenia.basic;

import java.util.Map;

import javax.xml.namespace.QName;

import net.sf.json.JSONObject;

import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.rpc.client.RPCServiceClient;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.util.DesUtils;
import com.elnenia.util.MapUtil;

/**
 * Calls an operation of the web service (CommFinal.CONNECT_MODE 2): sends the security token and
 * the parameter, both DES-encrypted, and returns the reply's JSON text.
 */
public class ServiceClient {

	/**
	 * Opens a new RPC client for every call and always cleans up its transport afterwards.
	 * Failures from the transport or the remote side come out as plain exceptions.
	 */
	public static String RequestService(String parameter, String operation, String namespace, String address)
			throws Exception {
		DesUtils desUtils = new DesUtils();
		// 安全令牌：code|时间戳|ip|mac
		String security = CommFinal.user.getUserCode() + "|" + System.currentTimeMillis() + "|" + CommFinal.CLIENT_ADDRESS + "|" + CommFinal.CLIENT_MAC;
		// The token embeds System.currentTimeMillis(), so two calls never send the same token text
		// even for the same user.
		RPCServiceClient client = new RPCServiceClient();
		try {
			client.getOptions().setTo(new EndpointReference(address));
			// The return type list has a single String entry, so only the first reply element is
			// typed and read.
			Object[] reply = client.invokeBlocking(new QName(namespace, operation),
					new Object[] { desUtils.getEncString(security), desUtils.getEncString(parameter) },
					new Class[] { String.class });
			// The reply's first element is the JSON text that requestEpd parses.
			return (String) reply[0];
		} finally {
			// Runs on both success and failure, so a thrown call does not leave its transport
			// open.
			client.cleanupTransport();
		}
	}

	/**
	 * Calls an operation of the Epd endpoint with the map as its parameter (null: none) and returns
	 * the reply; a ResultCode other than "0" is thrown with its Message.
	 */
	public static Map requestEpd(Map<String, Object> map, String operation) throws Exception {
		// With a null map, RequestService receives null as its parameter instead of packaged text.
		String strResult = RequestService(map == null ? null : MapUtil.packageParameter(map), operation,
				EpdFinal.ServerNamespace, EpdFinal.ServerAddres);
		Map mapResult = JSONObject.fromObject(strResult);
		// The code must equal the string "0". Any other value, or a missing ResultCode, throws. A
		// missing Message becomes the text "null".
		if (!"0".equals(mapResult.get("ResultCode"))) {
			throw new UserBusinessException(mapResult.get("Message") + "");
		}
		return mapResult;
	}
}
