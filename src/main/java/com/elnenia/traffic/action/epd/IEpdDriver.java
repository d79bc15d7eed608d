/*
 * Declares writes and reads for EpdDriver records, and every method may throw
 * UserBusinessException. Insert and update receive the driver together with a list of
 * EpdDriverinfo, so one call carries both. Delete takes only a list of EpdDriver.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdDriver;
import com.elnenia.traffic.model.EpdDriverinfo;

import java.util.List;
import java.util.Map;

public interface IEpdDriver {
    EpdDriver insert(EpdDriver epdDriver, List<EpdDriverinfo> list, Map<String, Object> map) throws UserBusinessException;

    void update(EpdDriver epdDriver, List<EpdDriverinfo> list, Map<String, Object> map) throws UserBusinessException;

    void delete(List<EpdDriver> list, Map<String, Object> map) throws UserBusinessException;

    List<EpdDriver> queryByAll() throws UserBusinessException;

    /**
     * Uses the same four conditions as queryAllByCustom and queryCountByCustom, and adds start and
     * limit for paging.
     */
    List<EpdDriver> queryPageByCustom(String condition1, String condition2, String condition3, String condition4, int start, int limit) throws UserBusinessException;

    List<EpdDriver> queryAllByCustom(String condition1, String condition2, String condition3, String condition4) throws UserBusinessException;

    int queryCountByCustom(String condition1, String condition2, String condition3, String condition4) throws UserBusinessException;
}
