// Stand-in for the IDE host's API (not the IDE): PostgreSQL producers and their helpers.
package com.intellij.database.dialects.postgresbase.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.AlterColumniation
import com.intellij.database.dialects.base.generator.producers.AlterProducerBase
import com.intellij.database.dialects.base.generator.producers.CreateProducer
import com.intellij.database.dialects.postgresbase.model.PgBaseArgument
import com.intellij.database.dialects.postgresbase.model.PgBaseForeignKey
import com.intellij.database.model.ElementAlteration
import com.intellij.database.model.properties.CascadeRule

/** Each argument as "[name] type [default …]" */
fun List<PgBaseArgument>.mapToDefinitions(withNames: Boolean, withDefaults: Boolean): List<String> = map { arg ->
  listOfNotNull(arg.name?.takeIf { withNames }, arg.type, arg.default?.takeIf { withDefaults }?.let { "default $it" }).joinToString(" ")
}

/** alter <parent kind> <parent> rename <kind> <old> to <new> */
fun AlterProducerBase<*>.alterParentRename(parentKind: String, kind: String): Unit = statement {
  this + "alter" + parentKind + element.parent?.name.orEmpty() + "rename" + kind + data.from.name + "to" + element.name
}

open class PgBaseCreateForeignKey(context: ScriptingContext, element: PgBaseForeignKey) : CreateProducer<PgBaseForeignKey>(context, element) {
  open fun makeCascadeRuleKeyword(rule: CascadeRule?): String? = rule?.keyWord

  override fun appendProperties(): Unit = sqlClause {
    this + "foreign key (${element.colNames.joinToString()}) references ${element.refTableName} (${element.refColNames.joinToString()})"
    makeCascadeRuleKeyword(element.deleteRule)?.let { this + "on delete $it" }
    makeCascadeRuleKeyword(element.updateRule)?.let { this + "on update $it" }
  }
}

open class PgBaseAlterForeignKey<E : PgBaseForeignKey>(context: ScriptingContext, data: ElementAlteration<out E>) :
  AlterColumniation<E>(context, data)
