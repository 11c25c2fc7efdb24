/*
 * Adds two boolean constraint flags to the base constraint contract. Each flag is exposed as a
 * meta-property id for generic model access and as a getter and setter pair.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

import com.intellij.database.dialects.postgresbase.model.PgBaseConstraint;
import com.intellij.database.model.meta.BasicMetaPropertyId;
import com.intellij.database.model.properties.PropertyConverter;

public interface PgGPlumBaseConstraint extends PgBaseConstraint {
  /**
   * Both ids store their value through the boolean converter, and the third argument names each
   * property's title.
   */
  BasicMetaPropertyId<Boolean> NOT_ENFORCED = BasicMetaPropertyId.create("NotEnforced", PropertyConverter.T_BOOLEAN, "property.NotEnforced.title");
  BasicMetaPropertyId<Boolean> NOT_VALIDATED = BasicMetaPropertyId.create("NotValidated", PropertyConverter.T_BOOLEAN, "property.NotValidated.title");

  boolean isNotEnforced();

  boolean isNotValidated();

  void setNotEnforced(boolean notEnforced);

  void setNotValidated(boolean notValidated);
}
