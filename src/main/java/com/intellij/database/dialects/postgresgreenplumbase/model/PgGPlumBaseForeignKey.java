/*
 * A foreign key that is both a dialect constraint and a PgBaseForeignKey.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

import com.intellij.database.dialects.postgresbase.model.PgBaseForeignKey;

public interface PgGPlumBaseForeignKey extends PgGPlumBaseConstraint, PgBaseForeignKey {
}
