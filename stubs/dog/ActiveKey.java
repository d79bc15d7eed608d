/*
 * STAND-IN for the licence dongle vendor's library (dog.ActiveKey), which cannot be had here.
 * getValidAddress() gives this machine's real MAC addresses; verifyKey(...) always refuses, so the
 * program's licence check stays in force. No key, setting or date passes it.
 */
package dog;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ActiveKey {

	/** This machine's MAC addresses, as XX-XX-XX-XX-XX-XX. */
	public static List<String> getValidAddress() {
		List<String> list = new ArrayList<String>();
		try {
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = ni.getHardwareAddress();
				if (mac == null || mac.length == 0)
					continue;
				StringBuilder sb = new StringBuilder();
				for (byte b : mac)
					sb.append(sb.length() == 0 ? "" : "-").append(String.format("%02X", b));
				list.add(sb.toString());
			}
		} catch (Exception e) {
			// no interfaces: empty list
		}
		return list;
	}

	/** The dongle is not here: every key is refused. */
	public static boolean verifyKey(int productNo, String key) {
		return false;
	}
}
