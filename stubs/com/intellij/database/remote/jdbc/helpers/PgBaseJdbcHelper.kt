// Stand-in for the IDE host's API (not the IDE): PostgreSQL JDBC helpers.
package com.intellij.database.remote.jdbc.helpers

object PgBaseJdbcHelper {
  // types whose values PostgreSQL compares for equality with ~=
  private val customOperatorTypes = setOf("point", "box", "polygon", "circle")

  fun isCustomOperatorType(typeName: String?): Boolean = typeName in customOperatorTypes
}
