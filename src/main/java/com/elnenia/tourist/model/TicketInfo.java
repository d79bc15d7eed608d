/*
 * Plain bean for one ticket type in a purchase: name, unit price, quantity and amount, starting as
 * "", 0.0, 0 and 0.0. saleAmount is stored as given and nothing here computes it from ticketPrice
 * and saleNumber, so it matches them only if the caller sets it that way.
 */
package com.elnenia.tourist.model;

/**
 * One ticket type and how many of it the visitor takes.
 */
public class TicketInfo {
	// 票型名称
	private String ticketName="";
	public String getTicketName() {
		return this.ticketName;
	}
	public void setTicketName(String ticketName) {
		this.ticketName=ticketName;
	}
	// 票价
	private Double ticketPrice=0.0;
	public Double getTicketPrice() {
		return this.ticketPrice;
	}
	public void setTicketPrice(Double ticketPrice) {
		this.ticketPrice=ticketPrice;
	}
	// 购票数量
	private Integer saleNumber=0;
	public Integer getSaleNumber() {
		return this.saleNumber;
	}
	public void setSaleNumber(Integer saleNumber) {
		this.saleNumber=saleNumber;
	}
	// 购票金额
	private Double saleAmount=0.0;
	public Double getSaleAmount() {
		return this.saleAmount;
	}
	public void setSaleAmount(Double saleAmount) {
		this.saleAmount=saleAmount;
	}
}
