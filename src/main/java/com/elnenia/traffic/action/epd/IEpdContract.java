/*
 * Declares the insert, update, delete and query operations for EpdContract rows, each reporting
 * failure as UserBusinessException. The write methods take a config map alongside the data.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdContract;

import java.util.List;
import java.util.Map;

public interface IEpdContract {

	public EpdContract insert(EpdContract epdContract, Map<String, Object> config) throws UserBusinessException;

	public void update(EpdContract epdContract, Map<String, Object> config) throws UserBusinessException;

	public void delete(List<EpdContract> epdContracts, Map<String, Object> config) throws UserBusinessException;

	/**
	 * Returns a List even though it looks up a single key.
	 */
	public List<EpdContract> queryByPK(String contractSeq) throws UserBusinessException;

	public List<EpdContract> queryByAll() throws UserBusinessException;

	public List<EpdContract> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;
}
