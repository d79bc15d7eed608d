package com.elnenia.frame.action.sam;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamGroup;

import java.util.List;
import java.util.Map;

/**
 * insert returns a SamGroup, while update returns nothing. deleteByPk takes a list, so one call
 * covers many groups. queryByOrganizeSeq is the only method that takes no param map.
 */
public interface ISamGroup
{	
	/**
	 * 添加组信息
	 * @param samGroup
	 * @throws UserBusinessException
	 */
	public SamGroup insert(SamGroup samGroup, Map<String,Object> param)throws UserBusinessException;
	
	/**
	 * 物理修改组信息
	 * @param samGroup
	 * @throws UserBusinessException
	 */
	public void update(SamGroup samGroup, Map<String,Object> param)throws UserBusinessException;
	
	/**
	 * 根据主键值批量删除（自动物理删除、逻辑删除）
	 * @param samGroups
	 * @throws UserBusinessException
	 */
	public void deleteByPk(List<SamGroup> samGroups,Map<String,Object> param)throws UserBusinessException;
	
	/**
	 * 根据组织机构主键，查询此机构下所有的组
	 * @param samOrganizeSeq
	 * @return
	 * @throws UserBusinessException
	 */
	public List<SamGroup> queryByOrganizeSeq(String samOrganizeSeq)throws UserBusinessException;
}
