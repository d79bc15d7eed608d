/*
 * Runs the two stored procedures behind ticket sales, opening a fresh JDBC connection on each call
 * from the TouristFinal settings, so initializeConfig must run first for non-default values to
 * apply. queryTicket refills the shared static ticketInfos list with name and price rows, and
 * commitTicket saves one sale and returns the procedure's integer result. Errors are printed and
 * swallowed, not thrown.
 */
package com.elnenia.tourist.basic;

import com.elnenia.tourist.model.TicketInfo;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class TransFinal {
	
	public static List<TicketInfo> ticketInfos;
		
	public static List<TicketInfo> queryTicket() {	
		
		// A new list replaces the shared one on each call, and rows read before a failure are
		// still returned.
		ticketInfos = new ArrayList<TicketInfo>();
		Connection conn = null;
		CallableStatement cstm = null;
		try{
			Class.forName(TouristFinal.DRIVER_CLASS);   
			conn = DriverManager.getConnection(TouristFinal.CONN_URL, TouristFinal.CONN_USER,TouristFinal.CONN_PASS);  
			if(conn!=null){
				String sql = "{CALL GetTicketInfo()}";
				
				cstm = conn.prepareCall(sql);
				
				ResultSet resultSet = cstm.executeQuery();
				
				while(resultSet.next()){
					TicketInfo ticketInfo = new TicketInfo();
					ticketInfo.setTicketName(resultSet.getString("TicketName"));
					// The price is read as a string and parsed by Double.valueOf, so a null or
					// non-numeric price throws and ends the loop early.
					ticketInfo.setTicketPrice(Double.valueOf(resultSet.getString("TicketPrice")));
					
					ticketInfos.add(ticketInfo);
				}
			}					 
		}catch (Exception e) {  
			e.printStackTrace();
		}finally{
			try{
				if(cstm!=null) cstm.close();
				if(conn!=null) conn.close();
			}catch (Exception e) {  
				e.printStackTrace();
			}
		}
		return ticketInfos;
	}  
	
	
	/**
	 * Returns the procedure's sixth (OUT) parameter. The result stays 0, as for a failed save,
	 * when connecting or executing fails.
	 */
	public static int commitTicket(String BarCodeNo,String TicketName,String TicketPrice,String ManNum,String PayType) {	
		int ret = 0;
		Connection conn = null;
		CallableStatement cstm = null;
		try{   
			Class.forName(TouristFinal.DRIVER_CLASS);   
			conn = DriverManager.getConnection(TouristFinal.CONN_URL, TouristFinal.CONN_USER,TouristFinal.CONN_PASS);  
			if(conn!=null){
				String sql = "{CALL SaveATMData(?,?,?,?,?,?)}";
				
				cstm = conn.prepareCall(sql);
				
				cstm.setString(1, BarCodeNo);
				cstm.setString(2, TicketName);
				cstm.setString(3, String.valueOf(TicketPrice));
				// The placeholder order is price, then PayType at 4 and ManNum at 5, the reverse
				// of their order in the method signature.
				cstm.setString(4, PayType);
				cstm.setString(5, ManNum);	
			
				cstm.registerOutParameter(6,Types.INTEGER);
				
				cstm.execute();
				
				ret = cstm.getInt(6);
			}					 
		}catch (Exception e) {  
			e.printStackTrace();
		}finally{
			try{
				if(cstm!=null) cstm.close();
				if(conn!=null) conn.close();
			}catch (Exception e) {  
				e.printStackTrace();
			}
		}
		return ret;
	} 


}
