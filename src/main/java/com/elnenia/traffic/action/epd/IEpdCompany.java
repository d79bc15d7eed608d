/*
 * Declares insert, update and list-based delete for EpdCompany records, each taking a
 * String-to-Object map. It also declares reads by four free conditions and one unfiltered read,
 * and every method may throw UserBusinessException.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdCompany;

import java.util.List;
import java.util.Map;

public interface IEpdCompany {
    EpdCompany insert(EpdCompany epdCompany, Map<String, Object> map) throws UserBusinessException;

    void update(EpdCompany epdCompany, Map<String, Object> map) throws UserBusinessException;

    void delete(List<EpdCompany> list, Map<String, Object> map) throws UserBusinessException;

    /**
     * Takes the same four conditions as queryAllByCustom and queryCountByCustom, plus start and
     * limit for the page.
     */
    List<EpdCompany> queryPageByCustom(String condition1, String condition2, String condition3, String condition4, int start, int limit) throws UserBusinessException;

    List<EpdCompany> queryAllByCustom(String condition1, String condition2, String condition3, String condition4) throws UserBusinessException;

    int queryCountByCustom(String condition1, String condition2, String condition3, String condition4) throws UserBusinessException;

    List<EpdCompany> queryByAll() throws UserBusinessException;
}
