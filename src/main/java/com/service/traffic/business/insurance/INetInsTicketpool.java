/*
 * Declares one read: valid insurance ticket pools filtered by organizeSeq, userCode and
 * companySeq, returned as a list.
 */
package com.service.traffic.business.insurance;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.InsTicketpool;

import java.util.List;

/**
 * 保险工单业务
 */
public interface INetInsTicketpool {

	public List<InsTicketpool> queryValidByCustom(String organizeSeq, String userCode, String companySeq) throws UserBusinessException;
}
