/*
 * Implements the ticket pool contract by wrapping each call in PoolHandler.execute, whose lambda
 * receives a connection conn, builds an ItsTicketpoolDao on it and returns the DAO result. No
 * state is kept between calls, and every method makes a fresh DAO. Methods that make several DAO
 * calls, delete and send, run them all on the one conn handed to that lambda.
 */
package com.service.traffic.business.account.impl;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.traffic.model.ItsTicketpool;
import com.service.traffic.business.account.INetItsTicketpool;
import com.service.traffic.dao.ItsTicketpoolDao;

import java.util.List;
import java.util.Map;

/**
 * 车票工单业务：每个操作在一个事务中
 */
public class ImpNetItsTicketpool implements INetItsTicketpool {

	@Override
	public ItsTicketpool insert(ItsTicketpool pojo, Map<String, Object> context) throws UserBusinessException {
		return PoolHandler.execute(conn -> new ItsTicketpoolDao(conn).insert(pojo, context));
	}

	@Override
	public void update(ItsTicketpool pojo, Map<String, Object> context) throws UserBusinessException {
		// The block ends with return null because the lambda given to PoolHandler.execute must
		// yield a value; update discards it.
		PoolHandler.execute(conn -> {
			new ItsTicketpoolDao(conn).update(pojo, context);
			return null;
		});
	}

	@Override
	public void delete(List<ItsTicketpool> result, Map<String, Object> context) throws UserBusinessException {
		PoolHandler.execute(conn -> {
			ItsTicketpoolDao dao = new ItsTicketpoolDao(conn);
			// Each entry is deleted by its ticketpoolSeq alone, and its other fields are ignored.
			// An empty list deletes nothing, and a null list throws NullPointerException at this
			// loop inside the lambda.
			for (ItsTicketpool itsTicketpool : result)
				dao.deleteByPK(itsTicketpool.getTicketpoolSeq());
			return null;
		});
	}

	@Override
	public List<ItsTicketpool> queryByPK(String ticketpoolSeq) throws UserBusinessException {
		return PoolHandler.execute(conn -> new ItsTicketpoolDao(conn).queryByPK(ticketpoolSeq));
	}

	@Override
	public List<ItsTicketpool> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException {
		return PoolHandler.execute(conn -> new ItsTicketpoolDao(conn).queryByOrganizeSeq(organizeSeq));
	}

	@Override
	public List<ItsTicketpool> queryPageByCustom(String userName, String userCode, String organizeSeq, String poolState, String validAll, int pageNo, int pageSize) throws UserBusinessException {
		return PoolHandler.execute(conn -> new ItsTicketpoolDao(conn).queryPageByCustom(userName, userCode, organizeSeq, poolState, validAll, pageNo, pageSize));
	}

	@Override
	public List<ItsTicketpool> queryAllByCustom(String userName, String userCode, String organizeSeq, String poolState, String validAll) throws UserBusinessException {
		return PoolHandler.execute(conn -> new ItsTicketpoolDao(conn).queryAllByCustom(userName, userCode, organizeSeq, poolState, validAll));
	}

	@Override
	public int queryCountByCustom(String userName, String userCode, String organizeSeq, String poolState, String validAll) throws UserBusinessException {
		return PoolHandler.execute(conn -> new ItsTicketpoolDao(conn).queryCountByCustom(userName, userCode, organizeSeq, poolState, validAll));
	}

	@Override
	public ItsTicketpool send(ItsTicketpool sendTicketpool, ItsTicketpool receiptTicketpool, Map<String, Object> context) throws UserBusinessException {
		// The sender's record is updated before the receiver's is inserted, both on the same conn,
		// so if the update throws the insert never runs. The value returned is whatever the DAO
		// insert returns for receiptTicketpool.
		return PoolHandler.execute(conn -> {
			ItsTicketpoolDao dao = new ItsTicketpoolDao(conn);
			dao.update(sendTicketpool, context);
			return dao.insert(receiptTicketpool, context);
		});
	}

	@Override
	public List<ItsTicketpool> queryValidByCustom(String organizeSeq, String userCode, String category) throws UserBusinessException {
		return PoolHandler.execute(conn -> new ItsTicketpoolDao(conn).queryValidByCustom(organizeSeq, userCode, category));
	}
}
