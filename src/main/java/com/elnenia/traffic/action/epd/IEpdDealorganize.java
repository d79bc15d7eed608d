/*
 * Declares writes and reads for EpdDealorganize records, and every method can throw
 * UserBusinessException. Insert, update and list delete each carry a String-to-Object map. The
 * filtered reads take organizeSeq, organizeName and dealStatus.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdDealorganize;

import java.util.List;
import java.util.Map;

public interface IEpdDealorganize {
    EpdDealorganize insert(EpdDealorganize epdDealorganize, Map<String, Object> map) throws UserBusinessException;

    void update(EpdDealorganize epdDealorganize, Map<String, Object> map) throws UserBusinessException;

    void delete(List<EpdDealorganize> list, Map<String, Object> map) throws UserBusinessException;

    /**
     * Takes the same three filters as queryCountByCustom and queryAllByCustom, with start and
     * limit added to pick one page.
     */
    List<EpdDealorganize> queryPageByCustom(String organizeSeq, String organizeName, String dealStatus, int start, int limit) throws UserBusinessException;

    List<EpdDealorganize> queryAllByCustom(String organizeSeq, String organizeName, String dealStatus) throws UserBusinessException;

    int queryCountByCustom(String organizeSeq, String organizeName, String dealStatus) throws UserBusinessException;

    List<EpdDealorganize> queryByAll() throws UserBusinessException;
}
