/*
 * Maps a sale limit row of epd_salelimit: its own key, the organization, the route it applies to
 * by routeSeq, and a sale type. Nine more fields, each flagged db=false in its FieldTag, describe
 * that route: name, code, spelling, road and arrival type, status, stations passed, and route type
 * key and name. Every field is a string that starts empty.
 */
package com.elnenia.traffic.model;

import com.elnenia.basic.jdbc.FieldTag;
import com.elnenia.basic.jdbc.TableTag;

import java.io.Serializable;

/**
 * 售票限制
 */
@TableTag(cName = "售票限制", eName = "EpdSalelimit", tabName = "epd_salelimit")
public class EpdSalelimit implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The only pk field of the mapping.
	 */
	@FieldTag(cName = "售票限制序号", eName = "salelimitSeq", field = "salelimit_seq", pk = true)
	private String salelimitSeq = "";
	
	@FieldTag(cName = "机构序号", eName = "organizeSeq", field = "organize_seq")
	private String organizeSeq = "";
	
	/**
	 * Links the limit to a route by sequence. The db=false fields below repeat details of that
	 * route.
	 */
	@FieldTag(cName = "线路序号", eName = "routeSeq", field = "route_seq")
	private String routeSeq = "";
	
	/**
	 * The sale type is stored as a code string, and nothing in this class restricts its values.
	 */
	@FieldTag(cName = "售票方式", eName = "saleType", field = "sale_type")
	private String saleType = "";
	
	/**
	 * From here on each field carries db=false, which sets it apart from the four above. These
	 * fields describe the route that routeSeq names and start empty like the rest.
	 */
	@FieldTag(cName = "线路名称", eName = "routeName", field = "route_name", db=false)
	private String routeName = "";
	
	@FieldTag(cName = "线路编号", eName = "routeCode", field = "route_code", db=false)
	private String routeCode = "";
	
	@FieldTag(cName = "线路拼音", eName = "routeSpell", field = "route_spell", db=false)
	private String routeSpell = "";
	
	@FieldTag(cName = "道路类型", eName = "roadType", field = "road_type", db=false)
	private String roadType = "";
	
	@FieldTag(cName = "到达类型", eName = "arriveType", field = "arrive_type", db=false)
	private String arriveType = "";
	
	@FieldTag(cName = "线路状态", eName = "routeStatus", field = "route_status", db=false)
	private String routeStatus = "";
	
	/**
	 * Held as one string even though it names the stations passed.
	 */
	@FieldTag(cName = "途经站点", eName = "stationName", field = "station_name", db=false)
	private String stationName = "";
	
	/**
	 * routetypeSeq and routetypeName give the route type's key and name side by side.
	 */
	@FieldTag(cName = "线路类型序号", eName = "routetypeSeq", field = "routetype_seq", db=false)
	private String routetypeSeq = "";
	
	@FieldTag(cName = "线路类型名称", eName = "routetypeName", field = "routetype_name", db=false)
	private String routetypeName = "";
	

	public String getSalelimitSeq() {
		return salelimitSeq;
	}

	public void setSalelimitSeq(String salelimitSeq) {
		this.salelimitSeq = salelimitSeq;
	}

	public String getOrganizeSeq() {
		return organizeSeq;
	}

	public void setOrganizeSeq(String organizeSeq) {
		this.organizeSeq = organizeSeq;
	}

	public String getRouteSeq() {
		return routeSeq;
	}

	public void setRouteSeq(String routeSeq) {
		this.routeSeq = routeSeq;
	}

	public String getSaleType() {
		return saleType;
	}

	public void setSaleType(String saleType) {
		this.saleType = saleType;
	}

	public String getRouteName() {
		return routeName;
	}

	public void setRouteName(String routeName) {
		this.routeName = routeName;
	}

	public String getRouteCode() {
		return routeCode;
	}

	public void setRouteCode(String routeCode) {
		this.routeCode = routeCode;
	}

	public String getRouteSpell() {
		return routeSpell;
	}

	public void setRouteSpell(String routeSpell) {
		this.routeSpell = routeSpell;
	}

	public String getRoadType() {
		return roadType;
	}

	public void setRoadType(String roadType) {
		this.roadType = roadType;
	}

	public String getArriveType() {
		return arriveType;
	}

	public void setArriveType(String arriveType) {
		this.arriveType = arriveType;
	}

	public String getRouteStatus() {
		return routeStatus;
	}

	public void setRouteStatus(String routeStatus) {
		this.routeStatus = routeStatus;
	}

	public String getStationName() {
		return stationName;
	}

	public void setStationName(String stationName) {
		this.stationName = stationName;
	}

	public String getRoutetypeSeq() {
		return routetypeSeq;
	}

	public void setRoutetypeSeq(String routetypeSeq) {
		this.routetypeSeq = routetypeSeq;
	}

	public String getRoutetypeName() {
		return routetypeName;
	}

	public void setRoutetypeName(String routetypeName) {
		this.routetypeName = routetypeName;
	}

}
