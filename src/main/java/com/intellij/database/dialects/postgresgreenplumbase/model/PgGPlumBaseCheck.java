/*
 * A constraint that is also a BasicCheck, and tells whether it is no-inherit.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

import com.intellij.database.model.basic.BasicCheck;

public interface PgGPlumBaseCheck extends PgGPlumBaseConstraint, BasicCheck {
  boolean isNoInherit();
}
