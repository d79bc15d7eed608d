package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdDealorganize;

import java.util.List;
import java.util.Map;

public interface IEpdDealorganize {
    EpdDealorganize insert(EpdDealorganize epdDealorganize, Map<String, Object> map) throws UserBusinessException;

    void update(EpdDealorganize epdDealorganize, Map<String, Object> map) throws UserBusinessException;

    /**
     * Deletes a whole batch in one call.
     */
    void delete(List<EpdDealorganize> list, Map<String, Object> map) throws UserBusinessException;

    /**
     * start and limit select one page. Give queryCountByCustom the same three conditions so the
     * total matches the pages.
     */
    List<EpdDealorganize> queryPageByCustom(String condition1, String condition2, String condition3, int start, int limit) throws UserBusinessException;

    List<EpdDealorganize> queryAllByCustom(String condition1, String condition2, String condition3) throws UserBusinessException;

    int queryCountByCustom(String condition1, String condition2, String condition3) throws UserBusinessException;

    List<EpdDealorganize> queryByAll() throws UserBusinessException;
}
