/*
 * Checks that a pooled connection opens and closes, printing a marker on success.
 */
package test.access;

import java.sql.SQLException;

public class Login {

	 public static void main(String[] args) {
		 try {
				// First use loads HZSessionFactory, whose pool-setup failure escapes as an Error,
				// not SQLException.
				HZSessionFactory.testConn();
				System.out.println("aaaa");
			} catch (SQLException e) {
				e.printStackTrace();
			}
		 
	 }
}
