/*
 * Declares insert, update and list delete for EpdPlanstation records, each taking a
 * String-to-Object map. It also declares reads by key or by the planSeq and planId pair, and every
 * method may throw UserBusinessException.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdPlanstation;

import java.util.List;
import java.util.Map;

public interface IEpdPlanstation {
    EpdPlanstation insert(EpdPlanstation epdPlanstation, Map<String, Object> map) throws UserBusinessException;

    void update(EpdPlanstation epdPlanstation, Map<String, Object> map) throws UserBusinessException;

    void delete(List<EpdPlanstation> list, Map<String, Object> map) throws UserBusinessException;

    List<EpdPlanstation> queryByPK(String pk) throws UserBusinessException;

    List<EpdPlanstation> queryByPlanSeqAndPlanId(String planSeq, String planId) throws UserBusinessException;
}
