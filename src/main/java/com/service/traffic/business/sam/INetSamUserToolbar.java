/*
 * Contract for a user's toolbar entries. It covers insert and update of single entries, removal by
 * key or by user, and listing by user with an optional module filter.
 */
package com.service.traffic.business.sam;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamUserToolbar;

import java.util.List;
import java.util.Map;

public interface INetSamUserToolbar {

	/**
	 * In ImpNetSamUserToolbar the userSeq argument is written onto the entry before the uniqueness
	 * check and the insert, replacing any user the entry carried.
	 */
	public SamUserToolbar insert(String userSeq, SamUserToolbar samUserToolbar, Map<String, Object> context) throws UserBusinessException;

	public void update(SamUserToolbar samUserToolbar, Map<String, Object> context) throws UserBusinessException;

	public void deleteByPk(String toolbarSeq) throws UserBusinessException;

	/**
	 * An empty moduleSeq deletes every toolbar entry of the user.
	 */
	public void deleteByUserSeq(String userSeq, String moduleSeq) throws UserBusinessException;

	/**
	 * An empty moduleSeq returns every toolbar entry of the user.
	 */
	public List<SamUserToolbar> queryByUserSeq(String userSeq, String moduleSeq) throws UserBusinessException;
}
