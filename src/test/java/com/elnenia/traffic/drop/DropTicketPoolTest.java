/*
 * Fills both pool tables with one valid roll and several rolls that must be left out: a different
 * category or company, seller, station, a roll not in use, and a used-up roll. It then checks
 * which rows the ticket and insurance drop-downs list. Before building the drops, setup replaces
 * the static CommFinal.organize and CommFinal.user with this test's station and seller u1.
 * Teardown puts back the saved objects, resets CONNECT_MODE to 1 and deletes the rows. The last
 * test repeats the checks after ServiceHost.mode2().
 */
package com.elnenia.traffic.drop;

import static org.junit.Assert.assertEquals;

import com.elnenia.basic.CommFinal;
import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.frame.Widgets;
import com.elnenia.frame.model.SamOrganize;
import com.elnenia.frame.model.SamUser;
import com.elnenia.traffic.model.InsTicketpool;
import com.elnenia.traffic.model.ItsTicketpool;
import com.service.ServiceHost;

import java.util.Arrays;
import java.util.HashSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The seller's rolls: valid (in use, not used up) ones of this station, seller and category or company only. */
public class DropTicketPoolTest {

	private final String org = "T" + System.nanoTime();
	/**
	 * The shared globals are saved here so that clean() can restore them after setup replaces
	 * them.
	 */
	private final SamOrganize organize = CommFinal.organize;
	private final SamUser user = CommFinal.user;
	private Shell shell;
	private DropTicketPool tickets;
	private DropInsurancePool insurances;

	/**
	 * Every ticket roll spans 100001 to 100100, so the current number alone decides whether the
	 * roll is used up.
	 */
	private static ItsTicketpool ticket(String organizeSeq, String userCode, String category, String current, String state, String name) {
		ItsTicketpool pool = new ItsTicketpool();
		pool.setOrganizeSeq(organizeSeq);
		pool.setUserCode(userCode);
		pool.setCategory(category);
		pool.setTicketName(name);
		pool.setTicketStart("100001");
		pool.setTicketLimit("100100");
		pool.setTicketCurrent(current);
		pool.setPoolState(state);
		return pool;
	}

	/**
	 * Every insurance roll spans 200001 to 200100.
	 */
	private static InsTicketpool insurance(String userCode, String companySeq, String current, String state, String name) {
		InsTicketpool pool = new InsTicketpool();
		pool.setUserCode(userCode);
		pool.setCompanySeq(companySeq);
		pool.setInsuranceName(name);
		pool.setInsuranceStart("200001");
		pool.setInsuranceLimit("200100");
		pool.setInsuranceCurrent(current);
		pool.setPoolState(state);
		return pool;
	}

	@Before
	public void rolls() throws Exception {
		PoolHandler.execute(conn -> {
			BaseDao dao = new BaseDao(conn);
			// Current 100050 lies inside the range and state 1 is in use, so this roll is the
			// valid one.
			dao.insert(ticket(org, "u1", "1", "100050", "1", "valid"), null);
			dao.insert(ticket(org, "u1", "2", "100001", "1", "other category"), null);
			dao.insert(ticket(org, "u2", "1", "100001", "1", "other seller"), null);
			// This station sequence has the test's own value as a prefix, which is why clean()
			// deletes with LIKE.
			dao.insert(ticket(org + "x", "u1", "1", "100001", "1", "other station"), null);
			dao.insert(ticket(org, "u1", "1", "100001", "0", "not in use"), null);
			// Current 100101 is one past the limit 100100, so this roll is used up.
			dao.insert(ticket(org, "u1", "1", "100101", "1", "used up"), null);
			// The valid insurance roll has current equal to its limit 200100 and still counts;
			// 200101 is used up.
			for (InsTicketpool pool : Arrays.asList(insurance("u1", "c1", "200100", "1", "valid"), insurance("u1", "c2", "200001", "1", "other company"),
					insurance("u2", "c1", "200001", "1", "other seller"), insurance("u1", "c1", "200001", "0", "not in use"),
					insurance("u1", "c1", "200101", "1", "used up"))) {
				// Every insurance row gets this station, so the insurance drop is not checked
				// against another station.
				pool.setOrganizeSeq(org);
				dao.insert(pool, null);
			}
			return null;
		});
		// The drops are built after this, so they see the test's station and seller u1.
		CommFinal.organize = new SamOrganize();
		CommFinal.organize.setOrganizeSeq(org);
		CommFinal.user = new SamUser();
		CommFinal.user.setUserCode("u1");
		shell = new Shell(Display.getDefault());
		tickets = new DropTicketPool(shell, SWT.NONE);
		insurances = new DropInsurancePool(shell, SWT.NONE);
	}

	@After
	public void clean() throws Exception {
		shell.dispose();
		// Mode 1 is restored because throughTheServiceInMode2 switches it.
		CommFinal.CONNECT_MODE = 1;
		CommFinal.organize = organize;
		CommFinal.user = user;
		PoolHandler.execute(conn -> {
			// The LIKE also removes the row saved under the other station.
			new BaseDao(conn).executeSql("delete from its_ticketpool where organize_seq like ?", Arrays.asList(org + "%"));
			return new BaseDao(conn).executeSql("delete from ins_ticketpool where organize_seq = ?", Arrays.asList(org));
		});
	}

	@Test
	public void ticketRollsOfTheSellerAndCategory() {
		// Category 1 leaves only the valid roll.
		tickets.init("1");
		assertEquals(Arrays.asList("valid"), Widgets.dropRows(tickets.droptext));
		// An empty category drops that filter, so both categories' rolls show; they are compared
		// as sets because their order is not fixed.
		tickets.init("");
		assertEquals(new HashSet<String>(Arrays.asList("valid", "other category")), new HashSet<String>(Widgets.dropRows(tickets.droptext)));
	}

	@Test
	public void insuranceRollsOfTheSellerAndCompany() {
		// Company c1 leaves only the valid insurance roll.
		insurances.init("c1");
		assertEquals(Arrays.asList("valid"), Widgets.dropRows(insurances.droptext));
	}

	@Test
	public void throughTheServiceInMode2() throws Exception {
		// The same filtering must hold when the drops load their rows after ServiceHost.mode2().
		ServiceHost.mode2();
		tickets.init("1");
		insurances.init("c1");
		assertEquals(Arrays.asList("valid"), Widgets.dropRows(tickets.droptext));
		assertEquals(Arrays.asList("valid"), Widgets.dropRows(insurances.droptext));
	}
}
