/*
 * A table column; the tests expect scripts to give it the sequence identity property.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

public interface PgGPlumBaseLocalTableColumn extends PgGPlumBaseTableColumn {
}
