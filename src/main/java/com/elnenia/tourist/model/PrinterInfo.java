/*
 * Plain bean for what one printed ticket label shows: ticket number, ticket type name, count and
 * price. Every field starts non-null, as "", 0 or 0.0, and the setters store values unchecked.
 */
package com.elnenia.tourist.model;

/**
 * What one printed ticket label shows.
 */
public class PrinterInfo {
	// 票号
	private String barCoder="";
	public String getBarCoder() {
		return this.barCoder;
	}
	public void setBarCoder(String barCoder) {
		this.barCoder=barCoder;
	}
	// 票型名称
	private String ticketName="";
	public String getTicketName() {
		return this.ticketName;
	}
	public void setTicketName(String ticketName) {
		this.ticketName=ticketName;
	}
	// 张数
	private Integer ticketNum=0;
	public void setTicketNum(Integer ticketNum) {
		this.ticketNum=ticketNum;
	}
	// 票价
	private Double ticketPrice=0.0;
	public Double getTicketPrice() {
		return this.ticketPrice;
	}
	public void setTicketPrice(Double ticketPrice) {
		this.ticketPrice=ticketPrice;
	}
}
