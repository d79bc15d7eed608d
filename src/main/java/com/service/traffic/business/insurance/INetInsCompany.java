/*
 * Declares the InsCompany service contract for inserting, updating, deleting and filtering
 * records. Each write takes a context map alongside the record, and every method can fail with
 * UserBusinessException.
 */
package com.service.traffic.business.insurance;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.InsCompany;

import java.util.List;
import java.util.Map;

public interface INetInsCompany {

	public InsCompany insert(InsCompany model, Map<String, Object> context) throws UserBusinessException;

	public void update(InsCompany model, Map<String, Object> context) throws UserBusinessException;

	/**
	 * Removal takes a list, so several companies can go in one call that shares one context.
	 */
	public void delete(List<InsCompany> list, Map<String, Object> context) throws UserBusinessException;

	/**
	 * Takes the same five filters as queryAllByCustom and queryCountByCustom, plus pageNo and
	 * pageSize to select a single page.
	 */
	public List<InsCompany> queryPageByCustom(String seq, String groupSeq, String organizeSeq, String placeSeq,
			String name, int pageNo, int pageSize) throws UserBusinessException;

	public List<InsCompany> queryAllByCustom(String seq, String groupSeq, String organizeSeq, String placeSeq,
			String name) throws UserBusinessException;

	public int queryCountByCustom(String seq, String groupSeq, String organizeSeq, String placeSeq, String name)
			throws UserBusinessException;

	public List<InsCompany> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;

}
