/*
 * A table column interface that declares no members of its own.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

public interface PgGPlumBaseForeignTableColumn extends PgGPlumBaseTableColumn {
}
