package com.elnenia.frame.action.sam;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamGroup;
import com.elnenia.frame.model.SamUserGroup;
import com.elnenia.frame.model.SamUserModule;

import java.util.List;
import java.util.Map;

/**
 * updateUserRight uses the same openGroup codes as ISamGroupModule.updateGroupRight. Keep the
 * meanings of the codes aligned in both. It takes groups and user-module grants together in one
 * call. queryByUserSeq takes the user key, not a user-group key.
 */
public interface ISamUserGroup
{	
	/**
	 * 添加指定用户组
	 * @param samUserGroup
	 * @return 
	 * @throws UserBusinessException
	 */
	public SamUserGroup insert(SamUserGroup samUserGroup, Map<String,Object> param)throws UserBusinessException;
	
	/**
	 * 修改用户组
	 * @param samUserGroup
	 * @throws UserBusinessException
	 */
	public void update(SamUserGroup samUserGroup, Map<String,Object> param)throws UserBusinessException;
	
	/**
	 * 根据主键删除用户组
	 * @param userGroupSeq 用户组主键
	 * @throws UserBusinessException
	 */
	public void deleteByPk(String userGroupSeq, Map<String,Object> param)throws UserBusinessException;
	
	/**
	 * 根据用户seq 用户组表所有信息
	 * @return
	 * @throws UserBusinessException
	 */
	public List<SamUserGroup> queryByUserSeq(String samUserSeq)throws UserBusinessException;
	
	/**
	 * 批量修改用户-组的授权信息，包括关系、组-模块对应关系
	 * @param openGroup 1整体修改，0部分新增，2部分修改，3部分删除
	 * @param samGroups
	 * @param samUserModules
	 * @param param
	 * @throws UserBusinessException
	 */
	public void updateUserRight(String openGroup,List<SamGroup> samGroups,List<SamUserModule> samUserModules,Map<String,Object> param)throws UserBusinessException;
}
