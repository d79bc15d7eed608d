/*
 * Declares a lookup returning every detail record attached to one operation log entry, keyed by
 * that entry's sequence value.
 */
package com.elnenia.frame.action.sam;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamLogDetail;

import java.util.List;

public interface ISamLogDetail
{	
	/**
	 * 根据操作日志查询SamLogDetail表的所有信息
	 * @param operSeq
	 * @return
	 * @throws UserBusinessException
	 */
	public List<SamLogDetail> queryByOperSeq(String operSeq)throws UserBusinessException;
}
