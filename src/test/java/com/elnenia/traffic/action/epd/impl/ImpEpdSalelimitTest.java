/*
 * Tests the sale-limit router against the database. The first test covers the 32-character key,
 * refusal of a repeated route, the query by organization and sale type, and delete. The second
 * test builds its own route, route type and two stations with raw SQL through PoolHandler and
 * BaseDao, and checks that the query joins the route name, code and type and gathers the station
 * names. It removes those rows in a finally block even when an assertion fails. All fixture keys
 * share one prefix, so the cleanup can remove them by key or LIKE.
 */
package com.elnenia.traffic.action.epd.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.elnenia.basic.exception.UserBusinessException;
import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.traffic.model.EpdSalelimit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class ImpEpdSalelimitTest {

	private final ImpEpdSalelimit router = new ImpEpdSalelimit();
	private final String org = "T" + System.nanoTime();

	/**
	 * The helper inserts at once with sale type 1 and returns the saved row.
	 */
	private EpdSalelimit salelimit(String routeSeq) throws UserBusinessException {
		EpdSalelimit s = new EpdSalelimit();
		s.setOrganizeSeq(org);
		s.setRouteSeq(routeSeq);
		s.setSaleType("1");
		return router.insert(s, new HashMap<String, Object>());
	}

	@Test
	public void insertRefuseQueryDelete() throws Exception {
		// The generated salelimitSeq is 32 characters long.
		assertEquals(32, salelimit("R1").getSalelimitSeq().length());
		try {
			// Route R1 with sale type 1 already exists in this organization, so it is refused.
			salelimit("R1");
			fail();
		} catch (UserBusinessException e) {
			assertEquals("该线路已存在此售票限制", e.getMessage());
		}
		// A different route is accepted.
		salelimit("R2");
		List<EpdSalelimit> rows = router.queryByOrganizeAndSaletype(org, "1");
		assertEquals(2, rows.size());
		// Sale type 2 finds nothing, which shows the query filters on the sale type as well as the
		// organization.
		assertTrue(router.queryByOrganizeAndSaletype(org, "2").isEmpty());
		router.delete(rows, new HashMap<String, Object>());
		assertTrue(router.queryByOrganizeAndSaletype(org, "1").isEmpty());
	}

	@Test
	public void queryJoinsRouteTypeAndGroupsStationNames() throws Exception {
		// This one value serves as the route key, the route type key and the prefix of both
		// station keys, so the cleanup can find every fixture row.
		String route = org + "R";
		PoolHandler.execute(conn -> {
			BaseDao dao = new BaseDao(conn);
			dao.executeSql("insert into epd_route (route_seq,route_name,route_code,routetype_seq) values (?,?,?,?)", Arrays.asList(route, "南线", "N1", route));
			dao.executeSql("insert into epd_routetype (routetype_seq,routetype_name) values (?,?)", Arrays.asList(route, "班线"));
			for (String st : new String[] { "甲", "乙" }) {
				// Each station key is the route value plus the station name, for example
				// route+"甲".
				dao.executeSql("insert into epd_station (station_seq,station_name) values (?,?)", Arrays.asList(route + st, st));
				dao.executeSql("insert into epd_routestation (route_seq,station_seq) values (?,?)", Arrays.asList(route, route + st));
			}
			return null;
		});
		try {
			salelimit(route);
			EpdSalelimit row = router.queryByOrganizeAndSaletype(org, "1").get(0);
			// The route name, code and type come from the joined tables, not from the limit row.
			assertEquals("南线|N1|班线", row.getRouteName() + "|" + row.getRouteCode() + "|" + row.getRoutetypeName());
			// The station names come back as one comma-separated string in no fixed order, so only
			// the set of names is compared.
			List<String> names = Arrays.asList(row.getStationName().split(","));
			assertTrue(names.size() == 2 && names.containsAll(Arrays.asList("甲", "乙")));
			// The limit is deleted inside try; the route tables are cleared in finally.
			router.delete(Arrays.asList(row), new HashMap<String, Object>());
		} finally {
			PoolHandler.execute(conn -> {
				BaseDao dao = new BaseDao(conn);
				for (String t : new String[] { "epd_route", "epd_routestation" })
					dao.executeSql("delete from " + t + " where route_seq=?", Arrays.asList(route));
				dao.executeSql("delete from epd_routetype where routetype_seq=?", Arrays.asList(route));
				// The LIKE on the route prefix removes both stations in one statement.
				return dao.executeSql("delete from epd_station where station_seq like ?", Arrays.asList(route + "%"));
			});
		}
	}
}
