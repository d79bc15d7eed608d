/*
 * Writes and removes sam_upinfo rows, with insert and update delegated to BaseDao and deletion
 * done by primary key.
 */
package com.service.traffic.dao;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.frame.model.SamUpinfo;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SamUpinfoDao extends BaseDao {

    public SamUpinfoDao(Connection conn) {
        super(conn);
    }

    public SamUpinfo insert(SamUpinfo samUpinfo, Map<String, Object> config) {
        // Whatever the base insert returns is set as upinfo_seq on the passed object, which is
        // then returned to the caller.
        samUpinfo.setUpinfoSeq(super.insert(samUpinfo, config));
        return samUpinfo;
    }

    public void update(SamUpinfo samUpinfo, Map<String, Object> config) {
        super.update(samUpinfo, config);
    }

    public void deleteByPk(String upinfoSeq) {
        String strSql = "delete from sam_upinfo where upinfo_seq=?";
        List<Object> params = new ArrayList<Object>();
        params.add(upinfoSeq);
        super.executeSql(strSql, params);
    }
}
