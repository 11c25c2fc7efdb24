// Stand-in for the IDE host's API (not the IDE): versions, interning, literal decorators, type descriptors.
package com.intellij.database.util

data class Version(val major: Int, val minor: Int = 0) : Comparable<Version> {
  override fun compareTo(other: Version): Int = compareValuesBy(this, other, Version::major, Version::minor)

  companion object {
    val INFINITY: Version = Version(Int.MAX_VALUE)
  }
}

object DbUtil {
  fun intern(text: String): String = text.intern()

  fun intern2(text: String?): String? = text?.intern()
}

object DbImplUtilCore {
  /** How a string is written into a literal: as it is, or as a LIKE pattern (with % and _ escaped) */
  enum class StringLiteralDecorator(private val rule: (String) -> String) {
    PLAIN({ it }),
    CONTAINS({ "%" + escapeLike(it) + "%" }),
    STARTS_WITH({ escapeLike(it) + "%" }),
    ENDS_WITH({ "%" + escapeLike(it) });

    fun decorate(text: String): String = rule(text)
  }
}

private fun escapeLike(text: String): String = text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")

class TypeNameColumnDescriptor(val typeName: String)
