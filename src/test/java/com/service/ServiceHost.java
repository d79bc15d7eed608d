/*
 * Starts the web application once per JVM and keeps its services URL in a static field. Before
 * each test it points the Safe and Epd client addresses at that URL and switches to CONNECT_MODE
 * 2. After each test the mode goes back to 1 while the server keeps running. assertRefused checks
 * that a call fails with a UserBusinessException carrying the expected message.
 */
package com.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.elnenia.basic.CommFinal;
import com.elnenia.basic.EpdFinal;
import com.elnenia.basic.SafeFinal;
import com.elnenia.basic.exception.UserBusinessException;

import java.net.InetSocketAddress;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.WebAppContext;
import org.junit.After;
import org.junit.Before;

/**
 * Base of the remote-mode tests: the web application (src/main/webapp) in Jetty on a free loopback
 * port, started once per test JVM; each test of a subclass runs with the clients pointed at it in
 * CONNECT_MODE 2 (mode2() does the same for a test that sets up in mode 1 first).
 */
public abstract class ServiceHost {
	/**
	 * Null until the first mode2 call; shared by every subclass in the JVM.
	 */
	private static String base;

	/** Starts the service once and sets CONNECT_MODE 2 with the clients pointed at it. */
	public static synchronized void mode2() throws Exception {
		if (base == null) {
			// Port 0 lets the system pick a free port; the real port is read back once the server
			// has started.
			Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
			WebAppContext webapp = new WebAppContext("src/main/webapp", "/station");
			// Parent-first class loading makes the webapp use the classes of the test classpath.
			webapp.setParentLoaderPriority(true);
			server.setHandler(webapp);
			server.start();
			// Built from the port the connector actually bound.
			base = "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + "/station/services/";
		}
		// Reassigned on every call, even when the server is already running.
		SafeFinal.ServerAddres = base + "StationSafeServer";
		EpdFinal.ServerAddres = base + "StationEpdServer";
		CommFinal.CONNECT_MODE = 2;
	}

	@Before
	public void remote() throws Exception {
		mode2();
	}

	@After
	public void local() {
		// Only the mode is reset; the addresses and the server stay as they are.
		CommFinal.CONNECT_MODE = 1;
	}

	/**
	 * Lets a lambda that throws checked exceptions be passed to assertRefused.
	 */
	protected interface Call {
		void run() throws Exception;
	}

	/** The call is refused with the service's message. */
	protected static void assertRefused(String message, Call call) throws Exception {
		try {
			call.run();
			// fail() throws AssertionError, which the catch below does not take, so a call that
			// succeeds fails the test; any other exception type passes straight through.
			fail();
		} catch (UserBusinessException e) {
			assertEquals(message, e.getMessage());
		}
	}
}
