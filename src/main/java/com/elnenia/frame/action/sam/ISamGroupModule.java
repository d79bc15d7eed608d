/*
 * Declares one batch call that changes group-to-module authorization records; a mode string picks
 * how the list applies, and a map carries extra options.
 */
package com.elnenia.frame.action.sam;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamGroupModule;

import java.util.List;
import java.util.Map;

public interface ISamGroupModule
{	
	/**
	 * 根据openGroup批量修改组-模块的授权信息
	 * @param openGroup 1整体修改，0部分新增，2部分修改，3部分删除
	 * @param groupModules
	 * @throws UserBusinessException
	 */
	public void updateGroupRight(String openGroup,List<SamGroupModule> groupModules,Map<String,Object> param)throws UserBusinessException;
}
