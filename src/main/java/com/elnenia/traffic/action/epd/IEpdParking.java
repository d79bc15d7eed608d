/*
 * Declares writes and reads for EpdParking records, and every method may throw
 * UserBusinessException. The writes carry a String-to-Object map, and delete takes a list. The
 * reads go by key, by organizeSeq, all at once, by three free conditions, or by an organizeSeq
 * combined with check gates.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdCheckgate;
import com.elnenia.traffic.model.EpdParking;

import java.util.List;
import java.util.Map;

public interface IEpdParking {
    EpdParking insert(EpdParking epdParking, Map<String, Object> map) throws UserBusinessException;

    void update(EpdParking epdParking, Map<String, Object> map) throws UserBusinessException;

    void delete(List<EpdParking> list, Map<String, Object> map) throws UserBusinessException;

    List<EpdParking> queryByPK(String pk) throws UserBusinessException;

    List<EpdParking> queryByAll() throws UserBusinessException;

    List<EpdParking> queryPageByCustom(String condition1, String condition2, String condition3, int start, int limit) throws UserBusinessException;

    List<EpdParking> queryAllByCustom(String condition1, String condition2, String condition3) throws UserBusinessException;

    int queryCountByCustom(String condition1, String condition2, String condition3) throws UserBusinessException;

    List<EpdParking> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;

    /**
     * Takes an organizeSeq together with a list of EpdCheckgate records. It is the only method in
     * this interface that accepts another model type as a filter.
     */
    List<EpdParking> queryByOrganizeAndCheckSeq(String organizeSeq, List<EpdCheckgate> list) throws UserBusinessException;
}
