// Stand-in for the IDE host's API (not the IDE): producers write plain SQL statements into the scripting context.
package com.intellij.database.dialects.base.generator

import com.intellij.database.dialects.postgresbase.generator.PgBaseScriptGeneratorHelper
import com.intellij.database.model.basic.BasicElement

/** Holds the helper that picks the producers, and collects the statements they write */
class ScriptingContext(val helper: PgBaseScriptGeneratorHelper) {
  val statements: MutableList<String> = mutableListOf()
}

abstract class ElementProducer<E : BasicElement>(val context: ScriptingContext, val element: E) {
  private var clause: StringBuilder? = null

  abstract fun produce()

  /** How statements name the element */
  open fun signature(): String = element.name

  /** "alter <parent kind> <parent>" for a constraint or column, which goes through its table; else null */
  val parentAlter: String?
    get() = element.parent?.takeIf { element.kind == "constraint" || element.kind == "column" }?.let { "alter ${it.kind} ${it.name}" }

  /** Writes one statement; sqlClause adds to it while it is written */
  fun statement(body: StringBuilder.() -> Unit) {
    val text = StringBuilder().also { clause = it }
    text.body()
    context.statements += text.toString().trim() + ";"
  }

  fun sqlClause(body: StringBuilder.() -> Unit): Unit = clause!!.body()

  fun commentOn(comment: String?): Unit = statement { this + "comment on" + element.kind + signature() + "is" + literal(comment) }

  operator fun StringBuilder.plus(text: String): StringBuilder = append(' ').append(text)
}

fun literal(text: String?): String = text?.let { "'" + it.replace("'", "''") + "'" } ?: "null"
