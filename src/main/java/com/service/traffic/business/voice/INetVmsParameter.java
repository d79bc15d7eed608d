package com.service.traffic.business.voice;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.VmsParameter;

import java.util.List;
import java.util.Map;

/**
 * Parameter settings are scoped to a mall by organizeSeq. Even the lookup by parameter code
 * returns a list, so callers must handle an empty result.
 */
public interface INetVmsParameter {
	/**
	 * 更新参数设置
	 * @param result 参数设置数组列表
	 * @param config
	 * @throws UserBusinessException 
	 */
	public void update(List<VmsParameter> result, Map<String, Object> config) throws UserBusinessException;
	/**
	 * 根据商场编号查询参数设置
	 * @param organizeSeq 商场编号
	 * @return 参数设置对象数组列表
	 * @throws UserBusinessException 
	 */
	public List<VmsParameter> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;
	/**
	 * 根据内码，读取参数对象
	 * @param organizeSeq 商场编号
	 * @param parameterCode 参数内码
	 * @return 参数设置对象数组列表
	 * @throws UserBusinessException 
	 */
	public List<VmsParameter> queryByParameterCode(String organizeSeq, String parameterCode) throws UserBusinessException;

}
