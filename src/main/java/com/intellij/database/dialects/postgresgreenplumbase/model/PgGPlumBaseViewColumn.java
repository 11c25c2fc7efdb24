/*
 * A column-like element; the tests expect scripts to add no extra properties for it.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

public interface PgGPlumBaseViewColumn extends PgGPlumBaseLikeColumn {
}
