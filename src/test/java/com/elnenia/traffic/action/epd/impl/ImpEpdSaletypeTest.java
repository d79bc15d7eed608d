/*
 * Tests the sale-type router against the database. The first test covers the 32-character key, the
 * duplicate rule, and an update that keeps minuteNum. The second test adds an organization row so
 * the query's joined name can be seen, and shows that sale types sort as numbers. The organization
 * row is removed in finally.
 */
package com.elnenia.traffic.action.epd.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.traffic.model.EpdSaletype;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class ImpEpdSaletypeTest {

	private final ImpEpdSaletype router = new ImpEpdSaletype();
	private final String org = "T" + System.nanoTime();

	/**
	 * The helper builds the row without saving it; every row uses minuteNum 30.
	 */
	private EpdSaletype saletype(String saleType) {
		EpdSaletype s = new EpdSaletype();
		s.setOrganizeSeq(org);
		s.setSaleType(saleType);
		s.setMinuteNum(30);
		return s;
	}

	@Test
	public void insertRefuseUpdateQueryDelete() throws Exception {
		EpdSaletype s = router.insert(saletype("1"), new HashMap<String, Object>());
		assertEquals(32, s.getSaletypeSeq().length());
		try {
			router.insert(saletype("1"), new HashMap<String, Object>());
			fail();
		} catch (UserBusinessException e) {
			assertEquals("该机构已存在此售票方式", e.getMessage());
		}
		s.setRemark("改");
		router.update(s, new HashMap<String, Object>());
		List<EpdSaletype> rows = router.queryByOrganizeSeq(org);
		assertEquals(1, rows.size());
		assertEquals("改", rows.get(0).getRemark());
		// minuteNum comes back as the Integer 30 after the update.
		assertEquals(Integer.valueOf(30), rows.get(0).getMinuteNum());
		router.delete(rows, new HashMap<String, Object>());
		assertTrue(router.queryByOrganizeSeq(org).isEmpty());
	}

	@Test
	public void queryJoinsOrganizeNameAndSortsSaleTypeAsNumber() throws Exception {
		// The organization row gives the join a name to return for this organization.
		PoolHandler.execute(conn -> new BaseDao(conn).executeSql("insert into sam_organize (organize_seq,organize_name) values (?,?)", Arrays.asList(org, "测试站")));
		try {
			// The types are inserted as 10, 2, 1, so the order of the results cannot come from the
			// order of insertion.
			for (String t : new String[] { "10", "2", "1" })
				router.insert(saletype(t), new HashMap<String, Object>());
			List<EpdSaletype> rows = router.queryByOrganizeSeq(org);
			// Sorting as numbers gives 1,2,10; sorting as text would give 1,10,2.
			assertEquals("1,2,10", rows.get(0).getSaleType() + "," + rows.get(1).getSaleType() + "," + rows.get(2).getSaleType());
			// The joined organization name is present on the rows.
			assertEquals("测试站", rows.get(2).getOrganizeName());
			router.delete(rows, new HashMap<String, Object>());
		} finally {
			PoolHandler.execute(conn -> new BaseDao(conn).executeSql("delete from sam_organize where organize_seq=?", Arrays.asList(org)));
		}
	}
}
