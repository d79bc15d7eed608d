/*
 * DAO for contracts built on BaseDao. Inserts store the key that BaseDao.insert returns on the
 * model. Deletes and lookups bind their values as ? parameters. queryByValid finds contracts
 * sharing an organization and contract code.
 */
package com.service.traffic.dao;

import com.elnenia.basic.jdbc.BaseDao;
import com.elnenia.traffic.model.EpdContract;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Data access for epd_contract over a connection the caller supplies.
 */
public class EpdContractDao extends BaseDao {

	public EpdContractDao(Connection conn) {
		super(conn);
	}

	/**
	 * The returned object is the same model that was passed in, now carrying the key from
	 * BaseDao.insert.
	 */
	public EpdContract insert(EpdContract epdContract, Map<String, Object> config) {
		epdContract.setContractSeq(super.insert(epdContract, config));
		return epdContract;
	}

	/**
	 * Removes at most the row with this key; a key that matches nothing changes nothing.
	 */
	public void deleteByPK(String contractSeq) {
		List<Object> params = new ArrayList<Object>();
		params.add(contractSeq);
		super.executeSql("delete from epd_contract where contract_seq=?", params);
	}

	/**
	 * Rows with the same organize_seq and contract_code, other than the contract's own row.
	 */
	public List<EpdContract> queryByValid(EpdContract epdContract) {
		List<Object> params = new ArrayList<Object>();
		params.add(epdContract.getOrganizeSeq());
		params.add(epdContract.getContractCode());
		// A null key is replaced with an empty string because contract_seq <> NULL is never true
		// in SQL. Left as NULL, it would make the query return no rows and hide every duplicate of
		// a new contract.
		params.add(epdContract.getContractSeq() == null ? "" : epdContract.getContractSeq());
		return (List<EpdContract>) super.queryAll("select * from epd_contract where organize_seq=? and contract_code=? and contract_seq<>?", params, new EpdContract());
	}

	/**
	 * The result is a list, empty when no row has the key.
	 */
	public List<EpdContract> queryByPK(String contractSeq) {
		List<Object> params = new ArrayList<Object>();
		params.add(contractSeq);
		return (List<EpdContract>) super.queryAll("select * from epd_contract where contract_seq=?", params, new EpdContract());
	}

	public List<EpdContract> queryByAll() {
		return (List<EpdContract>) super.queryAll("select * from epd_contract order by organize_seq,contract_code", null, new EpdContract());
	}

	public List<EpdContract> queryByOrganizeSeq(String organizeSeq) {
		List<Object> params = new ArrayList<Object>();
		params.add(organizeSeq);
		return (List<EpdContract>) super.queryAll("select * from epd_contract where organize_seq=? order by contract_code", params, new EpdContract());
	}
}
