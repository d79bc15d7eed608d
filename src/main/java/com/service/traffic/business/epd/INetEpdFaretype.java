/*
 * Declares the fare type business operations: single-record insert and update with a context map,
 * batch delete, lookups by faretypeSeq, by organization and for all rows, and paged, full and
 * counted filtered reads.
 */
package com.service.traffic.business.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdFaretype;

import java.util.List;
import java.util.Map;

/**
 * 票型业务；自定义查询的条件依次为机构、票型编码、票型名称的一部分、状态，空串为不限。
 */
public interface INetEpdFaretype {

	public EpdFaretype insert(EpdFaretype pojo, Map<String, Object> context) throws UserBusinessException;

	public void update(EpdFaretype pojo, Map<String, Object> context) throws UserBusinessException;

	public void delete(List<EpdFaretype> result, Map<String, Object> context) throws UserBusinessException;

	public List<EpdFaretype> queryByPK(String faretypeSeq) throws UserBusinessException;

	public List<EpdFaretype> queryByAll() throws UserBusinessException;

	/**
	 * start and limit are the only extra arguments of the paged form; queryAllByCustom and
	 * queryCountByCustom take the same four filters without them.
	 */
	public List<EpdFaretype> queryPageByCustom(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus, int start, int limit) throws UserBusinessException;

	public List<EpdFaretype> queryAllByCustom(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus) throws UserBusinessException;

	public int queryCountByCustom(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus) throws UserBusinessException;

	public List<EpdFaretype> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;
}
