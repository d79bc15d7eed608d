package com.elnenia.frame.action.sam;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamUserOnline;

import java.util.List;

/**
 * Pass queryCountByAll the same condition string as queryPageByAll, so the total matches the
 * pages. clearUser takes its type as an int, unlike the String codes used elsewhere.
 */
public interface ISamUserOnline 
{
	/**
	 * 根据指定条件查询列表信息(并分页处理)
	 * 
	 * @param condition
	 * @param currentPage
	 * @param pageSize
	 * @return
	 * @throws UserBusinessException
	 */
	public List<SamUserOnline> queryPageByAll(String condition,int currentPage, int pageSize)throws UserBusinessException;

	/**
	 * 根据指定条件查询所有数据总量
	 * 
	 * @param condition
	 * @return
	 * @throws UserBusinessException
	 */
	public int queryCountByAll(String condition)throws UserBusinessException;
	
	/**
	 * 清除指定在线用户（与绿盟联系）
	 * 
	 * @param userCode 账号code
	 * @param type 1下线，2移除
	 * @throws UserBusinessException
	 */
	public void clearUser(String userCode,int type) throws UserBusinessException;
}
