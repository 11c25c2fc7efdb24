/*
 * A table-like element; the tests truncate it through the dialect's own producer.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

import com.intellij.database.dialects.postgresbase.model.PgBaseLikeTable;

public interface PgGPlumBaseLocalTable extends PgBaseLikeTable {
}
