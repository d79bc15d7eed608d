/*
 * Runs the safety-user router in the ServiceHost setting: it saves user 007, refuses the same
 * code, renames the user and reads the change back by key, then filters by code and name before
 * deleting.
 */
package com.elnenia.traffic.action.safe.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnenia.traffic.model.EpdSafeuser;
import com.service.ServiceHost;

import java.util.HashMap;

import org.junit.Test;

public class ImpEpdSafeuserMode2Test extends ServiceHost {

	private final ImpEpdSafeuser router = new ImpEpdSafeuser();
	private final String org = "R" + System.nanoTime();

	@Test
	public void everyOperationThroughTheService() throws Exception {
		EpdSafeuser u = new EpdSafeuser();
		u.setOrganizeSeq(org);
		u.setUserCode("007");
		u.setUserName("张三");
		EpdSafeuser saved = router.insert(u, new HashMap<String, Object>());
		// The same user code in the same organization is refused.
		assertRefused("该机构已存在此人员编号", () -> router.insert(u, new HashMap<String, Object>()));
		saved.setUserName("李四");
		router.update(saved, new HashMap<String, Object>());
		assertEquals("李四", router.queryByPK(saved.getSafeuserSeq()).get(0).getUserName());
		assertEquals(1, router.queryCountByCustom(org, "007", null));
		// After the update the new name matches and the old name matches nothing.
		assertEquals(1, router.queryPageByCustom(org, null, "李四", 0, 10).size());
		assertEquals(0, router.queryAllByCustom(org, null, "张三").size());
		router.delete(router.queryByOrganizeSeq(org), new HashMap<String, Object>());
		assertTrue(router.queryByOrganizeSeq(org).isEmpty());
	}
}
