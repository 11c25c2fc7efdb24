package com.intellij.database.dialects.postgresgreenplumbase

import com.intellij.database.dialects.postgresbase.model.properties.PgDataTypeSubKind
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseDefType

/** This type or the first of its base types with that sub kind */
fun PgGPlumBaseDefType?.findType(subKind: PgDataTypeSubKind): PgGPlumBaseDefType? =
  generateSequence(this) { it.baseType }.firstOrNull { it.subKind == subKind }
