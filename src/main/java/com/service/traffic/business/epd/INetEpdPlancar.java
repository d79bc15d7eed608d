/*
 * Declares insert, update, delete and lookup operations for EpdPlancar rows, plus a batch
 * adjustment that takes a whole EpdPlan together with a list of EpdCar entries. Every write call
 * also takes a context map.
 */
package com.service.traffic.business.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdCar;
import com.elnenia.traffic.model.EpdPlan;
import com.elnenia.traffic.model.EpdPlancar;

import java.util.List;
import java.util.Map;

public interface INetEpdPlancar {

	public EpdPlancar insert(EpdPlancar pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void update(EpdPlancar pojo, Map<String, Object> context)
			throws UserBusinessException;

	public void delete(List<EpdPlancar> result, Map<String, Object> context)
			throws UserBusinessException;

	/**
	 * Returns a list even though it is keyed only by planSeq, so callers should expect zero or
	 * more rows rather than a single record.
	 */
	public List<EpdPlancar> queryByPK(String planSeq)
			throws UserBusinessException;

	public List<EpdPlancar> queryByPlanSeqAndPlanId(String planSeq, String planId)
			throws UserBusinessException;
	
	/**
	 * 调整 车(期)
	 * @param epdPlan 行车计划
	 * @param result 当天行车车次
	 */
	public void updateBatch(EpdPlan epdPlan,List<EpdCar> result,Map<String, Object> context)
			throws UserBusinessException;
}
