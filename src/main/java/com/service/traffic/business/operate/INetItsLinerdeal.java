/*
 * Reads and replaces the ItsLinerdeal rows that belong to an ItsLiner. The query returns the list
 * for a seq, and the update receives the ItsLiner together with its list and a context map.
 */
package com.service.traffic.business.operate;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.ItsLiner;
import com.elnenia.traffic.model.ItsLinerdeal;

import java.util.List;
import java.util.Map;

public interface INetItsLinerdeal {

	// 根据订单Seq查询产品处理信息列表
	public List<ItsLinerdeal> queryByLinerSeq(String orderSeq) throws UserBusinessException;

	// 更新产品处理
	public void updateAttribute(ItsLiner orderBase, List<ItsLinerdeal> orderLinerdeal, Map<String, Object> context)
			throws UserBusinessException;

}
