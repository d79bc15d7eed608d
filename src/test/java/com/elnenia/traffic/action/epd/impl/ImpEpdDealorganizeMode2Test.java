/*
 * Runs the deal-organization router in the ServiceHost setting. It saves two stations, one with
 * status 1 and one with status 0, and checks that a repeated name is refused even when the status
 * differs. It then updates a remark, counts and filters by name and status, reads a page, checks
 * the full list, and deletes everything for the organization.
 */
package com.elnenia.traffic.action.epd.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnenia.traffic.model.EpdDealorganize;
import com.service.ServiceHost;

import java.util.HashMap;

import org.junit.Test;

public class ImpEpdDealorganizeMode2Test extends ServiceHost {

	private final ImpEpdDealorganize router = new ImpEpdDealorganize();
	private final String org = "R" + System.nanoTime();

	private EpdDealorganize deal(String name, String status) {
		EpdDealorganize d = new EpdDealorganize();
		d.setOrganizeSeq(org);
		d.setOrganizeName(name);
		d.setDealStatus(status);
		return d;
	}

	@Test
	public void everyOperationThroughTheService() throws Exception {
		// The returned row carries the generated dealorganizeSeq used later in the full-list
		// check.
		EpdDealorganize saved = router.insert(deal("甲站", "1"), new HashMap<String, Object>());
		router.insert(deal("乙站", "0"), new HashMap<String, Object>());
		// The name already exists for this organization, so the different status does not help.
		assertRefused("该机构已存在此配载站", () -> router.insert(deal("甲站", "0"), new HashMap<String, Object>()));
		// its own name does not count as a duplicate
		saved.setRemark("备注");
		router.update(saved, new HashMap<String, Object>());
		// The filter 站 matches both names and the empty status filters nothing, so the count is 2.
		assertEquals(2, router.queryCountByCustom(org, "站", ""));
		// The name filter 甲 and status 1 narrow the result to the updated row.
		assertEquals("备注", router.queryAllByCustom(org, "甲", "1").get(0).getRemark());
		// names sort by code point: 乙 before 甲
		assertEquals("甲站", router.queryPageByCustom(org, "", "", 1, 20).get(0).getOrganizeName());
		// queryByAll sends no parameter at all
		assertTrue(router.queryByAll().stream().anyMatch(x -> x.getDealorganizeSeq().equals(saved.getDealorganizeSeq())));
		// Empty name and status filters select every row of the organization for deletion.
		router.delete(router.queryAllByCustom(org, "", ""), new HashMap<String, Object>());
		assertEquals(0, router.queryCountByCustom(org, "", ""));
	}
}
