/*
 * Runs the safety-result router in the ServiceHost setting: it saves one result, refuses the same
 * type and item, changes the item and reads it back by key, then counts, pages and lists with
 * filters before deleting.
 */
package com.elnenia.traffic.action.safe.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnenia.traffic.model.EpdSaferesult;
import com.service.ServiceHost;

import java.util.HashMap;

import org.junit.Test;

public class ImpEpdSaferesultMode2Test extends ServiceHost {

	private final ImpEpdSaferesult router = new ImpEpdSaferesult();
	private final String org = "R" + System.nanoTime();

	@Test
	public void everyOperationThroughTheService() throws Exception {
		EpdSaferesult r = new EpdSaferesult();
		r.setOrganizeSeq(org);
		r.setSafeType("A");
		r.setSafeItem("轮胎");
		EpdSaferesult saved = router.insert(r, new HashMap<String, Object>());
		// Inserting the same object again repeats the type and item, so it is refused.
		assertRefused("该机构已存在此检查类型和检查项目的结果", () -> router.insert(r, new HashMap<String, Object>()));
		saved.setSafeItem("灯光");
		router.update(saved, new HashMap<String, Object>());
		assertEquals("灯光", router.queryByPK(saved.getSaferesultSeq()).get(0).getSafeItem());
		assertEquals(1, router.queryCountByCustom(org, "A", null));
		// Page 0 with size 10 and the item filter 灯光 finds the updated row.
		assertEquals(1, router.queryPageByCustom(org, null, "灯光", 0, 10).size());
		// Type B matches nothing because only type A was saved.
		assertEquals(0, router.queryAllByCustom(org, "B", null).size());
		router.delete(router.queryByOrganizeSeq(org), new HashMap<String, Object>());
		assertTrue(router.queryByOrganizeSeq(org).isEmpty());
	}
}
