/*
 * Standalone console check of database access and of the picture folder. main opens one SQL Server
 * connection into the shared static field, then calls the insert, select and count stored
 * procedures in that order, and finally lists the picture directory. Each procedure method reads
 * the static connection and prints its own success or failure line instead of throwing, so a
 * failed step does not stop the later ones.
 */
package com.elnenia.tourist.basic.test;

import java.io.File;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

public class StartMain {
   /**
    * Shared by every static method below and only filled by getConnection, so main must call that
    * before any procedure method.
    */
   private static Connection conn;
   
	/**
	 * Loads the driver class by name, connects, and stores the result in the static field as well
	 * as returning it; any exception is printed and the field keeps its old value, null on a first
	 * call.
	 */
	public Connection getConnection(){

		  try {
		   Class.forName("com.microsoft.sqlserver.jdbc.SQLServerDriver");
		   System.out.println("数据库驱动加载成功");
		   
		   //链接数据库语句
		   String connurl = "jdbc:sqlserver://localhost:1433;DatabaseName=java_conn_test";
		   conn = DriverManager.getConnection(connurl, "sa", "<db-password>");
		   
		     if (conn == null){
		    	 System.out.println("数据库连接失败");
		     
		     }else{
		    	 System.out.println("数据库连接成功");     
		     }
		   
		  } catch (Exception e) {
		   e.printStackTrace();
		  }
		  return conn;
	}
	
	public static void main(String[] args) {
		
	    conn = new StartMain().getConnection();
	    
	    // Insert runs first so that the select and the count, both for the user name testuser, can
	    // see the new row.
	    callInsertProcedure();
	    callSelectProcedure();
	    callCountProcedure();
	    
	    // 列出图片目录中的文件
	    StartMain.getFileName();
	}
	
	//带参数输入
	public static void callInsertProcedure(){
		  
		  if (conn == null){
		   System.out.println("数据库连接失败");
		  }
		  else{
		   try (CallableStatement ic = conn.prepareCall("{call p_Insert_User(?,?)}")) {
		    ic.setString(1, "testuser");
		    ic.setString(2, "123");
		    
		    ic.execute(); //执行存储过程
		    System.out.println("添加成功");
		   } catch (Exception ex) {
		    System.out.println("添加失败");
		    }
		  }
		 }
	
	//无参数查询,存储过程返回多个值
	public static void callSelectProcedure(){
		  
		  if (conn == null){
		   System.out.println("链接数据库失败");
		   
		  }else{
		   try (CallableStatement cs = conn.prepareCall("{call p_Select_User()}"); //建立调用存储过程对象
		    ResultSet rs = cs.executeQuery()) {
		    
		    while (rs.next()) {
		     String  name = rs.getString("UserName");
		     String  pwd  = rs.getString("UserPwd");
		     String  UserId = rs.getString("UserId");
		     System.out.println(name+"\t"+pwd+"\t"+UserId);
		    }
		    
		    System.out.println("查询成功");
		    System.out.println("-----------------------");
		   } catch (Exception e) {
		    System.out.println("查询失败");
		    System.out.println("-----------------------");
		   }
		  }
		 }
	
	//带参数的查询,得到存储过程返回的值
	public static void callCountProcedure(){
		  if (conn == null){
		   System.out.println("数据库链接失败");
		  }
		  else{
		   try (CallableStatement sp = conn.prepareCall("{call p_Select_UserCount(?,?) }")) { //建立调用存储过程对象
		    sp.setString(1, "testuser");
		    // The second parameter is registered as an INTEGER output before execute, and its
		    // value is read back by position only after the call.
		    sp.registerOutParameter(2, java.sql.Types.INTEGER);
		    sp.execute(); //执行
		    System.out.println("查询成功:"+sp.getInt(2));
		   } catch (Exception e) {
		    System.out.println("查询失败");
		   }
		  }
		 }
	
	
	public static void getFileName(){
		
		// The picture folder under the working directory.
		String path= System.getProperty("user.dir") + File.separator + "images" + File.separator + "tourist" + File.separator + "picture";
		File f = new File(path);
		if(!f.exists()){
		    System.out.println(path + " not exists");
		    return;
		}
		
		File fa[] = f.listFiles();
		// Only the top level is listed; subfolders are printed with a marker and not entered.
		for(int i = 0; i<fa.length; i++){
		    File fs = fa[i];
		    if(fs.isDirectory()){
		     	System.out.println(fs.getName() + " [目录]");
		    }else{
		    	System.out.println(fs.getPath());
		    	System.out.println(fs.getName());
		    }
		}
	}
}
