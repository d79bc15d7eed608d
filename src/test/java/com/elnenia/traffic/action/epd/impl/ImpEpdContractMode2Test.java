/*
 * Runs the contract router in the ServiceHost setting: insert, refusal of a duplicate code,
 * update, lookup by key, the full list, and delete by organization. A fresh organization sequence
 * each run keeps rows from other runs out of the queries.
 */
package com.elnenia.traffic.action.epd.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnenia.traffic.model.EpdContract;
import com.service.ServiceHost;

import java.util.HashMap;

import org.junit.Test;

public class ImpEpdContractMode2Test extends ServiceHost {

	private final ImpEpdContract router = new ImpEpdContract();
	private final String org = "R" + System.nanoTime();

	@Test
	public void everyOperationThroughTheService() throws Exception {
		EpdContract c = new EpdContract();
		c.setOrganizeSeq(org);
		c.setContractCode("HT-1");
		EpdContract saved = router.insert(c, new HashMap<String, Object>());
		// The same organization and contract code again is refused with this message.
		assertRefused("该机构已存在此合同编号", () -> router.insert(c, new HashMap<String, Object>()));
		saved.setContractName("客运合同");
		router.update(saved, new HashMap<String, Object>());
		assertEquals("客运合同", router.queryByPK(saved.getContractSeq()).get(0).getContractName());
		// queryByAll sends no parameter at all
		assertTrue(router.queryByAll().stream().anyMatch(x -> x.getContractSeq().equals(saved.getContractSeq())));
		// Everything the organization owns is removed through the router, which leaves the final
		// query empty.
		router.delete(router.queryByOrganizeSeq(org), new HashMap<String, Object>());
		assertTrue(router.queryByOrganizeSeq(org).isEmpty());
	}
}
