package com.intellij.database.dialects.postgresgreenplumbase.model.properties

import com.intellij.database.model.properties.PropertyConverter

/** pg_class.relpersistence, read and written by its one-letter code */
enum class PgPersistence(override val code: String) : PropertyConverter.CodedEnum {
  /**
   * Export writes these codes and import reads them (UNLOGGED <-> "u"), so changing a code breaks
   * text already written.
   */
  PERMANENT("p"), UNLOGGED("u"), TEMPORARY("t")
}
