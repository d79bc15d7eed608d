/*
 * Exposes string-in, string-out entry points for three action groups (EpdSafeitem, EpdSaferesult
 * and EpdSafeuser), each with the same eight operations: insert, update, delete, primary-key
 * lookup, lookup by organize sequence, and paged, full and counted custom queries. Every method
 * runs both arguments through the shared desUtils.getDesString before handing them to the matching
 * action object, and returns that action's string unchanged. The action objects and desUtils are
 * created once per server instance and shared by all calls on it, so concurrent calls go through
 * the same objects.
 */
package com.service.traffic;

import com.service.traffic.action.safe.EpdSafeitemAction;
import com.service.traffic.action.safe.EpdSaferesultAction;
import com.service.traffic.action.safe.EpdSafeuserAction;
import com.elnenia.util.DesUtils;

public class StationSafeServer {
	/**
	 * One converter is shared by all twenty-four methods, and both arguments pass through it
	 * before any action sees them; Java evaluates them left to right, so the security string is
	 * converted first, then the parameter string.
	 */
	DesUtils desUtils=new DesUtils();
	
	/**
	 * Created with the server and reused by every EpdSafeitem_ method; the server keeps no
	 * per-call state of its own.
	 */
	EpdSafeitemAction safeitemAction=new EpdSafeitemAction();
	/**
	 * Returns the action's reply string as is; nothing here inspects or wraps it, so any exception
	 * from conversion or from the action reaches the caller directly.
	 */
	public String EpdSafeitem_Insert(String security,String  parameter){
		return safeitemAction.insert(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String EpdSafeitem_Update(String security,String  parameter){
		return safeitemAction.update(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String  EpdSafeitem_Delete(String security,String  parameter){
		return safeitemAction.delete(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String EpdSafeitem_QueryByPK(String security,String  parameter){
		return safeitemAction.queryByPK(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String EpdSafeitem_QueryByOrganizeSeq(String security,String  parameter){
		return safeitemAction.queryByOrganizeSeq(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	/**
	 * Paging and filtering rules live entirely in the parameter string that the action reads; this
	 * method only converts it and forwards it.
	 */
	public String EpdSafeitem_QueryPageByCustom(String security,String  parameter){
		return safeitemAction.queryPageByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String EpdSafeitem_QueryAllByCustom(String security,String  parameter){
		return safeitemAction.queryAllByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String EpdSafeitem_QueryCountByCustom(String security,String  parameter){
		return safeitemAction.queryCountByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}

	/**
	 * The second action group is wired exactly like the EpdSafeitem_ methods above: the same eight
	 * operations and the same argument conversion.
	 */
	EpdSaferesultAction saferesultAction=new EpdSaferesultAction();
	public String EpdSaferesult_Insert(String security,String  parameter){
		return saferesultAction.insert(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String EpdSaferesult_Update(String security,String  parameter){
		return saferesultAction.update(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String  EpdSaferesult_Delete(String security,String  parameter){
		return saferesultAction.delete(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String EpdSaferesult_QueryByPK(String security,String  parameter){
		return saferesultAction.queryByPK(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String EpdSaferesult_QueryByOrganizeSeq(String security,String  parameter){
		return saferesultAction.queryByOrganizeSeq(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String EpdSaferesult_QueryPageByCustom(String security,String  parameter){
		return saferesultAction.queryPageByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String EpdSaferesult_QueryAllByCustom(String security,String  parameter){
		return saferesultAction.queryAllByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String EpdSaferesult_QueryCountByCustom(String security,String  parameter){
		return saferesultAction.queryCountByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}

	/**
	 * The third action group follows the same pattern again, with safeuserAction as the target.
	 */
	EpdSafeuserAction safeuserAction=new EpdSafeuserAction();
	public String EpdSafeuser_Insert(String security,String  parameter){
		return safeuserAction.insert(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String EpdSafeuser_Update(String security,String  parameter){
		return safeuserAction.update(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String  EpdSafeuser_Delete(String security,String  parameter){
		return safeuserAction.delete(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String EpdSafeuser_QueryByPK(String security,String  parameter){
		return safeuserAction.queryByPK(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String EpdSafeuser_QueryByOrganizeSeq(String security,String  parameter){
		return safeuserAction.queryByOrganizeSeq(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String EpdSafeuser_QueryPageByCustom(String security,String  parameter){
		return safeuserAction.queryPageByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	public String EpdSafeuser_QueryAllByCustom(String security,String  parameter){
		return safeuserAction.queryAllByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
	
	/**
	 * The count comes back as whatever string the action builds; no numeric parsing happens at
	 * this level.
	 */
	public String EpdSafeuser_QueryCountByCustom(String security,String  parameter){
		return safeuserAction.queryCountByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));		
	}
}
