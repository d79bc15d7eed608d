package com.microsoft.sqlserver.jdbc;

import com.elnenia.util.xml.ReadXml;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * Stand-in for Microsoft's SQL Server JDBC driver class, which tourist/basic/test/StartMain loads by
 * name: no SQL Server can be had here. It accepts jdbc:sqlserver: URLs and hands the connection on
 * to the MariaDB named by the database settings of config_tourist.xml (conn_url, conn_user,
 * conn_pass); the SQL Server address and credentials given are not used. The kiosk's schema
 * (sql/tourist.sql) holds the procedures StartMain calls.
 */
public class SQLServerDriver implements Driver {

	static {
		try {
			DriverManager.registerDriver(new SQLServerDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url))
			return null;
		// Unlike the real driver, the host, database and credentials in url and info are ignored,
		// and every connection goes to the database named in config_tourist.xml.
		return DriverManager.getConnection(setting("conn_url"), setting("conn_user"), setting("conn_pass"));
	}

	private static String setting(String name) throws SQLException {
		try {
			ReadXml.readElement(System.getProperty("user.dir") + "/config_tourist.xml", "system-config/database/" + name);
		} catch (Exception e) {
			throw new SQLException(e);
		}
		return ReadXml.strData;
	}

	public boolean acceptsURL(String url) {
		return url != null && url.startsWith("jdbc:sqlserver:");
	}

	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		// This is always empty here, whereas the real driver describes its connection properties.
		return new DriverPropertyInfo[0];
	}

	public int getMajorVersion() {
		return 1;
	}

	public int getMinorVersion() {
		return 0;
	}

	public boolean jdbcCompliant() {
		return false;
	}

	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
