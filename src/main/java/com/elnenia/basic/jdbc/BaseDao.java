/*
 * Turns annotated model objects into parameterised SQL. Column names come from @FieldTag.field,
 * the table from @TableTag.tabName, and every value is bound with "?". Columns and parameters are
 * built in the same field loop, so their order always matches whatever order getDeclaredFields
 * gives. Queries map result columns back onto fields by case-insensitive label. The caller owns
 * the connection and its transaction, for example the one PoolHandler.execute hands out.
 */
package com.elnenia.basic.jdbc;

import com.elnenia.basic.exception.UserSystemException;

import java.lang.reflect.Field;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * JDBC work on the connection given at construction. insert and update are built from the model's
 * @TableTag and @FieldTag (db=true fields); the queries bind their parameters in list order and
 * fill every @FieldTag field whose column is in the result (a NULL column leaves the
 * field as the model made it). SQL errors leave as UserSystemException.
 */
public class BaseDao {

	/**
	 * Never closed here. Statements and result sets are closed per call, and the connection stays
	 * with whoever passed it in.
	 */
	protected Connection conn;

	public BaseDao(Connection conn) {
		this.conn = conn;
	}

	/**
	 * Inserts the model's row. An empty key gets a new one (32 hex digits), which is returned.
	 */
	public String insert(Object model, Map<String, Object> config) {
		// Stays null when the model has no pk field, so insert then returns null.
		String pk = null;
		StringBuilder cols = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		List<Object> params = new ArrayList<Object>();
		for (Field f : fields(model.getClass(), true)) {
			FieldTag tag = f.getAnnotation(FieldTag.class);
			Object value = get(f, model);
			if (tag.pk()) {
				// UUID text such as 8-4-4-4-12 hex groups loses its four hyphens, which leaves 32
				// hex digits. The generated key is also bound into the row, though it is not
				// written back to the model.
				pk = value == null || "".equals(value) ? UUID.randomUUID().toString().replace("-", "") : value.toString();
				value = pk;
			}
			cols.append(cols.length() == 0 ? "" : ",").append(tag.field());
			marks.append(marks.length() == 0 ? "?" : ",?");
			params.add(value);
		}
		executeSql("insert into " + table(model) + " (" + cols + ") values (" + marks + ")", params);
		return pk;
	}

	/** Writes every non-key column of the row that has the model's key. */
	public void update(Object model, Map<String, Object> config) {
		StringBuilder sets = new StringBuilder();
		String where = null;
		Object key = null;
		List<Object> params = new ArrayList<Object>();
		// With fields seq (pk), name and type, this builds "update t set name=?,type=? where
		// seq=?" with params [name, type, seq].
		for (Field f : fields(model.getClass(), true)) {
			FieldTag tag = f.getAnnotation(FieldTag.class);
			if (tag.pk()) {
				where = tag.field();
				key = get(f, model);
			} else {
				sets.append(sets.length() == 0 ? "" : ",").append(tag.field()).append("=?");
				params.add(get(f, model));
			}
		}
		// The key is added last because its "?" is the last one in the statement.
		params.add(key);
		executeSql("update " + table(model) + " set " + sets + " where " + where + "=?", params);
	}

	/** Runs one statement with its parameters bound; returns the rows changed. */
	public int executeSql(String sql, List<?> params) {
		// try-with-resources closes the statement even when executeUpdate throws.
		try (PreparedStatement ps = prepare(sql, params)) {
			return ps.executeUpdate();
		} catch (SQLException e) {
			throw new UserSystemException(e.getMessage());
		}
	}

	/** Every row, each as a new instance of the prototype's class. */
	public List<?> queryAll(String sql, List<?> params, Object prototype) {
		List<Object> rows = new ArrayList<Object>();
		try (PreparedStatement ps = prepare(sql, params); ResultSet rs = ps.executeQuery()) {
			ResultSetMetaData meta = rs.getMetaData();
			Set<String> labels = new HashSet<String>();
			for (int i = 1; i <= meta.getColumnCount(); i++)
				labels.add(meta.getColumnLabel(i).toLowerCase());
			List<Field> all = new ArrayList<Field>();
			// Uses onlyDb=false, so fields marked db=false are filled from queries even though
			// insert and update skip them.
			for (Field f : fields(prototype.getClass(), false))
				if (labels.contains(f.getAnnotation(FieldTag.class).field().toLowerCase()))
					all.add(f);
			while (rs.next()) {
				// The prototype's class needs a no-argument constructor. Each row is a new
				// instance whose non-matched fields keep their initial values.
				Object row = prototype.getClass().getDeclaredConstructor().newInstance();
				for (Field f : all) {
					String col = f.getAnnotation(FieldTag.class).field();
					// Strings are read with getString, and other types are converted by the driver
					// through getObject(col, type).
					Object value = f.getType() == String.class ? rs.getString(col) : rs.getObject(col, f.getType());
					if (value != null)
						f.set(row, value);
				}
				rows.add(row);
			}
		} catch (SQLException e) {
			throw new UserSystemException(e.getMessage());
		} catch (ReflectiveOperationException e) {
			throw new UserSystemException(e.toString());
		}
		return rows;
	}

	/** The rows from offset start, at most limit of them. */
	public List<?> queryPage(String sql, List<?> params, Object prototype, int start, int limit) {
		// The params are copied, so the caller's list does not gain the two paging values.
		List<Object> all = new ArrayList<Object>(params == null ? new ArrayList<Object>() : params);
		all.add(start);
		all.add(limit);
		// With start 20 and limit 10, this binds offset 20 and count 10, which gives rows 21 to 30
		// of the ordered result.
		return queryAll(sql + " limit ?,?", all, prototype);
	}

	/** The first column of the first row, as for "select count(1) ...". */
	public int queryCount(String sql, List<?> params) {
		try (PreparedStatement ps = prepare(sql, params); ResultSet rs = ps.executeQuery()) {
			// An empty result gives 0 rather than an exception.
			return rs.next() ? rs.getInt(1) : 0;
		} catch (SQLException e) {
			throw new UserSystemException(e.getMessage());
		}
	}

	private PreparedStatement prepare(String sql, List<?> params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		// JDBC parameters are 1-based, so list item i goes to position i+1. A null list binds
		// nothing.
		for (int i = 0; params != null && i < params.size(); i++)
			ps.setObject(i + 1, params.get(i));
		return ps;
	}

	private static String table(Object model) {
		// The model's class must carry @TableTag. Without it, getAnnotation returns null and this
		// call fails.
		return model.getClass().getAnnotation(TableTag.class).tabName();
	}

	/** The model's @FieldTag fields (only the db=true ones when onlyDb), made accessible. */
	private static List<Field> fields(Class<?> type, boolean onlyDb) {
		List<Field> list = new ArrayList<Field>();
		// Only fields declared on the class itself are seen, so annotated fields of a superclass
		// are never mapped.
		for (Field f : type.getDeclaredFields()) {
			FieldTag tag = f.getAnnotation(FieldTag.class);
			if (tag != null && (tag.db() || !onlyDb)) {
				f.setAccessible(true);
				list.add(f);
			}
		}
		return list;
	}

	private static Object get(Field f, Object model) {
		try {
			return f.get(model);
		} catch (IllegalAccessException e) {
			throw new UserSystemException(e.toString());
		}
	}
}
