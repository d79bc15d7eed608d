/*
 * Exposes one public method per service operation. Each method passes its security and parameter
 * strings through desUtils.getDesString and returns the action's reply string unchanged. The
 * actions are created once per server object and shared by every call made on it. Decoding happens
 * before the action's own error handling, so a failure in getDesString leaves the method as an
 * exception rather than as a reply with ResultCode 1.
 */
package com.service.traffic;

import com.service.traffic.action.account.ItsTicketpoolAction;
import com.service.traffic.action.epd.EpdContractAction;
import com.service.traffic.action.epd.EpdDealorganizeAction;
import com.service.traffic.action.epd.EpdFaretypeAction;
import com.service.traffic.action.epd.EpdSalelimitAction;
import com.service.traffic.action.epd.EpdSaletypeAction;
import com.service.traffic.action.insurance.InsTicketpoolAction;
import com.service.traffic.action.sam.SamOrganizeAction;
import com.service.traffic.action.sam.SamUserToolbarAction;
import com.elnenia.util.DesUtils;

/**
 * The operations the clients send to the Epd endpoint (EpdFinal), and SamUserToolbarAction's:
 * both strings are decrypted and handed to the action.
 */
public class StationEpdServer {
	/**
	 * One instance decodes both arguments of every call on this server object.
	 */
	DesUtils desUtils=new DesUtils();

	/**
	 * Sale-type operations; what they read from the decoded parameter is decided by
	 * EpdSaletypeAction.
	 */
	EpdSaletypeAction saletypeAction=new EpdSaletypeAction();
	/**
	 * Like every method below, this decodes security first and then parameter, in argument order.
	 */
	public String EpdSaletype_Insert(String security,String  parameter){
		return saletypeAction.insert(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdSaletype_Update(String security,String  parameter){
		return saletypeAction.update(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdSaletype_Delete(String security,String  parameter){
		return saletypeAction.delete(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdSaletype_QueryByOrganizeSeq(String security,String  parameter){
		return saletypeAction.queryByOrganizeSeq(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	/**
	 * Sale-limit operations, handled by EpdSalelimitAction.
	 */
	EpdSalelimitAction salelimitAction=new EpdSalelimitAction();
	public String EpdSalelimit_Insert(String security,String  parameter){
		return salelimitAction.insert(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdSalelimit_Delete(String security,String  parameter){
		return salelimitAction.delete(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdSalelimit_QueryByOrganizeAndSaletype(String security,String  parameter){
		return salelimitAction.queryByOrganizeAndSaletype(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	/**
	 * Contract operations. Insert and update read the contract under epdContract together with the
	 * config object, and delete reads an epdContracts array. Insert replies with the stored
	 * contract under epdContract and the queries reply with an epdContracts array. Update and
	 * delete reply with only ResultCode and Message.
	 */
	EpdContractAction contractAction=new EpdContractAction();
	public String EpdContract_Insert(String security,String  parameter){
		return contractAction.insert(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdContract_Update(String security,String  parameter){
		return contractAction.update(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdContract_Delete(String security,String  parameter){
		return contractAction.delete(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	/**
	 * Looks up by the parameter's contractSeq; the reply is still an array.
	 */
	public String EpdContract_QueryByPK(String security,String  parameter){
		return contractAction.queryByPK(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	/**
	 * Uses nothing from the parameter, but the parameter is still decoded and parsed as a JSON
	 * object.
	 */
	public String EpdContract_QueryByAll(String security,String  parameter){
		return contractAction.queryByAll(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdContract_QueryByOrganizeSeq(String security,String  parameter){
		return contractAction.queryByOrganizeSeq(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	/**
	 * Deal-organize operations: the record travels under epdDealorganize, deletions under
	 * epdDealorganizes, and query replies use epdDealorganizes.
	 */
	EpdDealorganizeAction dealorganizeAction=new EpdDealorganizeAction();
	public String EpdDealorganize_Insert(String security,String  parameter){
		return dealorganizeAction.insert(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdDealorganize_Update(String security,String  parameter){
		return dealorganizeAction.update(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdDealorganize_Delete(String security,String  parameter){
		return dealorganizeAction.delete(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	/**
	 * Filters by organizeSeq, organizeName and dealStatus, and pages by the integers start and
	 * limit, which must both be present.
	 */
	public String EpdDealorganize_QueryPageByCustom(String security,String  parameter){
		return dealorganizeAction.queryPageByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdDealorganize_QueryAllByCustom(String security,String  parameter){
		return dealorganizeAction.queryAllByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	/**
	 * The reply's count entry is the number as text.
	 */
	public String EpdDealorganize_QueryCountByCustom(String security,String  parameter){
		return dealorganizeAction.queryCountByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdDealorganize_QueryByAll(String security,String  parameter){
		return dealorganizeAction.queryByAll(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	/**
	 * User toolbar operations, handled by SamUserToolbarAction.
	 */
	SamUserToolbarAction userToolbarAction=new SamUserToolbarAction();
	public String SamUserToolbar_Insert(String security,String  parameter){
		return userToolbarAction.insert(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String SamUserToolbar_Update(String security,String  parameter){
		return userToolbarAction.update(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String SamUserToolbar_DeleteByPk(String security,String  parameter){
		return userToolbarAction.deleteByPk(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String SamUserToolbar_DeleteByUserSeq(String security,String  parameter){
		return userToolbarAction.deleteByUserSeq(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String SamUserToolbar_QueryByUserSeq(String security,String  parameter){
		return userToolbarAction.queryByUserSeq(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	/**
	 * Only update and a query by type are offered for organizations.
	 */
	SamOrganizeAction organizeAction=new SamOrganizeAction();
	public String SamOrganize_Update(String security,String  parameter){
		return organizeAction.update(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String SamOrganize_QueryByType(String security,String  parameter){
		return organizeAction.queryByType(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	/**
	 * Fare-type operations: the custom queries take condition1 to condition4, and the paged one
	 * also takes start and limit.
	 */
	EpdFaretypeAction faretypeAction=new EpdFaretypeAction();
	public String EpdFaretype_Insert(String security,String  parameter){
		return faretypeAction.insert(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdFaretype_Update(String security,String  parameter){
		return faretypeAction.update(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdFaretype_Delete(String security,String  parameter){
		return faretypeAction.delete(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdFaretype_QueryByPK(String security,String  parameter){
		return faretypeAction.queryByPK(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdFaretype_QueryByAll(String security,String  parameter){
		return faretypeAction.queryByAll(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdFaretype_QueryPageByCustom(String security,String  parameter){
		return faretypeAction.queryPageByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdFaretype_QueryAllByCustom(String security,String  parameter){
		return faretypeAction.queryAllByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdFaretype_QueryCountByCustom(String security,String  parameter){
		return faretypeAction.queryCountByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String EpdFaretype_QueryByOrganizeSeq(String security,String  parameter){
		return faretypeAction.queryByOrganizeSeq(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	/**
	 * Ticket-pool operations, handled by the account package's action.
	 */
	ItsTicketpoolAction ticketpoolAction=new ItsTicketpoolAction();
	public String ItsTicketpool_Insert(String security,String  parameter){
		return ticketpoolAction.insert(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String ItsTicketpool_Update(String security,String  parameter){
		return ticketpoolAction.update(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String ItsTicketpool_Delete(String security,String  parameter){
		return ticketpoolAction.delete(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String ItsTicketpool_QueryByPK(String security,String  parameter){
		return ticketpoolAction.queryByPK(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String ItsTicketpool_QueryByOrganizeSeq(String security,String  parameter){
		return ticketpoolAction.queryByOrganizeSeq(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	/**
	 * Unlike the other paged calls here, this one pages by pageNo and pageSize.
	 */
	public String ItsTicketpool_QueryPageByCustom(String security,String  parameter){
		return ticketpoolAction.queryPageByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String ItsTicketpool_QueryAllByCustom(String security,String  parameter){
		return ticketpoolAction.queryAllByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	public String ItsTicketpool_QueryCountByCustom(String security,String  parameter){
		return ticketpoolAction.queryCountByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	/**
	 * Reads two pools, sendTicketpool and receiptTicketpool, and replies with the pool that send
	 * returns, under itsTicketpool.
	 */
	public String ItsTicketpool_Send(String security,String  parameter){
		return ticketpoolAction.send(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	/**
	 * Filters by organizeSeq, userCode and category.
	 */
	public String ItsTicketpool_QueryValidByCustom(String security,String  parameter){
		return ticketpoolAction.queryValidByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}

	/**
	 * The insurance ticket pool offers only the valid-pool query, through InsTicketpoolAction.
	 */
	InsTicketpoolAction insTicketpoolAction=new InsTicketpoolAction();
	public String InsTicketpool_QueryValidByCustom(String security,String  parameter){
		return insTicketpoolAction.queryValidByCustom(desUtils.getDesString(security), desUtils.getDesString(parameter));
	}
}
