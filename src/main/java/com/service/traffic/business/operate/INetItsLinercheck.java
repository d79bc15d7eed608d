/*
 * Reads and replaces the ItsLinercheck rows that belong to an ItsLiner. The query returns the list
 * for a seq, and the update receives the ItsLiner together with its list and a context map.
 */
package com.service.traffic.business.operate;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.ItsLiner;
import com.elnenia.traffic.model.ItsLinercheck;

import java.util.List;
import java.util.Map;

public interface INetItsLinercheck {

	// 根据订单Seq查询产品稽查信息列表
	public List<ItsLinercheck> queryByLinerSeq(String orderSeq) throws UserBusinessException;

	// 更新产品稽查
	public void updateAttribute(ItsLiner orderBase, List<ItsLinercheck> orderLinercheck, Map<String, Object> context)
			throws UserBusinessException;

}
