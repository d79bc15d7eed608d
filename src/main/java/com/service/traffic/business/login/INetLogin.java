/*
 * Declares session calls. login takes the credentials, session id, ip and mac and returns a
 * SamUser, close takes the same values without the password, and getServerTime returns a String.
 */
package com.service.traffic.business.login;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamUser;

import java.util.Map;

public interface INetLogin {

	public SamUser login(String username, String password, String sessionId, String ip, String mac,
			Map<String, Object> context) throws UserBusinessException;
	
	public void close(String username, String sessionId, String ip, String mac, Map<String, Object> context) throws UserBusinessException;
	
	public void update(String sessionId) throws UserBusinessException;

	public String getServerTime() throws UserBusinessException;

}
