/*
 * Reads and writes rows of the epd_safeuser table over a JDBC connection supplied by the caller.
 * Insert and update are delegated to the inherited BaseDao methods, and every other statement is
 * built here as parameterised SQL. The custom queries share one filtering scheme: organization,
 * user code and user name are each added as an equality condition only when non-null and
 * non-empty. As a result, the paged list, the full list and the count see the same row set for the
 * same arguments, while queryByValid looks for another row with the same organization and user
 * code.
 */
package com.service.traffic.dao;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.traffic.model.EpdSafeuser;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EpdSafeuserDao extends BaseDao {

    public EpdSafeuserDao(Connection conn) {
        super(conn);
    }

    /**
     * Stores whatever the base insert returns as the safeuser sequence key on the same object and
     * returns that object, so the caller gets the key without a second query.
     */
    public EpdSafeuser insert(EpdSafeuser epdSafeuser, Map<String, Object> config) {
        epdSafeuser.setSafeuserSeq(super.insert(epdSafeuser, config));
        return epdSafeuser;
    }

    public void update(EpdSafeuser epdSafeuser, Map<String, Object> config) {
        super.update(epdSafeuser, config);
    }

    public void deleteByPK(String safeuserSeq) {
        String strSql = "delete from epd_safeuser where safeuser_seq=?";
        List<Object> params = new ArrayList<Object>();
        params.add(safeuserSeq);
        super.executeSql(strSql, params);
    }

    /**
     * Returns rows sharing this record's organization and user code. When the record already has a
     * key, its own row is excluded, so on update a non-empty result means another row holds the
     * same pair, and on insert any match does.
     */
    public List<EpdSafeuser> queryByValid(EpdSafeuser epdSafeuser) {
        StringBuffer strSql = new StringBuffer("select * from epd_safeuser where organize_seq =? and user_code = ?");
        List<Object> params = new ArrayList<Object>();
        params.add(epdSafeuser.getOrganizeSeq());
        params.add(epdSafeuser.getUserCode());
        String safeuserSeq = epdSafeuser.getSafeuserSeq();
        if (safeuserSeq != null && !"".equals(safeuserSeq)) {
            strSql.append(" and safeuser_seq <> ?");
            params.add(safeuserSeq);
        }
        return (List<EpdSafeuser>) super.queryAll(strSql.toString(), params, new EpdSafeuser());
    }

    public List<EpdSafeuser> queryByPK(String safeuserSeq) {
        String strSql = "select * from epd_safeuser where safeuser_seq=?";
        List<Object> params = new ArrayList<Object>();
        params.add(safeuserSeq);
        return (List<EpdSafeuser>) super.queryAll(strSql, params, new EpdSafeuser());
    }

    public List<EpdSafeuser> queryByAll() {
        String strSql = "select * from epd_safeuser";
        return (List<EpdSafeuser>) super.queryAll(strSql, null, new EpdSafeuser());
    }

    public List<EpdSafeuser> queryPageByCustom(String organizeSeq, String userCode, String userName, int start, int limit) {
        // Starting from 1=1 lets each optional filter be appended with a leading and. For
        // organizeSeq A, empty userCode and userName Bob, the SQL ends in where 1=1 and
        // organize_seq = ? and user_name = ? order by user_code with params [A, Bob]; with all
        // three empty, every row is paged.
        StringBuffer strSql = new StringBuffer("select * from epd_safeuser where 1=1");
        List<Object> params = new ArrayList<Object>();
        if (organizeSeq != null && !"".equals(organizeSeq)) {
            strSql.append(" and organize_seq = ?");
            params.add(organizeSeq);
        }
        if (userCode != null && !"".equals(userCode)) {
            strSql.append(" and user_code = ?");
            params.add(userCode);
        }
        if (userName != null && !"".equals(userName)) {
            strSql.append(" and user_name = ?");
            params.add(userName);
        }
        strSql.append(" order by user_code");
        return (List<EpdSafeuser>) super.queryPage(strSql.toString(), params, new EpdSafeuser(), start, limit);
    }

    public List<EpdSafeuser> queryAllByCustom(String organizeSeq, String userCode, String userName) {
        StringBuffer strSql = new StringBuffer("select * from epd_safeuser where 1=1");
        List<Object> params = new ArrayList<Object>();
        if (organizeSeq != null && !"".equals(organizeSeq)) {
            strSql.append(" and organize_seq = ?");
            params.add(organizeSeq);
        }
        if (userCode != null && !"".equals(userCode)) {
            strSql.append(" and user_code = ?");
            params.add(userCode);
        }
        if (userName != null && !"".equals(userName)) {
            strSql.append(" and user_name = ?");
            params.add(userName);
        }
        strSql.append(" order by user_code");
        return (List<EpdSafeuser>) super.queryAll(strSql.toString(), params, new EpdSafeuser());
    }

    /**
     * Applies exactly the filters of the two list queries but no ordering, so it gives the total
     * that goes with queryPageByCustom's pages.
     */
    public int queryCountByCustom(String organizeSeq, String userCode, String userName) {
        StringBuffer strSql = new StringBuffer("select count(1) from epd_safeuser where 1=1");
        List<Object> params = new ArrayList<Object>();
        if (organizeSeq != null && !"".equals(organizeSeq)) {
            strSql.append(" and organize_seq = ?");
            params.add(organizeSeq);
        }
        if (userCode != null && !"".equals(userCode)) {
            strSql.append(" and user_code = ?");
            params.add(userCode);
        }
        if (userName != null && !"".equals(userName)) {
            strSql.append(" and user_name = ?");
            params.add(userName);
        }
        return super.queryCount(strSql.toString(), params);
    }

    /**
     * A null or empty organizeSeq adds no condition, so the whole table is returned sorted by user
     * code.
     */
    public List<EpdSafeuser> queryByOrganizeSeq(String organizeSeq) {
        StringBuffer strSql = new StringBuffer("select * from epd_safeuser where 1=1");
        List<Object> params = new ArrayList<Object>();
        if (organizeSeq != null && !"".equals(organizeSeq)) {
            strSql.append(" and organize_seq = ?");
            params.add(organizeSeq);
        }
        strSql.append(" order by user_code");
        return (List<EpdSafeuser>) super.queryAll(strSql.toString(), params, new EpdSafeuser());
    }
}
