// Stand-in for the IDE host's API (not the IDE): the PostgreSQL script generator helper that dialects extend.
package com.intellij.database.dialects.postgresbase.generator

import com.intellij.database.Dbms
import com.intellij.database.dialects.base.generator.ElementProducer
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.literal
import com.intellij.database.dialects.base.generator.producers.AlterProducerBase
import com.intellij.database.dialects.base.generator.producers.CreateProducer
import com.intellij.database.dialects.base.generator.producers.DropProducer
import com.intellij.database.dialects.postgresbase.generator.producers.mapToDefinitions
import com.intellij.database.dialects.postgresbase.model.PgBaseAggregate
import com.intellij.database.model.ElementAlteration
import com.intellij.database.model.basic.BasicElement
import com.intellij.database.model.meta.BasicMetaId
import com.intellij.database.model.meta.BasicMetaObject
import com.intellij.database.model.meta.BasicMetaPropertyId
import com.intellij.database.script.generator.ScriptLocus

abstract class PgBaseScriptGeneratorHelper(val dbms: Dbms) {
  open val roleHelper: Any? = null

  open fun createProducerImpl(context: ScriptingContext, element: BasicElement): CreateProducer<*> = CreateProducer(context, element)

  open fun createAlterProducerImpl(context: ScriptingContext, elements: ElementAlteration<*>): AlterProducerBase<*> =
    AlterProducerBase(context, elements)

  open fun createDropProducerImpl(context: ScriptingContext, element: BasicElement): DropProducer<*> = DropProducer(context, element)

  /** Properties that the meta's elements have beyond their own */
  open fun extraProperties(meta: BasicMetaObject<*>): List<BasicMetaPropertyId<*>> = emptyList()

  /** Alters one property that does not cause a recreate; here such a property has no statement of its own */
  open fun produceAlterFlag(producer: AlterProducerBase<*>, id: BasicMetaId, produced: MutableSet<BasicMetaId>) {
    produced += id
  }

  open fun canGenerateHere(context: ScriptingContext, locus: ScriptLocus, element: BasicElement?): Boolean = true

  open fun ElementProducer<*>.aggregateArgumentsDefinition(agg: PgBaseAggregate): String =
    agg.arguments.mapToDefinitions(true, false).joinToString()
}

/** comment on <kind> <name> on [<parent kind>] <parent> is '…' */
fun ElementProducer<*>.commentInner(kind: String, comment: String?, parentKind: String?): Unit = statement {
  this + "comment on" + kind + signature() + "on" + listOfNotNull(parentKind, element.parent?.name).joinToString(" ") + "is" + literal(comment)
}

fun AlterProducerBase<*>.commentOnInner(kind: String): Unit = commentInner(kind, element.comment, null)
