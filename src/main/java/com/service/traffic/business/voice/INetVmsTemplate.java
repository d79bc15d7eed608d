package com.service.traffic.business.voice;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.VmsTemplate;

import java.util.List;
import java.util.Map;

/**
 * Insert handles one template and returns it, while update and delete take lists. Every write also
 * gets the config map. Reads filter on mall sequence and template type together.
 */
public interface INetVmsTemplate {
	/**
	 * 记录模板信息
	 * @param tpl 待录入的模板
	 * @param config 输出结果
	 * @return 模板信息
	 * @throws UserBusinessException 
	 */
	public VmsTemplate insert(VmsTemplate tpl, Map<String, Object> config) throws UserBusinessException;
	/**
	 * 更新模板信息
	 * @param tpls 待更新的模板数组
	 * @param config 输出结果
	 * @throws UserBusinessException 
	 */
	public void update(List<VmsTemplate> tpls, Map<String, Object> config) throws UserBusinessException;
	/**
	 * 删除模板信息
	 * @param tpls 待删除的模板数组
	 * @param config 输出结果
	 * @throws UserBusinessException 
	 */
	public void delete(List<VmsTemplate> tpls, Map<String, Object> config) throws UserBusinessException;
	
	/**
	 * 根据商场和类型查询
	 * @param organizeSeq 商场流水号
	 * @param templateType 模板类型
	 * @return 模板数组
	 * @throws UserBusinessException 
	 */
	public List<VmsTemplate> queryByOrganizeAndType(String organizeSeq, String templateType) throws UserBusinessException;

}
