/*
 * Declares the contract for reading every EpdPlan and for turning one plan, a condition string and
 * a context map into a list of ItsLiner records.
 */
package com.service.traffic.business.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdPlan;
import com.elnenia.traffic.model.ItsLiner;

import java.util.List;
import java.util.Map;

public interface INetEpdPlanBuild {

	public List<EpdPlan> queryByAll() throws UserBusinessException;
	
	public List<ItsLiner>planBuild(EpdPlan epdPlan,String condition,Map<String, Object> map)throws UserBusinessException;
}
