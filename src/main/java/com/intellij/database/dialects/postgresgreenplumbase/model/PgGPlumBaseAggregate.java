/*
 * Model interface adding an aggregate's kind and its count of direct arguments to the base
 * aggregate.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

import com.intellij.database.dialects.postgresbase.model.PgBaseAggregate;
import com.intellij.database.dialects.postgresgreenplumbase.model.properties.PgAggregateKind;

public interface PgGPlumBaseAggregate extends PgBaseAggregate {
  PgAggregateKind getAggregateKind();

  int getDirectArgs();
}
