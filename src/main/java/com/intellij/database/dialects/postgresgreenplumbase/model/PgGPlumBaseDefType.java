/*
 * A type element that gives its base type, definition text, labels and subkind. The tests find a
 * domain's built-in type by following the chain of base types.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model;

import com.intellij.database.dialects.postgresbase.model.properties.PgDataTypeSubKind;
import com.intellij.database.model.basic.BasicElement;

import java.util.List;

public interface PgGPlumBaseDefType extends BasicElement {
  PgGPlumBaseDefType getBaseType();

  String getDefinition();

  List<String> getLabels();

  PgDataTypeSubKind getSubKind();
}
