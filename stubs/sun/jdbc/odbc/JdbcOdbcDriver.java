package sun.jdbc.odbc;

import java.io.File;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for sun.jdbc.odbc.JdbcOdbcDriver, the JDBC-ODBC bridge that left the JDK with Java 8
 * (the MS Access ODBC driver behind it is Windows-only). It hands "jdbc:odbc:...;DBQ=<file>"
 * connections on to UCanAccess. The setting odbc.dbq (a system property) names the file on this
 * machine that stands for the DBQ file; without it, a file of the same name in the temp folder.
 * A missing file is created as a new, empty Access database.
 */
public class JdbcOdbcDriver implements Driver {

	private static final String PREFIX = "jdbc:odbc:";
	private static final Pattern DBQ = Pattern.compile("DBQ=([^;]+)", Pattern.CASE_INSENSITIVE);

	static {
		try {
			DriverManager.registerDriver(new JdbcOdbcDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		Matcher m = DBQ.matcher(url);
		if (!m.find()) {
			throw new SQLException("No DBQ=<file> in " + url);
		}
		String file = System.getProperty("odbc.dbq",
				new File(System.getProperty("java.io.tmpdir"), new File(m.group(1)).getName()).getPath());
		Properties props = new Properties();
		props.putAll(info);
		// the bridge's charSet converted to the ODBC driver's code page; Access text is Unicode, and
		// UCanAccess would misread an existing file with it
		props.remove("charSet");
		props.setProperty("newdatabaseversion", "V2003");
		return DriverManager.getConnection("jdbc:ucanaccess://" + file, props);
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
