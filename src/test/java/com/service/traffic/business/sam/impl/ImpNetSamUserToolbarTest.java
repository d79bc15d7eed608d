/*
 * Runs the user-toolbar business object directly: an insert, a refused duplicate, a second insert,
 * an update, queries by module, and deletes by key and by user and module. A nanoTime-based user
 * keeps this run's rows apart from others.
 */
package com.service.traffic.business.sam.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.frame.model.SamUserToolbar;

import java.util.HashMap;

import org.junit.Test;

public class ImpNetSamUserToolbarTest {

	private final ImpNetSamUserToolbar business = new ImpNetSamUserToolbar();
	private final String user = "T" + System.nanoTime();

	private SamUserToolbar insert(String moduleSeq) throws UserBusinessException {
		SamUserToolbar t = new SamUserToolbar();
		t.setModuleSeq(moduleSeq);
		return business.insert(user, t, new HashMap<String, Object>());
	}

	@Test
	public void insertRefuseUpdateQueryDelete() throws Exception {
		SamUserToolbar first = insert("M1");
		try {
			// The same user and module again throws with this message.
			insert("M1");
			fail();
		} catch (UserBusinessException e) {
			assertEquals("该用户的工具栏已有此模块", e.getMessage());
		}
		insert("M2");
		first.setModuleSeq("M3");
		business.update(first, new HashMap<String, Object>());
		// The update keeps toolbarSeq and moves the row to M3, where the query finds it.
		assertEquals(first.getToolbarSeq(), business.queryByUserSeq(user, "M3").get(0).getToolbarSeq());
		// An empty module filter returns both of the user's rows.
		assertEquals(2, business.queryByUserSeq(user, "").size());
		business.deleteByPk(first.getToolbarSeq());
		business.deleteByUserSeq(user, "M2");
		// After both deletes a null filter finds nothing.
		assertTrue(business.queryByUserSeq(user, null).isEmpty());
	}
}
