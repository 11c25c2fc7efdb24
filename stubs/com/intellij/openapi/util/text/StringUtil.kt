// Stand-in for the IDE host's API (not the IDE): string helpers.
package com.intellij.openapi.util.text

object StringUtil {
  @JvmStatic
  fun join(items: Iterable<String>, separator: String): String = items.joinToString(separator)

  /** The text's lines, empty ones left out */
  @JvmStatic
  fun splitByLines(text: String): List<String> = text.lines().filter { it.isNotEmpty() }

  @JvmStatic
  fun trim(text: String?): String? = text?.trim()

  @JvmStatic
  fun toLowerCase(text: String?): String? = text?.lowercase()
}
