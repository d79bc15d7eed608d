/*
 * Declares the data operations on EpdCargrade records, and each of them may throw
 * UserBusinessException. The writes take a String-to-Object map next to the record, and delete
 * works on a list. The reads look records up by key, by routeSeq, all at once, or by two free
 * conditions.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdCargrade;

import java.util.List;
import java.util.Map;

public interface IEpdCargrade {
    EpdCargrade insert(EpdCargrade epdCargrade, Map<String, Object> map) throws UserBusinessException;

    void update(EpdCargrade epdCargrade, Map<String, Object> map) throws UserBusinessException;

    void delete(List<EpdCargrade> list, Map<String, Object> map) throws UserBusinessException;

    List<EpdCargrade> queryByPK(String pk) throws UserBusinessException;

    List<EpdCargrade> queryByAll() throws UserBusinessException;

    /**
     * Takes the same condition1 and condition2 as queryAllByCustom and queryCountByCustom, and
     * adds start and limit to select one page.
     */
    List<EpdCargrade> queryPageByCustom(String condition1, String condition2, int start, int limit) throws UserBusinessException;

    List<EpdCargrade> queryAllByCustom(String condition1, String condition2) throws UserBusinessException;

    int queryCountByCustom(String condition1, String condition2) throws UserBusinessException;

    List<EpdCargrade> queryByRouteSeq(String routeSeq) throws UserBusinessException;
}
