/*
 * Reads the ItsLinerstation rows for a seq and updates a list of them. Unlike the sibling check,
 * deal and service contracts, the update takes no ItsLiner, only the rows and a context map.
 */
package com.service.traffic.business.operate;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.ItsLinerstation;

import java.util.List;
import java.util.Map;

public interface INetItsLinerstation {

	// 根据订单Seq查询大客户站点列表
	public List<ItsLinerstation> queryByLinerSeq(String orderSeq) throws UserBusinessException;

	// 更新大客户站点
	public void updateAttribute(List<ItsLinerstation> orderLinerstation, Map<String, Object> context)
			throws UserBusinessException;

}
