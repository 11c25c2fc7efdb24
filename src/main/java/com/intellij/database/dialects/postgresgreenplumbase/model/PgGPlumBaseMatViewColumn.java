/*
 * A column-like interface with no members beyond PgGPlumBaseLikeColumn.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

public interface PgGPlumBaseMatViewColumn extends PgGPlumBaseLikeColumn {
}
