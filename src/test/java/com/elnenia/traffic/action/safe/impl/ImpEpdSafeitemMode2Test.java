/*
 * Runs the safety-item router in the ServiceHost setting with two items of the same name under
 * types A and B. It checks the duplicate rule, an update read back by key, and that null filters
 * are ignored in count, list and page queries. It ends by deleting the organization's rows.
 */
package com.elnenia.traffic.action.safe.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnenia.traffic.model.EpdSafeitem;
import com.service.ServiceHost;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class ImpEpdSafeitemMode2Test extends ServiceHost {

	private final ImpEpdSafeitem router = new ImpEpdSafeitem();
	private final String org = "R" + System.nanoTime();

	/**
	 * The item name is the same for every call, so only the type tells rows apart.
	 */
	private EpdSafeitem item(String type) {
		EpdSafeitem s = new EpdSafeitem();
		s.setOrganizeSeq(org);
		s.setSafeType(type);
		s.setSafeItem("轮胎");
		return s;
	}

	@Test
	public void everyOperationThroughTheService() throws Exception {
		EpdSafeitem saved = router.insert(item("A"), new HashMap<String, Object>());
		router.insert(item("B"), new HashMap<String, Object>());
		// Type A with the same item already exists, so it is refused.
		assertRefused("该机构已存在此检查类型和检查项目", () -> router.insert(item("A"), new HashMap<String, Object>()));
		saved.setCheckCode("A1");
		router.update(saved, new HashMap<String, Object>());
		assertEquals("A1", router.queryByPK(saved.getSafeitemSeq()).get(0).getCheckCode());
		// null filters arrive as JSON null and filter nothing
		assertEquals(2, router.queryCountByCustom(org, null, null));
		assertEquals(2, router.queryAllByCustom(org, null, "").size());
		// A was inserted before B; page 1 with a page size of 1 holds B.
		List<EpdSafeitem> page = router.queryPageByCustom(org, null, null, 1, 1);
		assertEquals("B", page.get(0).getSafeType());
		// The type filter B narrows the result to one row.
		assertEquals(1, router.queryAllByCustom(org, "B", null).size());
		router.delete(router.queryByOrganizeSeq(org), new HashMap<String, Object>());
		assertTrue(router.queryByOrganizeSeq(org).isEmpty());
	}
}
