/*
 * Marks a model field for BaseDao. field is the column name put into SQL and matched against
 * result labels. pk is the value insert fills when empty and update puts in its where clause.
 */
package com.elnenia.basic.jdbc;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a model field's column: cName the caption, eName the property, field the column; pk marks
 * the key, and db=false a field that is read from queries but not written.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldTag {
	String cName();

	String eName();

	String field();

	boolean pk() default false;

	/**
	 * When false, insert and update leave the column out, but queries still fill it.
	 */
	boolean db() default true;
}
