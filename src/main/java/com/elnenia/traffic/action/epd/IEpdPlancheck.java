/*
 * Declares insert, update and list delete for EpdPlancheck records, each with a String-to-Object
 * map. It also declares reads by key or by the planSeq and planId pair, and all of them may throw
 * UserBusinessException.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdPlancheck;

import java.util.List;
import java.util.Map;

public interface IEpdPlancheck {
    EpdPlancheck insert(EpdPlancheck epdPlancheck, Map<String, Object> map) throws UserBusinessException;

    void update(EpdPlancheck epdPlancheck, Map<String, Object> map) throws UserBusinessException;

    void delete(List<EpdPlancheck> list, Map<String, Object> map) throws UserBusinessException;

    List<EpdPlancheck> queryByPK(String pk) throws UserBusinessException;

    List<EpdPlancheck> queryByPlanSeqAndPlanId(String planSeq, String planId) throws UserBusinessException;
}
