package com.service.traffic.business.voice;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.VmsNotice;
import com.elnenia.traffic.model.VmsNoticeset;

import java.util.List;
import java.util.Map;

/**
 * Playback settings hang off a notice: update receives the owning notice with its settings list,
 * and reads look them up by notice sequence.
 */
public interface INetVmsNoticeset {
	/**
	 * 更新 通知的播放设置
	 * @param notice 通知
	 * @param notices 播放设置数组
	 * @param config
	 * @throws UserBusinessException 
	 */
	public void update(VmsNotice notice, List<VmsNoticeset> notices, Map<String, Object> config) throws UserBusinessException;
	/**
	 * 根据通知流水号查询 播放设置
	 * @param noticeSeq 通知流水号
	 * @return 播放设置对像数组列表
	 * @throws UserBusinessException 
	 */
	public List<VmsNoticeset> queryByNoticeSeq(String noticeSeq) throws UserBusinessException;

}
