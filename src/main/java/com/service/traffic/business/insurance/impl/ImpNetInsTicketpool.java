/*
 * Implements the insurance ticket pool lookup by handing PoolHandler.execute a lambda that builds
 * an InsTicketpoolDao on the supplied conn. It returns the queryValidByCustom list unchanged, with
 * the three filters passed through in order.
 */
package com.service.traffic.business.insurance.impl;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.traffic.model.InsTicketpool;
import com.service.traffic.business.insurance.INetInsTicketpool;
import com.service.traffic.dao.InsTicketpoolDao;

import java.util.List;

/**
 * 保险工单业务
 */
public class ImpNetInsTicketpool implements INetInsTicketpool {

	@Override
	public List<InsTicketpool> queryValidByCustom(String organizeSeq, String userCode, String companySeq) throws UserBusinessException {
		return PoolHandler.execute(conn -> new InsTicketpoolDao(conn).queryValidByCustom(organizeSeq, userCode, companySeq));
	}
}
