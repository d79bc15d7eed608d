package com.elnenia.frame.action.login;

import com.elnenia.basic.exception.UserBusinessException;

import java.util.Map;

/**
 * Every method declares UserBusinessException, getServerTime included. It returns the time as a
 * formatted string, so callers must parse it themselves. close takes the same identity fields as
 * login except the password.
 */
public interface ILogin
{
	/**
	 * 登陆  增加缓存  绿盟账户填写在登录userType=NAEC_USER后调用不包含绿盟的login方法 通过登录查询用户再调用本方法增加绿盟账户
	 * @param userCode
	 * @param password
	 * @param ip
	 * @param mac
	 * @param loginType
	 * @param params (value 增加绿盟账户必填 userType=NAEC_USER , userAccount=绿盟账户 , userPass=绿盟密码)
	 * @throws UserBusinessException
	 */
	public void login(String userCode, String password, String ip, String mac, String loginType, Map<String,Object> params)throws UserBusinessException;
	
	/**
	 * 强制下线
	 * @param userCode
	 * @param ip
	 * @param mac
	 * @param loginType
	 * @param params
	 * @throws UserBusinessException
	 */
	public void close(String userCode, String ip, String mac, String loginType, Map<String,Object> params)throws UserBusinessException;
	
	/**
	 * 6位数字，然后加 | 分隔。 code + “|” + 时间戳 + “|” + ip + “|” + mac + ”|”+ type
	 * @param userCode
	 */
	public void update(String userCode)throws UserBusinessException;
	
	/**
	 * 格式：yyyy-MM-dd HH:mm:ss
	 * @return
	 * @throws UserBusinessException 
	 */
	public String getServerTime()throws UserBusinessException;
}
