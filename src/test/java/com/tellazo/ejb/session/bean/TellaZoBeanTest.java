/*
 * Starts an embedded OpenEJB container that serves the log bean over ejbd on a fixed port, backed
 * by an in-memory H2 database. Each test reaches the bean the way a remote client does, through
 * TellaZoDelegate and a t3 URL. Tests separate their rows by tagging sysName with a random UUID.
 * insertRow writes directly to the same database to create entries with past timestamps, which the
 * bean itself never produces.
 */
package com.tellazo.ejb.session.bean;

import static org.junit.Assert.*;

import com.tellazo.ejb.delegate.TellaZoDelegate;
import com.tellazo.ejb.entity.TellaZo;
import com.tellazo.ejb.session.remote.TellaZoRemote;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import javax.ejb.embeddable.EJBContainer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Reaches the bean as clients do: TellaZoDelegate over ejbd to an embedded OpenEJB container.
 */
public class TellaZoBeanTest {
	/**
	 * The port must match ejbd.port below; WLInitialContextFactory rewrites the t3 scheme to ejbd
	 * before the lookup.
	 */
	private static final String URL = "t3://127.0.0.1:7101/";
	/**
	 * The data source's JdbcUrl starts with this name, so DriverManager connections in insertRow
	 * open the same in-memory database the bean uses.
	 */
	private static final String DB = "jdbc:h2:mem:ds_dic";

	private static EJBContainer container;

	@BeforeClass
	public static void start() {
		Properties p = new Properties();
		// Remotable mode starts the ejbd listener; without it, the delegate's network lookup would
		// have nothing to connect to.
		p.put("openejb.embedded.remotable", "true");
		p.put("ejbd.port", "7101");
		p.put("admin.disabled", "true");
		p.put("ejbds.disabled", "true");
		p.put("ds_dic", "new://Resource?type=DataSource");
		p.put("ds_dic.JdbcDriver", "org.h2.Driver");
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, and INIT
		// creates the FJWH schema that holds the log table.
		p.put("ds_dic.JdbcUrl", DB + ";DB_CLOSE_DELAY=-1;INIT=CREATE SCHEMA IF NOT EXISTS FJWH");
		// buildSchema lets OpenJPA create the tables at startup, so no DDL script is needed.
		p.put("ds_dic.openjpa.jdbc.SynchronizeMappings", "buildSchema");
		container = EJBContainer.createEJBContainer(p);
		// Set before any session() call, because the delegate caches its session after the first
		// lookup.
		TellaZoDelegate.url = URL;
	}

	@AfterClass
	public static void stop() {
		container.close();
	}

	private static TellaZoRemote session() throws Exception {
		return TellaZoDelegate.getInstance().getSession();
	}

	/**
	 * Stores an entry with the given createTime straight in the table, as an earlier day would
	 * have left it; the bean itself always stamps the current time.
	 */
	private static String insertRow(String createTime, String sysName) throws Exception {
		String id = UUID.randomUUID().toString();
		try (Connection c = DriverManager.getConnection(DB, "sa", "");
				PreparedStatement ps = c.prepareStatement("insert into FJWH.BYXX_LOG (ID, CREATETIME, SYSNAME) values (?, ?, ?)")) {
			ps.setString(1, id);
			ps.setString(2, createTime);
			ps.setString(3, sysName);
			ps.executeUpdate();
		}
		return id;
	}

	private static List<TellaZo> findBySysName(String sysName) throws Exception {
		// Passing null for post, action type and date leaves sysName as the only filter.
		return session().findTellaZoByPars(sysName, null, null, null);
	}

	@Test
	public void insertAssignsIdAndTimeOverCallers() throws Exception {
		String tag = UUID.randomUUID().toString();
		TellaZo dto = new TellaZo("mine");
		dto.setCreateTime("19990101 00:00:00");
		dto.setSysName(tag);
		// The caller's id and createTime are expected to be replaced by values the bean generates.
		TellaZo log = session().insert_TellaZo(dto);
		assertNotEquals("mine", log.getId());
		assertTrue(log.getCreateTime(), log.getCreateTime().matches("\\d{8} \\d\\d:\\d\\d:\\d\\d"));
		assertNotEquals("19990101 00:00:00", log.getCreateTime());

		List<TellaZo> stored = findBySysName(tag);
		assertEquals(1, stored.size());
		assertEquals(log.getId(), stored.get(0).getId());
		assertEquals(log.getCreateTime(), stored.get(0).getCreateTime());

		// A null entry is expected to come back as null.
		assertNull(session().insert_TellaZo(null));
	}

	@Test
	public void insertParsStoresEachField() throws Exception {
		String tag = UUID.randomUUID().toString();
		session().insert_TellaZo_Pars("post", "uid", "name", "ip", "type", "content", "dtype", "did", tag);
		TellaZo log = findBySysName(tag).get(0);
		assertEquals("post", log.getUserPost());
		assertEquals("uid", log.getUserId());
		assertEquals("name", log.getUserName());
		assertEquals("ip", log.getUserIp());
		assertEquals("type", log.getActionType());
		assertEquals("content", log.getActionContent());
		assertEquals("dtype", log.getDataType());
		assertEquals("did", log.getDataId());
		assertNotNull(log.getId());
		assertNotNull(log.getCreateTime());
	}

	@Test
	public void findAllListsNewestFirst() throws Exception {
		// Entries dated 1999 sort before anything written today, so these two should be the last
		// two in a newest-first list.
		String older = insertRow("19990101 00:00:00", "s");
		String newer = insertRow("19990102 00:00:00", "s");
		List<TellaZo> list = session().findTellaZoAll();
		int n = list.size();
		// n - 2 and n - 1 assume no other entry is older, which is why each test that leaves old
		// rows purges them.
		assertEquals(newer, list.get(n - 2).getId());
		assertEquals(older, list.get(n - 1).getId());
		// Leaves no old entries behind for the other tests' purges.
		assertTrue(session().delete_TellaZo(1));
	}

	@Test
	public void findByParsAndsEachGivenFilter() throws Exception {
		String tag = UUID.randomUUID().toString();
		// The apostrophe in sysName checks that the filter value is bound as a parameter and is
		// not broken by quoting.
		TellaZo a = session().insert_TellaZo_Pars("岗位1", "u", "n", "ip", TellaZo.ACTION_TYPE_LOGIN_, "c", "t", "d",
				tag + "O'Brien");
		session().insert_TellaZo_Pars("岗位2", "u", "n", "ip", TellaZo.ACTION_TYPE_ERROR_, "c", "t", "d", tag);

		// Both entries match because the sysName filter matches substrings: tag is part of tag +
		// "O'Brien".
		assertEquals(2, findBySysName(tag).size());
		// Empty strings are expected to act like null and apply no filter.
		assertEquals(2, session().findTellaZoByPars(tag, "", "", "").size());
		// Post "1" matches only "岗位1", so the post filter also matches substrings.
		List<TellaZo> byPost = session().findTellaZoByPars(tag, "1", null, null);
		assertEquals(1, byPost.size());
		assertEquals(a.getId(), byPost.get(0).getId());
		assertEquals(1, session().findTellaZoByPars(tag, null, "登录", null).size());
		// Filters are combined with AND, so post "2" with that action type matches neither entry.
		assertEquals(0, session().findTellaZoByPars(tag, "2", "登录", null).size());
		// Surrounding spaces are expected to be trimmed, leaving the exact tagged name as the only
		// match.
		assertEquals(1, findBySysName(" " + tag + "O'Brien ").size());
		// The first eight characters of createTime are the yyyyMMdd day, and both entries were
		// written today.
		assertEquals(2, session().findTellaZoByPars(tag, null, null, a.getCreateTime().substring(0, 8)).size());
		assertEquals(0, session().findTellaZoByPars(tag, null, null, "19990101").size());
	}

	@Test
	public void deleteRemovesOnlyEntriesOlderThanCutoff() throws Exception {
		String tag = UUID.randomUUID().toString();
		insertRow("19990101 00:00:00", tag);
		String today = session().insert_TellaZo_Pars("p", "u", "n", "ip", "a", "c", "t", "d", tag).getId();
		// A cutoff of 1 removes only the 1999 row, and true reports that rows were deleted.
		assertTrue(session().delete_TellaZo(1));
		List<TellaZo> left = findBySysName(tag);
		assertEquals(1, left.size());
		assertEquals(today, left.get(0).getId());
		// A second purge finds nothing older than the cutoff and returns false.
		assertFalse(session().delete_TellaZo(1));
		// A cutoff of -1 lies one day ahead, so every entry, including today's, is older and is
		// removed.
		assertTrue(session().delete_TellaZo(-1));
		assertTrue(session().findTellaZoAll().isEmpty());
	}

	@Test
	public void clientProgramInsertsAndFinds() throws Exception {
		// The client program reads its server URL from this system property.
		System.setProperty("tellazo.url", URL);
		int before = session().findTellaZoAll().size();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Standard output is redirected so the program's printed lines can be checked, and it is
		// restored in the finally block.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			com.tellazo.ejb.test.Test.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String text = printed.toString("UTF-8");
		// The program is expected to insert exactly one entry and print the new total.
		assertTrue(text, text.contains("findTellaZoAll size==" + (before + 1)));
		assertTrue(text, text.contains("bool==false"));
	}
}
