package com.elnenia.frame.action.sam;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamUserSecret;

import java.util.List;
import java.util.Map;

/**
 * Both methods are scoped by the grid key mainOrganizeSeq. updateUserSecret applies a whole list
 * at once, with minSecretSeq as the lowest allowed secret level.
 */
public interface ISamUserSecret
{	
	/**
	 * 根据网格主键、密级主键，查询有密级的用户
	 * @param mainOrganizeSeq
	 * @param secretSeq
	 * @return
	 * @throws UserBusinessException
	 */
	public List<SamUserSecret> queryByGridSecret(String mainOrganizeSeq,String secretSeq)throws UserBusinessException;
	
	/**
	 * 批量修改用户-密级的授权信息
	 * @param samUserSecrets
	 * @param minSecretSeq 最低密级
	 * @param mainOrganizeSeq 网格主键
	 * @throws UserBusinessException
	 */
	public void updateUserSecret(List<SamUserSecret> samUserSecrets,String minSecretSeq,String mainOrganizeSeq,Map<String,Object> param)throws UserBusinessException;
}
