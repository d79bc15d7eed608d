/*
 * Plain bean for one commodity's name and stock count. The name starts as "" and the stock as 0,
 * and nothing here checks or adjusts the count.
 */
package com.elnenia.tourist.model;

/**
 * One commodity of the commodity grid and its stock.
 */
public class CommodityInfo {
	// 商品名称
	private String commodityName="";
	public String getCommodityName() {
		return this.commodityName;
	}
	public void setCommodityName(String commodityName) {
		this.commodityName=commodityName;
	}
	// 库存数量
	private Integer stockNumber=0;
	public Integer getStockNumber() {
		return this.stockNumber;
	}
	public void setStockNumber(Integer stockNumber) {
		this.stockNumber=stockNumber;
	}
}
