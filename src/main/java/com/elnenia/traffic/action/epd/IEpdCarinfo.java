/*
 * Declares one lookup that returns the EpdCarinfo list for a carSeq and can fail with
 * UserBusinessException.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdCarinfo;

import java.util.List;

public interface IEpdCarinfo {
    List<EpdCarinfo> queryByCarSeq(String carSeq) throws UserBusinessException;
}
