package com.elnenia.frame.action.sam;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamOrganize;

import java.util.List;
import java.util.Map;

/**
 * 机构
 */
public interface ISamOrganize {

	/**
	 * 修改机构信息（注册机、注册码等）
	 */
	public void update(SamOrganize samOrganize, Map<String, Object> param) throws UserBusinessException;

	/**
	 * 某类型的机构（"1" 车站）
	 */
	public List<SamOrganize> queryByType(String organizeType) throws UserBusinessException;
}
