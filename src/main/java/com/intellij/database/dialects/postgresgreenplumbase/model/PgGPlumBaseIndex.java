/*
 * An index interface that adds nothing to PgBaseIndex.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

import com.intellij.database.dialects.postgresbase.model.PgBaseIndex;

public interface PgGPlumBaseIndex extends PgBaseIndex {
}
