/*
 * Calls StationSafeServer directly, not over HTTP, and checks that a null token and two malformed
 * DES-encrypted tokens are each refused with ResultCode "1".
 */
package com.service.traffic;

import static org.junit.Assert.assertEquals;

import com.elnenia.util.DesUtils;

import org.junit.Test;

import net.sf.json.JSONObject;

public class StationSafeServerTest {

	@Test
	public void certificationRefusesMissingOrMalformedToken() {
		DesUtils des = new DesUtils();
		// The parameter is encrypted the same way as the tokens.
		String parameter = des.getEncString("{organizeSeq:'x'}");
		// One token has four | separated parts and one has none.
		for (String token : new String[] { null, des.getEncString("007|yesterday|127.0.0.1|mac"), des.getEncString("007") }) {
			JSONObject reply = JSONObject.fromObject(new StationSafeServer().EpdSafeitem_QueryByOrganizeSeq(token, parameter));
			assertEquals("1", reply.get("ResultCode"));
			assertEquals("安全认证失败", reply.get("Message"));
		}
	}
}
