/*
 * Marks a model class for BaseDao, which uses tabName as the table name in its generated SQL.
 */
package com.elnenia.basic.jdbc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a model's table: cName the caption, eName the model name, tabName the table.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TableTag {
	String cName();

	String eName();

	String tabName();
}
