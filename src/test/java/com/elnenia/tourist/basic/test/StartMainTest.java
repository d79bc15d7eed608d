/*
 * Runs StartMain.main with System.out captured and checks the printed text for a connection, an
 * insert that prints testuser's row, two queries and a picture name. tearDown restores the console
 * stream and deletes the testuser row from UserInfo, so the insert can run again on the next run.
 */
package com.elnenia.tourist.basic.test;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import org.junit.After;
import org.junit.Test;

public class StartMainTest {

	/**
	 * Kept so that tearDown can put the console back even if main throws.
	 */
	private final PrintStream out = System.out;

	@After
	public void tearDown() throws Exception {
		System.setOut(out);
		try (Connection conn = DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306/tourist", "root", "");
				PreparedStatement st = conn.prepareStatement("DELETE FROM UserInfo WHERE UserName = ?")) {
			st.setString(1, "testuser");
			st.executeUpdate();
		}
	}

	/** The procedure check runs through the SQL Server driver's stand-in on the kiosk's database. */
	@Test
	public void procedureCallsSucceed() {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		StartMain.main(new String[0]);
		String text = printed.toString();
		assertTrue(text, text.contains("数据库连接成功\n添加成功\ntestuser\t123\t"));
		assertTrue(text, text.contains("查询成功\n-----------------------\n查询成功:"));
		assertTrue(text, text.contains("1.jpg"));
	}
}
