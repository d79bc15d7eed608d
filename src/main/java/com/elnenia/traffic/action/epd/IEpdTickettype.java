package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdTickettype;

import java.util.List;
import java.util.Map;

/**
 * Ticket types owned by an organization. queryByOrganizeSeq filters by organization only, while
 * the Custom queries add the variable filter. queryPageByCustom returns at most pageSize rows for
 * pageIndex; give queryCountByCustom the same organizeSeq and variable so the total matches the
 * pages.
 */
public interface IEpdTickettype {

	/**
	 * 插入票务类型信息
	 * @param epdTicketType
	 */
	public EpdTickettype insert(EpdTickettype epdTicketType,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 修改票务类型信息
	 * @param epdTicketType
	 */
	public void update(EpdTickettype epdTicketType,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 删除票务类型信息
	 * @param epdTicketTypes
	 */
	public void delete(List<EpdTickettype> epdTicketTypes,Map<String, Object> session) throws UserBusinessException;
	
	/**
	 * 根据主键查询票务类型信息
	 * @param seq
	 * @return
	 */
	public List<EpdTickettype> queryByPK(String seq) throws UserBusinessException;
	
	/**
	 * 根据机构编号查询票务类型信息
	 * @param organizeSeq
	 * @return
	 */
	public List<EpdTickettype> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;
	
	/**
	 * 查询指定机构的票务信息
	 * @param organizeSeq
	 * @return
	 */
	public List<EpdTickettype> queryPageByCustom(String organizeSeq,String variable,int pageIndex,int pageSize) throws UserBusinessException;
	
	/**
	 * 查询指定机构的票务信息
	 * @param organizeSeq
	 * @return
	 */
	public List<EpdTickettype> queryAllByCustom(String organizeSeq,String variable) throws UserBusinessException;
	
	/**
	 * 查询指定机构的票务信息
	 * @param organizeSeq
	 * @return
	 */
	public int queryCountByCustom(String organizeSeq,String variable) throws UserBusinessException;
	
}
