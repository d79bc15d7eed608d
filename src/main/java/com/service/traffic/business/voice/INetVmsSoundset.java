package com.service.traffic.business.voice;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.VmsSound;
import com.elnenia.traffic.model.VmsSoundset;

import java.util.List;
import java.util.Map;

/**
 * Playback settings hang off a sound file: update receives the owning sound with its settings
 * list, and reads look them up by sound sequence.
 */
public interface INetVmsSoundset {
	/**
	 * 更新 语音文件的播放设置
	 * @param sound 语音文件
	 * @param soundsets 播放设置数组
	 * @param config
	 * @throws UserBusinessException 
	 */
	public void update(VmsSound sound, List<VmsSoundset> soundsets, Map<String, Object> config) throws UserBusinessException;
	/**
	 * 根据语音文件流水号查询 播放设置
	 * @param soundSeq 语音文件流水号
	 * @return 播放设置对像数组列表
	 * @throws UserBusinessException 
	 */
	public List<VmsSoundset> queryBySoundSeq(String soundSeq) throws UserBusinessException;

}
