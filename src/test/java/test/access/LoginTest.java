/*
 * Checks the login code against a .mdb file in a temporary folder. Login.main must print aaaa and
 * leave the file there. The pool set up by HZSessionFactory.testConn must give a connection that
 * can create a table and round-trip a non-ASCII string.
 */
package test.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoginTest {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	private static File mdb;

	@BeforeClass
	public static void pointAccessFileHere() {
		mdb = new File(tmp.getRoot(), "sample.mdb");
		// Set before any test, so code reading odbc.dbq uses the file inside the folder.
		System.setProperty("odbc.dbq", mdb.getPath());
	}

	@Test
	public void loginPrintsAaaa() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Autoflush, so everything printed reaches buf.
		System.setOut(new PrintStream(buf, true));
		try {
			Login.main(new String[0]);
		} finally {
			// Restored in finally even when main throws.
			System.setOut(out);
		}
		assertTrue(buf.toString().contains("aaaa"));
		// The file exists afterwards, so running main created it.
		assertTrue(mdb.isFile());
	}

	@Test
	public void poolHandsOutWorkingConnection() throws Exception {
		HZSessionFactory.testConn();
		// The test expects testConn to have made the proxool.traffic URL usable with
		// DriverManager.
		try (Connection conn = DriverManager.getConnection("proxool.traffic")) {
			conn.createStatement().execute("CREATE TABLE probe (name VARCHAR(20))");
			PreparedStatement ins = conn.prepareStatement("INSERT INTO probe (name) VALUES (?)");
			// A non-ASCII value checks that text survives the round trip through the driver.
			ins.setString(1, "售票");
			ins.executeUpdate();
			PreparedStatement sel = conn.prepareStatement("SELECT name FROM probe WHERE name = ?");
			sel.setString(1, "售票");
			ResultSet rs = sel.executeQuery();
			assertTrue(rs.next());
			assertEquals("售票", rs.getString(1));
		}
	}
}
