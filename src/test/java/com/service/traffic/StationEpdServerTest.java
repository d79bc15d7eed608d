/*
 * Calls the Epd service over HTTP through ServiceClient with JSON parameters. It takes one user's
 * toolbar through an insert, a refused duplicate insert, an update, a query and both kinds of
 * delete. Each instance uses its own user seq so rows from other runs never mix in.
 */
package com.service.traffic;

import static org.junit.Assert.assertEquals;

import com.elnenia.basic.EpdFinal;
import com.elnenia.basic.ServiceClient;
import com.service.ServiceHost;

import org.junit.Test;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class StationEpdServerTest extends ServiceHost {

	private final String user = "R" + System.nanoTime();

	private JSONObject call(String operation, String parameter) throws Exception {
		// The reply is JSON text; ServiceHost points EpdFinal.ServerAddres at the local server
		// before each test.
		return JSONObject.fromObject(ServiceClient.RequestService(parameter, operation, EpdFinal.ServerNamespace, EpdFinal.ServerAddres));
	}

	@Test
	public void userToolbarOperations() throws Exception {
		String insert = "{userSeq:'" + user + "',samUserToolbar:{moduleSeq:'m1'},config:{}}";
		// samUserToolbar comes back as a JSON string of its own and is parsed again to read
		// toolbarSeq.
		String seq = JSONObject.fromObject(call("SamUserToolbar_Insert", insert).getString("samUserToolbar")).getString("toolbarSeq");
		// The same user and module again is refused with ResultCode "1" and a message, not with an
		// exception.
		JSONObject refused = call("SamUserToolbar_Insert", insert);
		assertEquals("1", refused.get("ResultCode"));
		assertEquals("该用户的工具栏已有此模块", refused.get("Message"));
		// The first row moves from m1 to m2; the query below lists it first.
		call("SamUserToolbar_Update", "{samUserToolbar:{toolbarSeq:'" + seq + "',userSeq:'" + user + "',moduleSeq:'m2'},config:{}}");
		call("SamUserToolbar_Insert", "{userSeq:'" + user + "',samUserToolbar:{moduleSeq:'m3'},config:{}}");
		JSONArray rows = JSONArray.fromObject(call("SamUserToolbar_QueryByUserSeq", "{userSeq:'" + user + "',moduleSeq:''}").getString("samUserToolbars"));
		assertEquals("m2", rows.getJSONObject(0).get("moduleSeq"));
		call("SamUserToolbar_DeleteByPk", "{samUserToolbar:'" + seq + "'}");
		call("SamUserToolbar_DeleteByUserSeq", "{userSeq:'" + user + "',moduleSeq:'m3'}");
		// After both deletes the list is an empty JSON array.
		assertEquals("[]", call("SamUserToolbar_QueryByUserSeq", "{userSeq:'" + user + "',moduleSeq:''}").getString("samUserToolbars"));
	}
}
