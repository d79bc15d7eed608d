/*
 * Checks PoolHandler.execute against a live database that has a sam_organize table. Work whose
 * callback throws UserBusinessException must be rolled back, and that exception must come back
 * unchanged. An SQL error must surface as UserSystemException.
 */
package com.elnenia.basic.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.basic.exception.UserSystemException;

import java.util.Arrays;

import org.junit.Test;

public class PoolHandlerTest {

	@Test
	public void refusedWorkIsRolledBack() throws Exception {
		// The nanoTime suffix keeps the key unique to this run, so a count of zero can only come
		// from the rollback and not from an older row.
		String key = "T" + System.nanoTime();
		try {
			PoolHandler.execute(conn -> {
				new BaseDao(conn).executeSql("insert into sam_organize (organize_seq) values (?)", Arrays.asList(key));
				throw new UserBusinessException("拒绝");
			});
			// This is reached only if execute swallowed the business exception.
			fail();
		} catch (UserBusinessException e) {
			assertEquals("拒绝", e.getMessage());
		}
		// A second execute call, made after the failed one, counts rows for the key and must find
		// the insert gone.
		assertEquals(Integer.valueOf(0), PoolHandler.execute(conn -> new BaseDao(conn).queryCount("select count(1) from sam_organize where organize_seq=?", Arrays.asList(key))));
	}

	@Test(expected = UserSystemException.class)
	public void sqlErrorLeavesUnchecked() throws Exception {
		// no_such_table makes the query fail inside execute, and the expected attribute of the
		// test requires UserSystemException to come out.
		PoolHandler.execute(conn -> new BaseDao(conn).queryCount("select count(1) from no_such_table", null));
	}
}
