/*
 * Contract for organization services: updating one organization with a parameter map, and listing
 * organizations by type.
 */
package com.service.traffic.business.sam;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamOrganize;

import java.util.List;
import java.util.Map;

/**
 * 机构业务
 */
public interface INetSamOrganize {

	public void update(SamOrganize samOrganize, Map<String, Object> param) throws UserBusinessException;

	public List<SamOrganize> queryByType(String organizeType) throws UserBusinessException;
}
