// Stand-in for the IDE host's API (not the IDE): the PostgreSQL model interfaces that the dialect's extend.
package com.intellij.database.dialects.postgresbase.model

import com.intellij.database.model.DasColumn
import com.intellij.database.model.basic.BasicElement
import com.intellij.database.model.properties.CascadeRule
import com.intellij.database.util.Version

interface PgBaseConstraint : BasicElement

interface PgBaseForeignKey : PgBaseConstraint {
  val colNames: List<String>
  val refTableName: String?
  val refColNames: List<String>
  val deleteRule: CascadeRule?
  val updateRule: CascadeRule?
}

class PgBaseArgument(val name: String?, val type: String, val default: String? = null)

interface PgBaseAggregate : BasicElement {
  val arguments: List<PgBaseArgument>
}

class PgBaseModelHelper {
  val sequenceTypeSince: Version = Version(10)
}

interface PgBaseLikeColumn : DasColumn, BasicElement {
  /** The table or view of the column: its parent */
  val likeTable: BasicElement? get() = parent
}

interface PgBaseLikeTable : BasicElement {
  val indices: List<PgBaseIndex>
}

interface PgBaseIndex : BasicElement {
  val colNames: List<String>
}
