/*
 * Keeps the epd_saletype rows of each organization: insert and update go through BaseDao and the
 * rest is parameterised SQL. queryByValid checks that an organization's sale type code is not
 * already used by another row.
 */
package com.service.traffic.dao;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.traffic.model.EpdSaletype;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EpdSaletypeDao extends BaseDao {

    public EpdSaletypeDao(Connection conn) {
        super(conn);
    }

    /**
     * The base insert's return value is written back as the saletype sequence key before the
     * object is returned.
     */
    public EpdSaletype insert(EpdSaletype epdSaletype, Map<String, Object> config) {
        epdSaletype.setSaletypeSeq(super.insert(epdSaletype, config));
        return epdSaletype;
    }

    public void update(EpdSaletype epdSaletype, Map<String, Object> config) {
        super.update(epdSaletype, config);
    }

    public void deleteByPK(String saletypeSeq) {
        String strSql = "delete from epd_saletype where saletype_seq=?";
        List<Object> params = new ArrayList<Object>();
        params.add(saletypeSeq);
        super.executeSql(strSql, params);
    }

    /**
     * The record's own key, when set, is excluded so an unchanged record on update does not count
     * as its own duplicate.
     */
    public List<EpdSaletype> queryByValid(EpdSaletype epdSaletype) {
        StringBuffer strSql = new StringBuffer("select * from epd_saletype where organize_seq = ? and sale_type = ?");
        List<Object> params = new ArrayList<Object>();
        params.add(epdSaletype.getOrganizeSeq());
        params.add(epdSaletype.getSaleType());
        String saletypeSeq = epdSaletype.getSaletypeSeq();
        if (saletypeSeq != null && !"".equals(saletypeSeq)) {
            strSql.append(" and saletype_seq <> ?");
            params.add(saletypeSeq);
        }
        return (List<EpdSaletype>) super.queryAll(strSql.toString(), params, new EpdSaletype());
    }

    public List<EpdSaletype> queryByOrganizeSeq(String organizeSeq) {
        // The left join adds organize_name without dropping sale types whose organization row is
        // absent; an empty organizeSeq lists every organization's types.
        StringBuffer strSql = new StringBuffer("select epd_saletype.*,sam_organize.organize_name from epd_saletype ");
        strSql.append("left join sam_organize on sam_organize.organize_seq = epd_saletype.organize_seq where 1=1");
        List<Object> params = new ArrayList<Object>();
        if (organizeSeq != null && !"".equals(organizeSeq)) {
            strSql.append(" and epd_saletype.organize_seq = ?");
            params.add(organizeSeq);
        }

        // Multiplying by 1 makes MySQL sort the code numerically, so 2 comes before 10 instead of
        // after it as in text order.
        strSql.append(" order by epd_saletype.sale_type*1");
        return (List<EpdSaletype>) super.queryAll(strSql.toString(), params, new EpdSaletype());
    }
}
