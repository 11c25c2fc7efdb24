// Stand-in for the IDE host's API (not the IDE): the base of the dialects' predicate helpers.
package com.intellij.database.dialects.base

import com.intellij.database.Dbms
import com.intellij.database.data.types.BaseDomainRegistry
import com.intellij.database.data.types.ColumnRef
import com.intellij.database.data.types.PredicateValue
import com.intellij.database.data.types.PredicatesHelper
import com.intellij.database.data.types.domain.Domain
import com.intellij.database.data.types.toDasColumn
import com.intellij.database.types.getTypeName
import com.intellij.database.util.TypeNameColumnDescriptor
import com.intellij.database.util.Version

abstract class BasePredicatesHelper(val dbms: Dbms) : PredicatesHelper {
  abstract val supportsInOperator: Boolean

  /** The registry's domain of the column's type */
  override fun getDomain(columnRef: ColumnRef, value: PredicateValue, version: Version?): Domain? =
    columnRef.toDasColumn()?.let { BaseDomainRegistry.get(dbms, version).getDomain(TypeNameColumnDescriptor(it.dasType.getTypeName())) }
}
