// Stand-in for the IDE host's API (not the IDE): a type's domain: its name, logic type and the operations it supports.
package com.intellij.database.data.types.domain

enum class LogicType { NUMBER, TEXT, OTHER }

enum class DomainOperation { EQUALS_TO_NUMBER, FULL_TEXT_SEARCH, LIKE }

val EQUALS_TO_NUMBER_OPERATION: DomainOperation = DomainOperation.EQUALS_TO_NUMBER
val FULL_TEXT_SEARCH_OPERATION: DomainOperation = DomainOperation.FULL_TEXT_SEARCH
val LIKE_OPERATION: DomainOperation = DomainOperation.LIKE

class Domain(private val name: String, val logicType: LogicType, private val operations: Set<DomainOperation>) {
  fun name(): String = name

  /** The name without parameters */
  fun simpleName(): String = name.substringBefore('(')

  fun supports(operation: DomainOperation): Boolean = operation in operations
}
