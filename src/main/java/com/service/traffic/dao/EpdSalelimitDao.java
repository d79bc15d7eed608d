/*
 * Maintains the epd_salelimit table, which ties an organization and sale type to routes, and reads
 * it back enriched with route, route type and station data. Inserts and updates go through the
 * inherited BaseDao, while deletes and queries are parameterised SQL built here. queryByValid
 * checks the organization, route and sale type combination against other rows.
 */
package com.service.traffic.dao;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.traffic.model.EpdSalelimit;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EpdSalelimitDao extends BaseDao {

    public EpdSalelimitDao(Connection conn) {
        super(conn);
    }

    /**
     * The value returned by the base insert becomes the record's salelimit sequence key before the
     * same object is returned.
     */
    public EpdSalelimit insert(EpdSalelimit epdSalelimit, Map<String, Object> config) {
        epdSalelimit.setSalelimitSeq(super.insert(epdSalelimit, config));
        return epdSalelimit;
    }

    public void update(EpdSalelimit epdSalelimit, Map<String, Object> config) {
        super.update(epdSalelimit, config);
    }

    public void deleteByPK(String salelimitSeq) {
        String strSql = "delete from epd_salelimit where salelimit_seq=?";
        List<Object> params = new ArrayList<Object>();
        params.add(salelimitSeq);
        super.executeSql(strSql, params);
    }

    /**
     * Matches on organization, route and sale type and skips the record's own row when it has a
     * key, so a non-empty list means another row uses that combination.
     */
    public List<EpdSalelimit> queryByValid(EpdSalelimit epdSalelimit) {
        StringBuffer strSql = new StringBuffer("select * from epd_salelimit where organize_seq = ? and route_seq =? and sale_type = ?");
        List<Object> params = new ArrayList<Object>();
        params.add(epdSalelimit.getOrganizeSeq());
        params.add(epdSalelimit.getRouteSeq());
        params.add(epdSalelimit.getSaleType());
        String salelimitSeq = epdSalelimit.getSalelimitSeq();
        if (salelimitSeq != null && !"".equals(salelimitSeq)) {
            strSql.append(" and salelimit_seq <> ?");
            params.add(salelimitSeq);
        }
        return (List<EpdSalelimit>) super.queryAll(strSql.toString(), params, new EpdSalelimit());
    }

    public List<EpdSalelimit> queryByOrganizeAndSaletype(String organizeSeq, String saleType) {
        // LEFT JOINs keep every limit row even when its route, stations or route type are missing,
        // leaving those columns null. The subquery a uses MySQL GROUP_CONCAT to fold all station
        // names of a route into one comma-separated station_name, and the route type is reached
        // through the route's routetype_seq. No order by is added, so row order is left to the
        // database.
        StringBuffer strSql = new StringBuffer("select epd_salelimit.*,epd_route.route_name as route_name,epd_route.route_code as route_code,epd_route.route_spell as route_spell,");
        strSql.append("epd_route.road_type as road_type,epd_route.arrive_type as arrive_type,epd_route.route_status as route_status,a.station_name as station_name,");
        strSql.append("epd_route.routetype_seq as routetype_seq,epd_routetype.routetype_name as routetype_name from epd_salelimit LEFT JOIN epd_route ON epd_route.route_seq=epd_salelimit.route_seq ");
        strSql.append("LEFT JOIN ( SELECT epd_routestation.route_seq AS route_seq,GROUP_CONCAT(epd_station.station_name) AS station_name ");
        strSql.append("FROM epd_routestation,epd_station  WHERE epd_routestation.station_seq = epd_station.station_seq GROUP BY epd_routestation.route_seq) a ON a.route_seq=epd_salelimit.route_seq ");
        strSql.append("LEFT JOIN epd_routetype ON epd_routetype.routetype_seq = epd_route.routetype_seq  where 1=1");
        List<Object> params = new ArrayList<Object>();
        if (organizeSeq != null && !"".equals(organizeSeq)) {
            strSql.append(" and epd_salelimit.organize_seq = ?");
            params.add(organizeSeq);
        }
        if (saleType != null && !"".equals(saleType)) {
            strSql.append(" and epd_salelimit.sale_type = ?");
            params.add(saleType);
        }
        return (List<EpdSalelimit>) super.queryAll(strSql.toString(), params, new EpdSalelimit());
    }

    /**
     * Both values are always bound, with no empty check, and every limit row for that organization
     * and sale type is removed in one statement.
     */
    public void deleteByOrganizeAndSaletype(String organizeSeq, String saleType) {
        String strSql = "delete from epd_salelimit where organize_seq=? and sale_type=?";
        List<Object> params = new ArrayList<Object>();
        params.add(organizeSeq);
        params.add(saleType);
        super.executeSql(strSql, params);
    }
}
