/*
 * Create and drop producers for aggregates that replace the base signature with the aggregate's
 * name followed by its argument list in parentheses, the list rendered by the context's helper.
 * Both call the one private extension, so a create and a drop of the same aggregate under the same
 * helper produce the same signature.
 */
package com.intellij.database.dialects.postgresgreenplumbase.generator.producers

import com.intellij.database.dialects.base.generator.ElementProducer
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.CreateProducer
import com.intellij.database.dialects.base.generator.producers.DropProducer
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseAggregate

open class PgGPlumBaseCreateAggregate(context: ScriptingContext, element: PgGPlumBaseAggregate) :
  CreateProducer<PgGPlumBaseAggregate>(context, element) {

  /**
   * Name and arguments rather than the name alone, so aggregates sharing a name stay apart.
   */
  override fun signature(): String = aggregateSignature()
}

open class PgGPlumBaseDropAggregate(context: ScriptingContext, element: PgGPlumBaseAggregate) :
  DropProducer<PgGPlumBaseAggregate>(context, element) {

  override fun signature(): String = aggregateSignature()
}

// an aggregate is named by its name and arguments: name(arguments)
private fun ElementProducer<PgGPlumBaseAggregate>.aggregateSignature(): String =
  with(context.helper) { "${element.name}(${aggregateArgumentsDefinition(element)})" }
