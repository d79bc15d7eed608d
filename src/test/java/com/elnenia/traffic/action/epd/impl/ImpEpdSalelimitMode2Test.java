/*
 * Runs the sale-limit router in the ServiceHost setting: one limit is saved, the same route and
 * sale type is refused, the query by organization and sale type finds the saved key, and deletion
 * empties it.
 */
package com.elnenia.traffic.action.epd.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnenia.traffic.model.EpdSalelimit;
import com.service.ServiceHost;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class ImpEpdSalelimitMode2Test extends ServiceHost {

	private final ImpEpdSalelimit router = new ImpEpdSalelimit();
	private final String org = "R" + System.nanoTime();

	@Test
	public void insertRefuseQueryDelete() throws Exception {
		EpdSalelimit l = new EpdSalelimit();
		l.setOrganizeSeq(org);
		l.setRouteSeq("route1");
		l.setSaleType("1");
		EpdSalelimit saved = router.insert(l, new HashMap<String, Object>());
		// The same object is inserted again, so its route and sale type collide.
		assertRefused("该线路已存在此售票限制", () -> router.insert(l, new HashMap<String, Object>()));
		List<EpdSalelimit> rows = router.queryByOrganizeAndSaletype(org, "1");
		// The query returns the row that was just saved, compared by its key.
		assertEquals(saved.getSalelimitSeq(), rows.get(0).getSalelimitSeq());
		router.delete(rows, new HashMap<String, Object>());
		assertTrue(router.queryByOrganizeAndSaletype(org, "1").isEmpty());
	}
}
