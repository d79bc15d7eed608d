/*
 * Reads and replaces the ItsLinerservice rows that belong to an ItsLiner. The query returns the
 * list for a seq, and the update receives the ItsLiner together with its whole list and a context
 * map.
 */
package com.service.traffic.business.operate;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.ItsLiner;
import com.elnenia.traffic.model.ItsLinerservice;

import java.util.List;
import java.util.Map;

public interface INetItsLinerservice {

	// 根据订单Seq查询产品服务信息列表
	public List<ItsLinerservice> queryByLinerSeq(String orderSeq) throws UserBusinessException;

	// 更新产品服务
	public void updateAttribute(ItsLiner orderBase, List<ItsLinerservice> orderLinerservice, Map<String, Object> context)
			throws UserBusinessException;

}
