/*
 * Serializable bean for one sale transaction, tied by TableTag and FieldTag to the TransInfo
 * table, with transSeq flagged as the key column. Text fields start as empty strings, the count as
 * 0 and the amount as 0.00, so a new instance holds no nulls until a setter passes one in.
 */
package com.elnenia.tourist.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 交易信息
 */
@TableTag(cName="交易信息",tabName="TransInfo",eName="TransInfo")
public class TransInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**  交易序号  **/
	@FieldTag(pk=true,cName="交易序号", eName="transSeq", field="transSeq")
	private String transSeq="";		
	/** 订单号 **/
	@FieldTag(cName="订单号", eName="orderNo", field="orderNo")
	private String orderNo="";		
	/** 商品代码  **/
	@FieldTag(cName="商品代码", eName="commodityCode", field="commodityCode")
	private String commodityCode="";	
	/** 商品名称 **/
	@FieldTag(cName="商品名称", eName="commodityName", field="commodityName")
	private String commodityName="";	
	/** 交易数量  **/
	@FieldTag(cName="交易数量", eName="transCount", field="transCount")
	private Integer transCount=0;		
	/**  交易金额 **/
	@FieldTag(cName="交易金额", eName="transPrice", field="transPrice")
	private Double transPrice=0.00;		
	/**  支付状态 **/
	@FieldTag(cName="支付状态", eName="payStatus", field="payStatus")
	private String payStatus="";		
	/** 交易状态 **/
	@FieldTag(cName="交易状态", eName="transStatus", field="transStatus")
	private String transStatus="";	
	/**  设备编号 **/
	@FieldTag(cName="设备编号", eName="deviceCode", field="deviceCode")
	private String deviceCode="";		
	/** 交易时间 **/
	@FieldTag(cName="交易时间", eName="transTime", field="transTime")
	private String transTime="";	
	/**
	 * The accessors below pass values straight through with no checks or conversion; status and
	 * time fields stay plain strings whose format is left to the callers.
	 */
	public String getTransSeq() {
		return transSeq;
	}
	public void setTransSeq(String transSeq) {
		this.transSeq = transSeq;
	}
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public String getCommodityCode() {
		return commodityCode;
	}
	public void setCommodityCode(String commodityCode) {
		this.commodityCode = commodityCode;
	}
	public String getCommodityName() {
		return commodityName;
	}
	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}
	/**
	 * Boxed Integer defaulting to 0; once setTransCount(null) has been called, a caller unboxing
	 * this to int gets a NullPointerException.
	 */
	public Integer getTransCount() {
		return transCount;
	}
	public void setTransCount(Integer transCount) {
		this.transCount = transCount;
	}
	/**
	 * Boxed Double defaulting to 0.00; as with the count, null can be stored through the setter,
	 * and unboxing it then throws.
	 */
	public Double getTransPrice() {
		return transPrice;
	}
	public void setTransPrice(Double transPrice) {
		this.transPrice = transPrice;
	}
	public String getPayStatus() {
		return payStatus;
	}
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
	public String getTransStatus() {
		return transStatus;
	}
	public void setTransStatus(String transStatus) {
		this.transStatus = transStatus;
	}
	public String getDeviceCode() {
		return deviceCode;
	}
	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}
	public String getTransTime() {
		return transTime;
	}
	public void setTransTime(String transTime) {
		this.transTime = transTime;
	}
	
}
