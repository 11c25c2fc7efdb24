// Stand-in for the IDE host's API (not the IDE): the producers of each verb; the statements are plain, one rule each.
package com.intellij.database.dialects.base.generator.producers

import com.intellij.database.dialects.base.generator.ElementProducer
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.model.ElementAlteration
import com.intellij.database.model.basic.BasicCheck
import com.intellij.database.model.basic.BasicElement
import com.intellij.database.model.meta.BasicMetaId

open class CreateProducer<E : BasicElement>(context: ScriptingContext, element: E) : ElementProducer<E>(context, element) {
  override fun produce() {
    statement {
      this + (parentAlter?.plus(" add") ?: "create") + element.kind + signature()
      appendProperties()
      appendSuffix()
    }
    element.comment?.let { produceComment(false, it) }
  }

  open fun appendProperties() {}

  open fun appendSuffix() {}

  open fun produceComment(exists: Boolean, comment: String?): Unit = commentOn(comment)

  /** Whether the property makes the creation conditional */
  open fun isConditional(id: BasicMetaId): Boolean = false
}

/** Recreates (drops, then creates) when requireRecreate(); else renames, comments, and has the helper alter each other property */
open class AlterProducerBase<E : BasicElement>(context: ScriptingContext, val data: ElementAlteration<out E>) :
  ElementProducer<E>(context, data.to) {

  override fun produce() {
    if (requireRecreate()) {
      context.helper.createDropProducerImpl(context, data.from).produce()
      context.helper.createProducerImpl(context, data.to).produce()
      return
    }
    val names = data.changed.map { it.name }
    if ("Name" in names && hasRename()) produceRename()
    if ("Comment" in names) produceAlterComment()
    val produced = mutableSetOf<BasicMetaId>()
    for (id in otherChanges()) {
      if (id !in produced) context.helper.produceAlterFlag(this, id, produced)
    }
  }

  private fun otherChanges() = data.changed.filter { it.name != "Name" && it.name != "Comment" }

  open fun requireRecreate(): Boolean = otherChanges().any { !notCausesRecreate(it) }

  open fun notCausesRecreate(id: BasicMetaId): Boolean = false

  open fun hasRename(): Boolean = true

  open fun produceRename(): Unit = statement { this + "alter" + element.kind + data.from.name + "rename to" + element.name }

  open fun produceAlterComment(): Unit = commentOn(element.comment)
}

/** Alters an element that lives in a table, such as a constraint */
open class AlterColumniation<E : BasicElement>(context: ScriptingContext, data: ElementAlteration<out E>) :
  AlterProducerBase<E>(context, data) {

  fun produceValidate(): Unit = statement { this + parentAlter.orEmpty() + "validate" + element.kind + signature() }
}

open class DropProducer<E : BasicElement>(context: ScriptingContext, element: E) : ElementProducer<E>(context, element) {
  override fun produce(): Unit = statement { this + (parentAlter?.plus(" drop") ?: "drop") + element.kind + signature() }
}

open class TruncateProducer<E : BasicElement>(context: ScriptingContext, element: E) : ElementProducer<E>(context, element) {
  override fun produce(): Unit = statement { this + "truncate table" + signature() }
}

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun <E : BasicElement> ElementAlteration<*>.cast(element: E): ElementAlteration<E> = this as ElementAlteration<E>

open class CreateCheck<E : BasicCheck>(context: ScriptingContext, element: E) : CreateProducer<E>(context, element) {
  override fun appendProperties(): Unit = sqlClause { this + "check (${element.predicate})" }
}

open class AlterCheck<E : BasicCheck>(context: ScriptingContext, data: ElementAlteration<out E>) : AlterColumniation<E>(context, data)
