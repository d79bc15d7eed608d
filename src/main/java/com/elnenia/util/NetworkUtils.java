/*
 * Picks this machine's own IPv4 address from its network interfaces.
 */
package com.elnenia.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Finds this machine's own network address.
 */
public class NetworkUtils {

	/** The first IPv4 address of an interface that is up and not loopback, else null. */
	public static InetAddress getLocalHostAddress() {
		try {
			// Interfaces are taken in the order the enumeration gives, so with several adapters
			// that order decides the result; IPv6 addresses are skipped.
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!ni.isUp() || ni.isLoopback())
					continue;
				for (InetAddress address : Collections.list(ni.getInetAddresses()))
					if (address instanceof Inet4Address)
						return address;
			}
		} catch (Exception e) {
			// Any failure while listing interfaces gives null, the same as finding none.
			return null;
		}
		return null;
	}
}
