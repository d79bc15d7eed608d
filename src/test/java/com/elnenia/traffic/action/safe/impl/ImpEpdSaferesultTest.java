/*
 * Tests the safety-result router against the database with results A/a1, A/a2 and B/b1. It checks
 * that a repeated type and item is refused, that paging and the type and item filters narrow the
 * results, and that an update is read back by key before the organization's rows are deleted.
 */
package com.elnenia.traffic.action.safe.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdSaferesult;

import java.util.HashMap;

import org.junit.Test;

public class ImpEpdSaferesultTest {

	private final ImpEpdSaferesult router = new ImpEpdSaferesult();
	private final String org = "T" + System.nanoTime();

	private EpdSaferesult insert(String safeType, String safeItem) throws UserBusinessException {
		EpdSaferesult m = new EpdSaferesult();
		m.setOrganizeSeq(org);
		m.setSafeType(safeType);
		m.setSafeItem(safeItem);
		return router.insert(m, new HashMap<String, Object>());
	}

	@Test
	public void insertRefuseUpdateQueryDelete() throws Exception {
		EpdSaferesult first = insert("A", "a1");
		try {
			// The same type and item pair is refused with the results message.
			insert("A", "a1");
			fail();
		} catch (UserBusinessException e) {
			assertEquals("该机构已存在此检查类型和检查项目的结果", e.getMessage());
		}
		insert("A", "a2");
		insert("B", "b1");
		// With a1, a2 and b1 saved in that order, page 1 with size 1 holds a2.
		assertEquals("a2", router.queryPageByCustom(org, "", null, 1, 1).get(0).getSafeItem());
		assertEquals(2, router.queryAllByCustom(org, "A", "").size());
		// Type A and item a2 together match one row.
		assertEquals(1, router.queryCountByCustom(org, "A", "a2"));
		first.setSafeItem("a3");
		router.update(first, new HashMap<String, Object>());
		assertEquals("a3", router.queryByPK(first.getSaferesultSeq()).get(0).getSafeItem());
		router.delete(router.queryByOrganizeSeq(org), new HashMap<String, Object>());
		assertTrue(router.queryByOrganizeSeq(org).isEmpty());
	}
}
