package com.elnenia.frame.action.sam;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamUserToolbar;

import java.util.List;
import java.util.Map;

/**
 * insert and update take the user key separately from the SamUserToolbar object. Lookup and bulk
 * delete by user are both scoped by the user key and the system code, so use the same pair to
 * address the same rows. Neither delete method takes a param map.
 */
public interface ISamUserToolbar
{	
	
	/**
	 * 添加用户工具栏信息
	 * 
	 * @param samUserSeq 用户主键
	 * @param userToolbar
	 * @param param
	 * @throws UserBusinessException 
	 */
	public SamUserToolbar insert(String samUserSeq, SamUserToolbar userToolbar, Map<String,Object> param) throws UserBusinessException;

	/**
	 * 修改用户工具栏信息
	 * 
	 * @param samUserSeq 用户主键
	 * @param userToolbar
	 * @param param
	 * @throws UserBusinessException
	 */
	public void update(String samUserSeq, SamUserToolbar userToolbar, Map<String,Object> param)  throws UserBusinessException;

	/**
	 * 根据 pk 删除信息
	 * 
	 * @param toolbarSeq 工具栏主键
	 * @throws UserBusinessException
	 */
	 public void deleteByPk(String toolbarSeq)  throws UserBusinessException;

	/**
	 * 根据 samUserSeq 删除信息
	 * 
	 * @param userSeq 用户主键
	 * @param systemSeq 系统编码
	 * @throws UserBusinessException
	 */
	 public void deleteByUserSeq(String userSeq,String systemSeq)  throws UserBusinessException;

	/**
	 * 根据userSeq 查询信息
	 * 
	 * @param userSeq 用户主键
	 * @param systemSeq 系统编码
	 * @return
	 * @throws UserBusinessException
	 */
	 public List<SamUserToolbar> queryByUserSeq(String userSeq,String systemSeq)  throws UserBusinessException;
	
}
