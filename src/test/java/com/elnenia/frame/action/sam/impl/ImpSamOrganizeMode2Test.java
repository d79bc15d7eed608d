/*
 * Checks that ImpSamOrganize, once ServiceHost.mode2() has been called, writes a station's keygen
 * and organize key and that queryByType reads them back. The row is inserted directly through
 * PoolHandler and BaseDao before the mode switch. The @After method sets CommFinal.CONNECT_MODE to
 * 1 and then deletes the row by its sequence.
 */
package com.elnenia.frame.action.sam.impl;

import static org.junit.Assert.assertEquals;

import com.elnenia.basic.CommFinal;
import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.frame.model.SamOrganize;
import com.service.ServiceHost;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;

public class ImpSamOrganizeMode2Test {

	private final SamOrganize organize = new SamOrganize();

	@After
	public void local() throws Exception {
		CommFinal.CONNECT_MODE = 1;
		PoolHandler.execute(conn -> new BaseDao(conn).executeSql("delete from sam_organize where organize_seq = ?",
				Arrays.asList(organize.getOrganizeSeq())));
	}

	@Test
	public void updateAndQueryByTypeThroughTheService() throws Exception {
		organize.setOrganizeName("R" + System.nanoTime());
		organize.setOrganizeType("9");
		organize.setOrganizeSeq(PoolHandler.execute(conn -> new BaseDao(conn).insert(organize, null)));
		ServiceHost.mode2();
		organize.setKeygen("112233445566");
		organize.setOrganizeKey("KEY");
		new ImpSamOrganize().update(organize, new HashMap<String, Object>());
		// queryByType("9") can return other type-9 rows, so the filter picks this test's row by
		// sequence. get() fails the test if the row is absent.
		SamOrganize saved = new ImpSamOrganize().queryByType("9").stream()
				.filter(o -> o.getOrganizeSeq().equals(organize.getOrganizeSeq())).findFirst().get();
		assertEquals("112233445566", saved.getKeygen());
		assertEquals("KEY", saved.getOrganizeKey());
	}
}
