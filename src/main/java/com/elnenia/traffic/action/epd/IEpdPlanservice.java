/*
 * Declares insert, update and list delete for EpdPlanservice records, each with a String-to-Object
 * map, plus reads by key or by planSeq, and all of them may throw UserBusinessException.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdPlanservice;

import java.util.List;
import java.util.Map;

public interface IEpdPlanservice {
    EpdPlanservice insert(EpdPlanservice epdPlanservice, Map<String, Object> map) throws UserBusinessException;

    void update(EpdPlanservice epdPlanservice, Map<String, Object> map) throws UserBusinessException;

    void delete(List<EpdPlanservice> list, Map<String, Object> map) throws UserBusinessException;

    List<EpdPlanservice> queryByPK(String pk) throws UserBusinessException;

    /**
     * Filters by planSeq alone, while the other plan interfaces here look records up by planSeq
     * and planId together.
     */
    List<EpdPlanservice> queryByPlanSeq(String planSeq) throws UserBusinessException;
}
