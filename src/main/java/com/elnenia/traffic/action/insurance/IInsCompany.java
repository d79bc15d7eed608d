/*
 * Declares operations on insurance company records: insert, update, batch delete, and lookups by
 * organization sequence or by five filters (id, code, organization sequence, status, memo), either
 * paged, unpaged or counted.
 */
package com.elnenia.traffic.action.insurance;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.InsCompany;

import java.util.List;
import java.util.Map;

public interface IInsCompany {

	/**
	 * Only insert returns an InsCompany; every write also takes a map of extra parameters whose
	 * keys this interface leaves open.
	 */
	InsCompany insert(InsCompany company, Map<String, Object> params) throws UserBusinessException;

	void update(InsCompany company, Map<String, Object> params) throws UserBusinessException;

	void delete(List<InsCompany> companys, Map<String, Object> params) throws UserBusinessException;

	/**
	 * Takes the same five filters as the two queries below, plus a page number and size.
	 */
	List<InsCompany> queryPageByCustom(String id, String insCode, String organizeSeq, String status, String memo, int currentPage, int pageSize)
			throws UserBusinessException;

	List<InsCompany> queryAllByCustom(String id, String insCode, String organizeSeq, String status, String memo) throws UserBusinessException;

	int queryCountByCustom(String id, String insCode, String organizeSeq, String status, String memo) throws UserBusinessException;

	/**
	 * 按机构序号查询保险公司
	 */
	List<InsCompany> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;
}
