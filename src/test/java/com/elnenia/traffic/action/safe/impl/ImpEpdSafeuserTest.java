/*
 * Tests the safety-user router against the database. It shows that the user code alone is the
 * duplicate key, since a new name with an existing code is refused. It also covers filtering by
 * name and code, paging, an update read back by key, and deletion.
 */
package com.elnenia.traffic.action.safe.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.traffic.model.EpdSafeuser;

import java.util.HashMap;

import org.junit.Test;

public class ImpEpdSafeuserTest {

	private final ImpEpdSafeuser router = new ImpEpdSafeuser();
	private final String org = "T" + System.nanoTime();

	private EpdSafeuser insert(String userCode, String userName) throws UserBusinessException {
		EpdSafeuser m = new EpdSafeuser();
		m.setOrganizeSeq(org);
		m.setUserCode(userCode);
		m.setUserName(userName);
		return router.insert(m, new HashMap<String, Object>());
	}

	@Test
	public void insertRefuseUpdateQueryDelete() throws Exception {
		EpdSafeuser first = insert("001", "张三");
		try {
			// The code 001 is taken, so the different name does not help.
			insert("001", "李四");
			fail();
		} catch (UserBusinessException e) {
			assertEquals("该机构已存在此人员编号", e.getMessage());
		}
		insert("002", "李四");
		insert("003", "李四");
		// With 001, 002 and 003 saved in that order, page 1 with size 1 holds 002.
		assertEquals("002", router.queryPageByCustom(org, "", null, 1, 1).get(0).getUserCode());
		// Two users share the name 李四 and both match.
		assertEquals(2, router.queryAllByCustom(org, "", "李四").size());
		// Code 003 and the name together match one row.
		assertEquals(1, router.queryCountByCustom(org, "003", "李四"));
		first.setUserName("王五");
		router.update(first, new HashMap<String, Object>());
		assertEquals("王五", router.queryByPK(first.getSafeuserSeq()).get(0).getUserName());
		router.delete(router.queryByOrganizeSeq(org), new HashMap<String, Object>());
		assertTrue(router.queryByOrganizeSeq(org).isEmpty());
	}
}
