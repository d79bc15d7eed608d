package com.elnenia.frame.action.sam;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamUser;

import java.util.List;
import java.util.Map;

/**
 * The write methods take a param map and the queries do not. deleteByPk takes one key string,
 * unlike ISamGroup, which deletes a list. queryByAll has no paging, so its result grows with the
 * table.
 */
public interface ISamUser
{	
	/**
	 * 添加指定的用户
	 * @param samUser
	 * @return
	 * @throws UserBusinessException
	 */
	public SamUser insert(SamUser samUser, Map<String,Object> param)throws UserBusinessException;
	
	/**
	 * 修改用户
	 * @param samUser
	 * @throws UserBusinessException
	 */
	public void update(SamUser samUser, Map<String,Object> param)throws UserBusinessException;
	
	/**
	 * 根据主键删除用户
	 * @param userSeq 用户id
	 * @throws UserBusinessException
	 */
	public void deleteByPk(String userSeq, Map<String,Object> param)throws UserBusinessException;
	
	/**
	 * 查询用户表所有信息
	 * @return samUser
	 * @throws UserBusinessException
	 */
	public List<SamUser> queryByAll()throws UserBusinessException;
	
	/**
	 * 根据组织查询其下用户
	 * @param samOrganizeSeq 组织主键
	 * @return samUser
	 * @throws UserBusinessException
	 */
	public List<SamUser> queryByOrganize(String samOrganizeSeq)throws UserBusinessException;
	
}
