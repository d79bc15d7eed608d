package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdRoutetype;

import java.util.List;
import java.util.Map;

/**
 * Route types scoped by organizeSeq. The paged, full and count queries share the organizeSeq and
 * variable filters. Pass the same values to queryCountByCustom as to queryPageByCustom so the page
 * count stays consistent. queryByAll takes no organization filter, and the key is a String.
 */
public interface IEpdRouteType {

	/**
	 * 插入线路类型信息
	 * @param epdRouteType
	 */
	public EpdRoutetype insert(EpdRoutetype epdRouteType,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 修改线路类型信息
	 * @param epdRouteType
	 */
	public void update(EpdRoutetype epdRouteType,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 删除线路类型信息
	 * @param epdRouteTypes
	 */
	public void delete(List<EpdRoutetype> epdRouteTypes,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 根据主键查询路线类型信息
	 * @param id
	 * @return
	 */
	public List<EpdRoutetype> queryByPK(String id) throws UserBusinessException;
	
	/**
	 * 根据自定义条件查询线路类型信息
	 * @param organizeSeq				机构编号
	 * @param variable					检索字段
	 * @param pageIndex					当前页编号
	 * @param pageSize					每页记录数
	 * @return
	 */
	public List<EpdRoutetype> queryPageByCustom(String organizeSeq,String variable,int pageIndex,int pageSize) throws UserBusinessException;
	
	/**
	 * 根据自定义条件查询线路类型信息
	 * @param organizeSeq
	 * @param variable
	 * @return
	 */
	public List<EpdRoutetype> queryAllByCustom(String organizeSeq,String variable) throws UserBusinessException;
	
	/**
	 * 根据自定义条件查询线路类型记录总数
	 * @param organizeSeq
	 * @param variable
	 * @return
	 */
	public int queryCountByCustom(String organizeSeq,String variable) throws UserBusinessException;
	
	/**
	 * 查询所有路线类型信息
	 * @return
	 */
	public List<EpdRoutetype> queryByAll() throws UserBusinessException;
}
