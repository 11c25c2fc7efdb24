// Stand-in for the IDE host's API (not the IDE): data types; here a type is its name.
package com.intellij.database.types

data class DasType(val name: String) {
  fun toDataType(): String = name
}

object DasTypeSystemBase {
  val UNKNOWN: DasType = DasType("unknown")
}

fun deserializeDasType(text: String): DasType = DasType(text)

fun DasType.serialize(): String = name

fun DasType.getTypeName(): String = name
