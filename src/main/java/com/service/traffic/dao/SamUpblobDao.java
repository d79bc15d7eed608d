/*
 * Writes and removes sam_upblob rows through BaseDao, storing the key the base insert returns on
 * the inserted object.
 */
package com.service.traffic.dao;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.frame.model.SamUpblob;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SamUpblobDao extends BaseDao {

    public SamUpblobDao(Connection conn) {
        super(conn);
    }

    public SamUpblob insert(SamUpblob samUpblob, Map<String, Object> config) {
        samUpblob.setUpblobSeq(super.insert(samUpblob, config));
        return samUpblob;
    }

    public void update(SamUpblob samUpblob, Map<String, Object> config) {
        super.update(samUpblob, config);
    }

    /**
     * Matches on upgrade_seq rather than the blob's own key, so every blob row of that upgrade is
     * deleted at once.
     */
    public void deleteByUpgradeSeq(String upgradeSeq) {
        String strSql = "delete from sam_upblob where upgrade_seq=?";
        List<Object> params = new ArrayList<Object>();
        params.add(upgradeSeq);
        super.executeSql(strSql, params);
    }
}
