/*
 * Declares two operations, and both may throw UserBusinessException. One reads every EpdPlan. The
 * other turns one EpdPlan, a condition string and a String-to-Object map into a list of ItsLiner
 * records.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdPlan;
import com.elnenia.traffic.model.ItsLiner;

import java.util.List;
import java.util.Map;

public interface IEpdPlanBuild {
    List<EpdPlan> queryByAll() throws UserBusinessException;

    List<ItsLiner> planBuild(EpdPlan epdPlan, String condition, Map<String, Object> map) throws UserBusinessException;
}
