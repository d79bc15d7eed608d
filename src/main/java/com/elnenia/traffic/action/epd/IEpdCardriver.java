/*
 * Declares one lookup that returns the EpdCardriver list for a carSeq and can fail with
 * UserBusinessException.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdCardriver;

import java.util.List;

public interface IEpdCardriver {
    List<EpdCardriver> queryByCarSeq(String carSeq) throws UserBusinessException;
}
