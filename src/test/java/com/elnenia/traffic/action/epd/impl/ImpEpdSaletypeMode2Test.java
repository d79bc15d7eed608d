/*
 * Runs the sale-type router in the ServiceHost setting: it saves a type with a 30-minute value,
 * checks the 32-character key, refuses the same organization and sale type again, updates the
 * remark, reads it back through the organization query, and deletes it.
 */
package com.elnenia.traffic.action.epd.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnenia.traffic.model.EpdSaletype;
import com.service.ServiceHost;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class ImpEpdSaletypeMode2Test extends ServiceHost {

	private final ImpEpdSaletype router = new ImpEpdSaletype();
	private final String org = "R" + System.nanoTime();

	@Test
	public void insertRefuseUpdateQueryDelete() throws Exception {
		EpdSaletype s = new EpdSaletype();
		s.setOrganizeSeq(org);
		s.setSaleType("1");
		s.setMinuteNum(30);
		EpdSaletype saved = router.insert(s, new HashMap<String, Object>());
		assertEquals(32, saved.getSaletypeSeq().length());
		// Inserting the same object again repeats its organization and sale type, so it is
		// refused.
		assertRefused("该机构已存在此售票方式", () -> router.insert(s, new HashMap<String, Object>()));
		saved.setRemark("改");
		router.update(saved, new HashMap<String, Object>());
		List<EpdSaletype> rows = router.queryByOrganizeSeq(org);
		assertEquals("改", rows.get(0).getRemark());
		router.delete(rows, new HashMap<String, Object>());
		assertTrue(router.queryByOrganizeSeq(org).isEmpty());
	}
}
