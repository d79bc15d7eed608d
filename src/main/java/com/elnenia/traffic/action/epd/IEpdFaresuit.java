/*
 * Declares writes and reads for EpdFaresuit records, and each method can throw
 * UserBusinessException. The writes pass a String-to-Object map, and delete works on a list. The
 * reads go by key, by organizeSeq, by three free conditions, or fetch everything.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdFaresuit;

import java.util.List;
import java.util.Map;

public interface IEpdFaresuit {
    EpdFaresuit insert(EpdFaresuit epdFaresuit, Map<String, Object> map) throws UserBusinessException;

    void update(EpdFaresuit epdFaresuit, Map<String, Object> map) throws UserBusinessException;

    void delete(List<EpdFaresuit> list, Map<String, Object> map) throws UserBusinessException;

    List<EpdFaresuit> queryByPK(String pk) throws UserBusinessException;

    /**
     * Unlike the queryByAll methods of the other interfaces here, this one takes a single
     * condition argument.
     */
    List<EpdFaresuit> queryByAll(String condition) throws UserBusinessException;

    List<EpdFaresuit> queryPageByCustom(String condition1, String condition2, String condition3, int start, int limit) throws UserBusinessException;

    List<EpdFaresuit> queryAllByCustom(String condition1, String condition2, String condition3) throws UserBusinessException;

    int queryCountByCustom(String condition1, String condition2, String condition3) throws UserBusinessException;

    List<EpdFaresuit> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;
}
