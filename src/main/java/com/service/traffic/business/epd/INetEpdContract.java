/*
 * Declares the contract business operations: insert returning the stored record, update, batch
 * delete, and three lookups that all return lists, by contractSeq, unfiltered, or by organizeSeq.
 * Writes take a context map, and every method may throw UserBusinessException.
 */
package com.service.traffic.business.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdContract;

import java.util.List;
import java.util.Map;

public interface INetEpdContract {

	public EpdContract insert(EpdContract pojo, Map<String, Object> context) throws UserBusinessException;

	public void update(EpdContract pojo, Map<String, Object> context) throws UserBusinessException;

	public void delete(List<EpdContract> result, Map<String, Object> context) throws UserBusinessException;

	public List<EpdContract> queryByPK(String contractSeq) throws UserBusinessException;

	public List<EpdContract> queryByAll() throws UserBusinessException;

	public List<EpdContract> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;
}
