/*
 * A column whose type is a PgGPlumBaseDefType; local and foreign table columns extend it.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

public interface PgGPlumBaseTableColumn extends PgGPlumBaseLikeColumn {
  PgGPlumBaseDefType getType();
}
