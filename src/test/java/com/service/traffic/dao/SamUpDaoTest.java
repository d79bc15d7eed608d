/*
 * Checks the SamUpinfo and SamUpblob DAOs on one pooled connection. An info row is inserted,
 * updated and deleted, and blob rows are inserted and then deleted by upgrade seq. Counts use
 * plain SQL keyed on a nanoTime string, so only this run's rows are counted.
 */
package com.service.traffic.dao;

import static org.junit.Assert.assertEquals;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.basic.jdbc.PoolHandler;
import com.elnenia.frame.model.SamUpblob;
import com.elnenia.frame.model.SamUpinfo;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class SamUpDaoTest {

	private int count(BaseDao dao, String sql, String key) {
		return dao.queryCount(sql, Arrays.asList(key));
	}

	@Test
	public void upinfoAndUpblobRowsAreWrittenAndDeleted() throws Exception {
		String key = "T" + System.nanoTime();
		PoolHandler.execute(conn -> {
			SamUpinfoDao infoDao = new SamUpinfoDao(conn);
			SamUpinfo info = new SamUpinfo();
			info.setLevelSeq("1");
			// The update and deleteByPk below use the upinfoSeq the info holds after this insert.
			infoDao.insert(info, new HashMap<String, Object>());
			info.setPublishType(key);
			infoDao.update(info, new HashMap<String, Object>());
			// Only the update sets publish_type to key, so a count of 1 shows the update reached
			// the inserted row.
			assertEquals(1, count(infoDao, "select count(1) from sam_upinfo where publish_type=?", key));
			infoDao.deleteByPk(info.getUpinfoSeq());
			assertEquals(0, count(infoDao, "select count(1) from sam_upinfo where publish_type=?", key));

			SamUpblobDao blobDao = new SamUpblobDao(conn);
			// Both blobs share upgrade_seq key, but only the second has upblob_seq key, hence the
			// count of 1 below.
			for (String seq : new String[] { "", key }) {
				SamUpblob blob = new SamUpblob();
				blob.setUpblobSeq(seq);
				blob.setUpgradeSeq(key);
				blobDao.insert(blob, new HashMap<String, Object>());
			}
			assertEquals(1, count(blobDao, "select count(1) from sam_upblob where upblob_seq=?", key));
			blobDao.deleteByUpgradeSeq(key);
			// deleteByUpgradeSeq removes both rows.
			assertEquals(0, count(blobDao, "select count(1) from sam_upblob where upgrade_seq=?", key));
			// execute expects a result, so the lambda returns null.
			return null;
		});
	}
}
