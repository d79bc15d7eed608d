/*
 * Declares insert, update and list delete for EpdPlanseat records, each with a String-to-Object
 * map. It also declares reads by key or by the planSeq and planId pair, and all of them may throw
 * UserBusinessException.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdPlanseat;

import java.util.List;
import java.util.Map;

public interface IEpdPlanseat {
    EpdPlanseat insert(EpdPlanseat epdPlanseat, Map<String, Object> map) throws UserBusinessException;

    void update(EpdPlanseat epdPlanseat, Map<String, Object> map) throws UserBusinessException;

    void delete(List<EpdPlanseat> list, Map<String, Object> map) throws UserBusinessException;

    List<EpdPlanseat> queryByPK(String pk) throws UserBusinessException;

    List<EpdPlanseat> queryByPlanSeqAndPlanId(String planSeq, String planId) throws UserBusinessException;
}
