package com.elnenia.frame.action.sam;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamVariables;

import java.util.List;
import java.util.Map;

/**
 * queryPageByCustom, queryAllByCustom and queryCountByCustom all filter on the same four fields:
 * name, code, value and remark. Pass identical filters to the page and count calls so the total
 * agrees with the pages. For example, with 45 matches and a pageSize of 20, the pages hold 20, 20
 * and 5 rows. delete takes a list, so one call removes many definitions.
 */
public interface ISamVariables
{	
	/**
	 * 增加变量定义信息
	 * 
	 * @param samVariables
	 * @throws UserBusinessException
	 */
	public SamVariables insert(SamVariables samVariables, Map<String,Object> param)throws UserBusinessException;
	
	/**
	 * 修改变量定义信息
	 * 
	 * @param samVariables
	 */
	public void update(SamVariables samVariables, Map<String,Object> param)throws UserBusinessException;
	
	/**
	 * 删除变量定义信息
	 * 
	 * @param samVariabless
	 * @throws UserBusinessException
	 */
	public void delete(List<SamVariables> samVariabless, Map<String,Object> param) throws UserBusinessException;
	
	/**
	 * 查询所有变量定义信息(根据指定的条件)
	 * 
	 * @param name name 名称
	 * @param code code 编码
	 * @param value value 值
	 * @param remark remark 备注
	 * @param currentPage
	 * @param pageSize
	 * @return
	 * @throws UserBusinessException
	 */
	public List<SamVariables> queryPageByCustom(String name, String code,String value,String remark,int currentPage,int pageSize)throws UserBusinessException;
	
	/**
	 * 查询所有的变量定义信息(根据指定的条件)
	 * 
	 * @param name
	 * @param code
	 * @param value
	 * @param remark
	 * @return
	 * @throws UserBusinessException
	 */
	public List<SamVariables> queryAllByCustom(String name, String code,String value,String remark)throws UserBusinessException;
	
	/**
	 * 查询所有的变量定义信息总记录数(根据指定的条件) 
	 * @param name
	 * @param code
	 * @param value
	 * @param remark
	 * @return
	 * @throws UserBusinessException
	 */
	public int queryCountByCustom(String name, String code,String value,String remark)throws UserBusinessException;
	
	/**
	 * 查询所有的变量定义信息
	 * 
	 * @return
	 * @throws UserBusinessException
	 */
	public List<SamVariables> queryByAll()throws UserBusinessException;
	
	 /**
	  * 根据 变量类型类型 查询变量定义信息
	  * 
	  * @param variableType 1字典，2地图，3短信
	  * @return
	  * @throws UserBusinessException
	  */
	public List<SamVariables> queryByVariableType(String variableType)throws UserBusinessException;
}
