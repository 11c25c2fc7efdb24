package com.intellij.database.dialects.postgresgreenplumbase.model.properties

// PgAmOp, PgAmProc and PgRoleGrant split their fields on '|', and their lists are joined by line breaks:
// a field's text is written with '\' escaping these, and read back exactly
private val ESCAPED = mapOf('\\' to '\\', '|' to 'p', '\n' to 'n', '\r' to 'r')
/**
 * This inverts ESCAPED. That only works because every code letter in ESCAPED is distinct.
 */
private val UNESCAPED = ESCAPED.entries.associate { (char, code) -> code to char }

/**
 * Example: "a|b" plus a line break gives "a\pb\n". Every backslash is doubled, so the result never
 * ends in a lone backslash.
 */
fun String.escapeAm(): String = buildString {
  for (char in this@escapeAm) {
    val code = ESCAPED[char]
    if (code == null) append(char) else append('\\').append(code)
  }
}

fun String.unescapeAm(): String = buildString {
  var escaped = false
  for (char in this@unescapeAm) {
    when {
      // An unknown code is kept as the letter itself, so "\x" reads back as "x".
      escaped -> append(UNESCAPED[char] ?: char).also { escaped = false }
      char == '\\' -> escaped = true
      else -> append(char)
    }
  }
}

/** Missing ids are Long.MIN_VALUE, written as empty */
fun Long.nullizeId(): String = if (this == Long.MIN_VALUE) "" else toString()
