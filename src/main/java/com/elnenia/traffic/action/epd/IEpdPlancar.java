/*
 * Declares writes and reads for EpdPlancar records, with lookups by key or by the planSeq and
 * planId pair, and every method may throw UserBusinessException.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdCar;
import com.elnenia.traffic.model.EpdPlan;
import com.elnenia.traffic.model.EpdPlancar;

import java.util.List;
import java.util.Map;

public interface IEpdPlancar {
    EpdPlancar insert(EpdPlancar epdPlancar, Map<String, Object> map) throws UserBusinessException;

    void update(EpdPlancar epdPlancar, Map<String, Object> map) throws UserBusinessException;

    void delete(List<EpdPlancar> list, Map<String, Object> map) throws UserBusinessException;

    List<EpdPlancar> queryByPK(String pk) throws UserBusinessException;

    List<EpdPlancar> queryByPlanSeqAndPlanId(String planSeq, String planId) throws UserBusinessException;

    /**
     * Takes an EpdPlan and a list of EpdCar instead of EpdPlancar records. Insert and update, by
     * contrast, each take a single EpdPlancar.
     */
    void updateBatch(EpdPlan epdPlan, List<EpdCar> list, Map<String, Object> map) throws UserBusinessException;
}
