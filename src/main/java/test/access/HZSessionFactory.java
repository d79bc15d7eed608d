package test.access;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.logicalcobwebs.proxool.configuration.JAXPConfigurator;

public class HZSessionFactory {

	// Registers the "traffic" Proxool pool from an inline XML configuration
	static {
		try {
		// Times are in milliseconds: 600000 is ten minutes, 18000000 is five hours.
		String conf = "<proxool-config>" +
				"<proxool>" +
				"<alias>traffic</alias>" +
				"<driver-url>jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)};" +
				"DBQ=E:/deploy/sample/db/sample.mdb" +
				"</driver-url>" +
				"<driver-class>sun.jdbc.odbc.JdbcOdbcDriver</driver-class>" +
				"<driver-properties>" +
				"<property name='user' value='sample'/>" +
				"<property name='password' value='PASSWORD_PLACEHOLDER'/>" +
				"<property name='charSet' value='gbk'/>" +
				"</driver-properties>" +
				"<house-keeping-sleep-time>600000</house-keeping-sleep-time>" +
				"<prototype-count>3</prototype-count>" +
				"<maximum-connection-count>10</maximum-connection-count>" +
				"<minimum-connection-count>1</minimum-connection-count>" +
				"<maximum-connection-lifetime>18000000</maximum-connection-lifetime>" +
		        "<maximum-active-time>600000</maximum-active-time>" +				
				"</proxool></proxool-config>";
		
		// A failure here stops the class from loading, with its cause.
		JAXPConfigurator.configure(new StringReader(conf), false);
		
		
		} catch(Exception e) {
			throw new ExceptionInInitializerError(e);
		}
		}
	
	
	
	 /**
	  * The "proxool.traffic" URL must match the alias above; the static block runs first, on first
	  * use of this class.
	  */
	 public static void testConn() throws SQLException{

     // obtain a connection from the pool
     Connection conn = DriverManager.getConnection("proxool.traffic");

    


     // release connection by calling Connection.close()
     conn.close();
}
	
}
