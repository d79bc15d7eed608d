/*
 * Declares insert, update and list delete for EpdPlandeal records, each with a String-to-Object
 * map. It also declares reads by key or by the planSeq and planId pair, and all of them may throw
 * UserBusinessException.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdPlandeal;

import java.util.List;
import java.util.Map;

public interface IEpdPlandeal {
    EpdPlandeal insert(EpdPlandeal epdPlandeal, Map<String, Object> map) throws UserBusinessException;

    void update(EpdPlandeal epdPlandeal, Map<String, Object> map) throws UserBusinessException;

    void delete(List<EpdPlandeal> list, Map<String, Object> map) throws UserBusinessException;

    List<EpdPlandeal> queryByPK(String pk) throws UserBusinessException;

    List<EpdPlandeal> queryByPlanSeqAndPlanId(String planSeq, String planId) throws UserBusinessException;
}
