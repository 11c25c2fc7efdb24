/*
 * A constraint that also lists the references to its exclusion operators.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

import java.util.List;

public interface PgGPlumBaseKey extends PgGPlumBaseConstraint {
  List<String> getExclusionOperatorRefs();
}
