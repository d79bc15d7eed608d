/*
 * Declares writes and reads for EpdFaretype records, and every method may throw
 * UserBusinessException. Insert, update and list delete each take a String-to-Object map. Lookups
 * go by key, by organizeSeq, all at once, or by four named filters.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdFaretype;

import java.util.List;
import java.util.Map;

public interface IEpdFaretype {
    EpdFaretype insert(EpdFaretype epdFaretype, Map<String, Object> map) throws UserBusinessException;

    void update(EpdFaretype epdFaretype, Map<String, Object> map) throws UserBusinessException;

    void delete(List<EpdFaretype> list, Map<String, Object> map) throws UserBusinessException;

    List<EpdFaretype> queryByPK(String pk) throws UserBusinessException;

    List<EpdFaretype> queryByAll() throws UserBusinessException;

    /**
     * Filters on organizeSeq, faretypeCode, faretypeName and faretypeStatus, the same set that
     * queryAllByCustom and queryCountByCustom take, plus start and limit for the page.
     */
    List<EpdFaretype> queryPageByCustom(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus, int start, int limit) throws UserBusinessException;

    List<EpdFaretype> queryAllByCustom(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus) throws UserBusinessException;

    int queryCountByCustom(String organizeSeq, String faretypeCode, String faretypeName, String faretypeStatus) throws UserBusinessException;

    List<EpdFaretype> queryByOrganizeSeq(String organizeSeq) throws UserBusinessException;
}
