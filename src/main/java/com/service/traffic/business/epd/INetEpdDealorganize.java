/*
 * Declares the business operations for dealorganize records: insert, update and batch delete with
 * a context map, three filtered reads over organizeSeq, organizeName and dealStatus, and an
 * unfiltered queryByAll. There is no lookup by key or by organization alone.
 */
package com.service.traffic.business.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdDealorganize;

import java.util.List;
import java.util.Map;

public interface INetEpdDealorganize {

	public EpdDealorganize insert(EpdDealorganize pojo, Map<String, Object> context) throws UserBusinessException;

	public void update(EpdDealorganize pojo, Map<String, Object> context) throws UserBusinessException;

	public void delete(List<EpdDealorganize> result, Map<String, Object> context) throws UserBusinessException;

	/**
	 * start and limit bound the page; the full and count forms drop them and keep the same three
	 * filters.
	 */
	public List<EpdDealorganize> queryPageByCustom(String organizeSeq, String organizeName, String dealStatus, int start, int limit) throws UserBusinessException;

	public List<EpdDealorganize> queryAllByCustom(String organizeSeq, String organizeName, String dealStatus) throws UserBusinessException;

	public int queryCountByCustom(String organizeSeq, String organizeName, String dealStatus) throws UserBusinessException;

	public List<EpdDealorganize> queryByAll() throws UserBusinessException;
}
