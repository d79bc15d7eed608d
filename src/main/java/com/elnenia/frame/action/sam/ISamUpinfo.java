package com.elnenia.frame.action.sam;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamUpinfo;

import java.util.Map;

/**
 * publishType and levelSeq are plain strings, so the signature does not limit them to the
 * documented codes.
 */
public interface ISamUpinfo
{	
	/**
	 * APP检测最新版版本
	 * @param levelSeq 等级编码，来源ZmCategory
	 * @param publishType 终端类型 1安卓2IOS
	 * @return null没有最新版，其它有最新版
	 * @throws UserBusinessException
	 */
	public SamUpinfo insert(String levelSeq,String publishType,Map<String,Object> param)throws UserBusinessException;
}
