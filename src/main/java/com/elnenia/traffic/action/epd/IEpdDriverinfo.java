/*
 * Declares one lookup that returns the EpdDriverinfo list for a driverSeq and can fail with
 * UserBusinessException.
 */
package com.elnenia.traffic.action.epd;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdDriverinfo;

import java.util.List;

public interface IEpdDriverinfo {
    List<EpdDriverinfo> queryByDriverSeq(String driverSeq) throws UserBusinessException;
}
