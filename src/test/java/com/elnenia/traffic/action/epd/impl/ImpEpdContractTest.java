/*
 * Exercises the contract router directly against the database: saving, the duplicate-code rule,
 * updating, the queries by key, organization and all rows, and deletion. A second test sets
 * CONNECT_MODE to 0 and shows that the router then answers null and writes nothing. It restores
 * mode 1 in a finally block, because the mode is a shared static that every other test relies on.
 */
package com.elnenia.traffic.action.epd.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnenia.basic.CommFinal;
import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdContract;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class ImpEpdContractTest {

	private final ImpEpdContract router = new ImpEpdContract();
	/**
	 * The nanoTime suffix gives each run its own organization, so counts and ordering only see
	 * this run's rows.
	 */
	private final String org = "T" + System.nanoTime();

	private EpdContract contract(String code) {
		EpdContract c = new EpdContract();
		c.setOrganizeSeq(org);
		c.setContractCode(code);
		return c;
	}

	@Test
	public void insertRefuseUpdateQueryDelete() throws Exception {
		// insert returns the stored contract with its generated contractSeq, which later steps use
		// as the key.
		EpdContract c = router.insert(contract("HT1"), new HashMap<String, Object>());
		try {
			// A second HT1 in the same organization must throw; reaching fail() means the rule was
			// not applied.
			router.insert(contract("HT1"), new HashMap<String, Object>());
			fail();
		} catch (UserBusinessException e) {
			assertEquals("该机构已存在此合同编号", e.getMessage());
		}
		c.setContractName("客运合同");
		router.update(c, new HashMap<String, Object>());
		assertEquals("客运合同", router.queryByPK(c.getContractSeq()).get(0).getContractName());
		router.insert(contract("HT2"), new HashMap<String, Object>());
		List<EpdContract> rows = router.queryByOrganizeSeq(org);
		// With two codes saved, the organization query lists HT1 before HT2.
		assertEquals("HT1,HT2", rows.get(0).getContractCode() + "," + rows.get(1).getContractCode());
		// The full list is filtered to this organization, since other data may share the table.
		assertEquals(2, router.queryByAll().stream().filter(r -> org.equals(r.getOrganizeSeq())).count());
		router.delete(rows, new HashMap<String, Object>());
		assertTrue(router.queryByOrganizeSeq(org).isEmpty());
	}

	@Test
	public void unknownModeWritesNothingAndAnswersNull() throws Exception {
		// Mode 0 is not handled, so insert and the query both answer null rather than a row or an
		// empty list.
		CommFinal.CONNECT_MODE = 0;
		try {
			assertNull(router.insert(contract("HT9"), new HashMap<String, Object>()));
			assertNull(router.queryByOrganizeSeq(org));
		} finally {
			CommFinal.CONNECT_MODE = 1;
		}
		// Back in mode 1 the organization is still empty, which proves the mode-0 insert wrote
		// nothing.
		assertTrue(router.queryByOrganizeSeq(org).isEmpty());
	}
}
