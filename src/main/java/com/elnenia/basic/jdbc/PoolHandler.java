/*
 * Starts the Proxool pool once by reading proxool.xml from the class path. execute then gives each
 * unit of work its own connection with auto-commit off. It commits on return, rolls back on a
 * UserBusinessException or RuntimeException and rethrows it, and closes the connection in every
 * case. SQL failures from getting, committing or rolling back come out as UserSystemException.
 */
package com.elnenia.basic.jdbc;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.basic.exception.UserSystemException;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;

import org.logicalcobwebs.proxool.configuration.JAXPConfigurator;

/**
 * The station database's Proxool pool, registered once per JVM from proxool.xml on the class path
 * (alias "station"). The business classes run their work in one transaction through execute.
 */
public class PoolHandler {

	public static final String URL = "proxool.station";

	/**
	 * Read and written only inside the synchronized init, so concurrent first calls configure the
	 * pool just once.
	 */
	private static boolean ready = false;

	public PoolHandler() {
		init();
	}

	private static synchronized void init() {
		if (ready)
			return;
		// A missing proxool.xml or an invalid configuration is caught below. ready then stays
		// false, so the next call tries again.
		try (Reader reader = new InputStreamReader(PoolHandler.class.getResourceAsStream("/proxool.xml"), StandardCharsets.UTF_8)) {
			JAXPConfigurator.configure(reader, false);
			ready = true;
		} catch (Exception e) {
			throw new UserSystemException("连接池初始化失败：" + e.getMessage());
		}
	}

	/** One unit of work on a pooled connection. */
	public interface Work<T> {
		T run(Connection conn) throws UserBusinessException;
	}

	/**
	 * Runs the work in one transaction: committed when it returns, rolled back when it throws.
	 */
	public static <T> T execute(Work<T> work) throws UserBusinessException {
		// Called here as well, so execute works even when no PoolHandler has been constructed.
		init();
		try (Connection conn = DriverManager.getConnection(URL)) {
			// Auto-commit off makes every statement the work runs part of one transaction.
			conn.setAutoCommit(false);
			try {
				T result = work.run(conn);
				conn.commit();
				return result;
			} catch (UserBusinessException | RuntimeException e) {
				conn.rollback();
				throw e;
			}
		} catch (java.sql.SQLException e) {
			throw new UserSystemException(e.getMessage());
		}
	}
}
