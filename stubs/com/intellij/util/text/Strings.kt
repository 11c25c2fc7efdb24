// Stand-in for the IDE host's API (not the IDE): string helpers.
package com.intellij.util.text

fun String?.nullize(): String? = if (isNullOrEmpty()) null else this
