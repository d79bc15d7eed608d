/*
 * Handles toolbar requests for a user: each public method checks the security string, parses the
 * parameter string as JSON, pulls out the fields it needs and calls one method on the
 * INetSamUserToolbar business object. Every method builds the same reply map, which starts with
 * ResultCode 0 and a success message and is switched to ResultCode 1 with the exception message
 * when a UserBusinessException is thrown. The map is always returned as a JSON object string.
 */
package com.service.traffic.action.sam;

import com.service.comm.JsonUtil;
import com.service.comm.SecurityFinal;
import com.service.traffic.business.sam.INetSamUserToolbar;
import com.service.traffic.business.sam.impl.ImpNetSamUserToolbar;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamUserToolbar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class SamUserToolbarAction {
	INetSamUserToolbar iNetSamUserToolbar=new ImpNetSamUserToolbar();
	
	public String insert(String security,String parameter){
		Map<String, String> result=new HashMap<String, String>();  
		// Success is assumed up front; only the catch block below overwrites these two entries, so
		// a call that returns normally leaves them as they are.
		result.put("ResultCode", "0");
		result.put("Message","操作成功");
		try {
			
			//安全认证
			SecurityFinal.certification(security);
			
			// If certification throws, parsing and the business call are skipped entirely.
			Map mapParameter=JSONObject.fromObject(parameter);
			
			//获取参数
			String userSeq=mapParameter.get("userSeq").toString();
			// The samUserToolbar entry is turned back into text with toString and then converted
			// into a bean; a missing key makes toString throw NullPointerException, which the
			// catch below does not handle.
			SamUserToolbar samUserToolbar=(SamUserToolbar)JsonUtil.convertObject(mapParameter.get("samUserToolbar").toString(), SamUserToolbar.class);
			
			Map mapConfig=JSONObject.fromObject(mapParameter.get("config").toString());
			
			SamUserToolbar newSamUserToolbar=iNetSamUserToolbar.insert(userSeq, samUserToolbar, mapConfig);
			// The stored toolbar returned by the business layer is added as a JSON string value
			// next to the result code and message.
			result.put("samUserToolbar",JSONObject.fromObject(newSamUserToolbar).toString());
				
		} catch (UserBusinessException e) {
			e.printStackTrace();
			result.put("ResultCode", "1");  
			result.put("Message",e.getMessage());
		}
		return JSONObject.fromObject(result).toString();
	}
	
	public String update(String security,String parameter){
		Map<String, String> result=new HashMap<String, String>();  
		result.put("ResultCode", "0");
		result.put("Message","操作成功");
		try {
			
			//安全认证
			SecurityFinal.certification(security);
			
			Map mapParameter=JSONObject.fromObject(parameter);
			
			//获取参数
			SamUserToolbar samUserToolbar=(SamUserToolbar)JsonUtil.convertObject(mapParameter.get("samUserToolbar").toString(), SamUserToolbar.class);
			
			Map mapConfig=JSONObject.fromObject(mapParameter.get("config").toString());
			
			iNetSamUserToolbar.update(samUserToolbar, mapConfig);
		} catch (UserBusinessException e) {
			e.printStackTrace();
			result.put("ResultCode", "1");  
			result.put("Message",e.getMessage());
		}
		return JSONObject.fromObject(result).toString();
	}
	
	//删除（根据主键）
	public String deleteByPk(String security,String parameter){
		Map<String, String> result=new HashMap<String, String>();  
		result.put("ResultCode", "0");
		result.put("Message","操作成功");
		try {
			
			//安全认证
			SecurityFinal.certification(security);
			
			Map mapParameter=JSONObject.fromObject(parameter);
			
			// The toolbar key to delete is read from the samUserToolbar entry, not from a separate
			// key field.
			String toolBarSeq=mapParameter.get("samUserToolbar").toString();
			iNetSamUserToolbar.deleteByPk(toolBarSeq);
		} catch (UserBusinessException e) {
			e.printStackTrace();
			result.put("ResultCode", "1");  
			result.put("Message",e.getMessage());
		}
		return JSONObject.fromObject(result).toString();
	}
	
	//删除（根据用户）
	public String deleteByUserSeq(String security,String parameter){
		//初始化结果信息
		Map<String, String> result=new HashMap<String, String>();  
		result.put("ResultCode", "0");
		result.put("Message","操作成功");
		
		try {
			
			//安全认证
			SecurityFinal.certification(security);
			
			//解析参数
			Map mapParameter=JSONObject.fromObject(parameter);
			
			String moduleSeq=mapParameter.get("moduleSeq").toString();
			String userSeq=mapParameter.get("userSeq").toString();
			// The business call takes userSeq first and moduleSeq second, the reverse of the order
			// in which they are read above.
			iNetSamUserToolbar.deleteByUserSeq(userSeq,moduleSeq);
		} catch (UserBusinessException e) {
			e.printStackTrace();
			result.put("ResultCode", "1");  
			result.put("Message",e.getMessage());
		}
		return JSONObject.fromObject(result).toString();
	}
	
	//查询（根据用户）
	public String queryByUserSeq(String security,String parameter){
		//初始化结果信息
		Map<String, String> result=new HashMap<String, String>();  
		result.put("ResultCode", "0");
		result.put("Message","操作成功");
		try {
			//安全认证
			SecurityFinal.certification(security);
			
			//解析参数
			Map mapParameter=JSONObject.fromObject(parameter);
			// Unlike the toString calls elsewhere, String.valueOf turns a missing key into the
			// text null instead of throwing, so the query still runs with that value.
			String userSeq=String.valueOf(mapParameter.get("userSeq"));
			String moduleSeq=String.valueOf(mapParameter.get("moduleSeq"));
			List<SamUserToolbar> samUserToolbars=iNetSamUserToolbar.queryByUserSeq(userSeq,moduleSeq);
			
			// An empty list gives the string [] as the samUserToolbars value.
			JSONArray jsonarray=JSONArray.fromObject(samUserToolbars);
			result.put("samUserToolbars", jsonarray.toString());
			
		} catch (UserBusinessException e) {
			e.printStackTrace();
			result.put("ResultCode", "1");  
			result.put("Message",e.getMessage());
		}
		return JSONObject.fromObject(result).toString();
	}
}
