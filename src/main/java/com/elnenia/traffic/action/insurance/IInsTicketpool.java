package com.elnenia.traffic.action.insurance;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.InsTicketpool;

import java.util.List;

/**
 * 保险工单
 */
public interface IInsTicketpool {

	/**
	 * 售票员在本站的有效保险工单：机构、售票员编码、保险公司（空串为不限）。
	 */
	public List<InsTicketpool> queryValidByCustom(String organizeSeq, String userCode, String companySeq) throws UserBusinessException;
}
