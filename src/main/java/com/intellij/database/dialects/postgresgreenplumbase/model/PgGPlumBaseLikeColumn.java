/*
 * Adds isNonBasicType to PgBaseLikeColumn; the table, view and materialized-view column interfaces
 * extend it.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

import com.intellij.database.dialects.postgresbase.model.PgBaseLikeColumn;

public interface PgGPlumBaseLikeColumn extends PgBaseLikeColumn {
  boolean isNonBasicType();
}
