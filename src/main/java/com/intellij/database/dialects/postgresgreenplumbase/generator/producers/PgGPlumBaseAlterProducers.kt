/*
 * Declares one alter producer per model kind of this dialect, each an open class binding
 * AlterProducerBase to its element type and passing the context and the ElementAlteration of old
 * and new state straight through. No class has a body, so the alter statements come from
 * AlterProducerBase; being open, any one of them can be subclassed to change a single kind. The
 * out projection on ElementAlteration lets an alteration of any subtype of the bound type be
 * passed in.
 */
package com.intellij.database.dialects.postgresgreenplumbase.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.AlterProducerBase
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseAggregate
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseCollation
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseDatabase
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseDefType
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseDefTypeAttribute
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseDefTypeCheck
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseExtension
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseForeignDataWrapper
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseForeignServer
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseForeignTableColumn
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseIndex
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseKey
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseLanguage
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseLocalTableColumn
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseMatView
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseMatViewColumn
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseOperator
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseOperatorClass
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseOperatorFamily
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseRole
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseRoutine
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseRule
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseSequence
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseTablespace
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseTrigger
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseViewColumn
import com.intellij.database.model.ElementAlteration

/**
 * Alters aggregates; unlike create and drop, it keeps the base signature, as the class adds
 * nothing.
 */
open class PgGPlumBaseAlterAggregate(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseAggregate>) :
  AlterProducerBase<PgGPlumBaseAggregate>(context, elements)

/**
 * Alters collations with AlterProducerBase's behaviour unchanged.
 */
open class PgGPlumBaseAlterCollation(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseCollation>) :
  AlterProducerBase<PgGPlumBaseCollation>(context, elements)

/**
 * Alters databases; elements holds the database before and after.
 */
open class PgGPlumBaseAlterDatabase(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseDatabase>) :
  AlterProducerBase<PgGPlumBaseDatabase>(context, elements)

/**
 * Alters defined types such as enums and domains, bound by PgGPlumBaseDefType.
 */
open class PgGPlumBaseAlterDefType(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseDefType>) :
  AlterProducerBase<PgGPlumBaseDefType>(context, elements)

/**
 * Alters attributes of defined types.
 */
open class PgGPlumBaseAlterDefTypeAttribute(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseDefTypeAttribute>) :
  AlterProducerBase<PgGPlumBaseDefTypeAttribute>(context, elements)

/**
 * Alters checks that belong to defined types.
 */
open class PgGPlumBaseAlterDefTypeCheck(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseDefTypeCheck>) :
  AlterProducerBase<PgGPlumBaseDefTypeCheck>(context, elements)

/**
 * Alters extensions with the base alter behaviour.
 */
open class PgGPlumBaseAlterExtension(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseExtension>) :
  AlterProducerBase<PgGPlumBaseExtension>(context, elements)

/**
 * Alters foreign data wrappers.
 */
open class PgGPlumBaseAlterForeignDataWrapper(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseForeignDataWrapper>) :
  AlterProducerBase<PgGPlumBaseForeignDataWrapper>(context, elements)

/**
 * Alters foreign servers.
 */
open class PgGPlumBaseAlterForeignServer(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseForeignServer>) :
  AlterProducerBase<PgGPlumBaseForeignServer>(context, elements)

/**
 * Alters columns of foreign tables, apart from local table columns below.
 */
open class PgGPlumBaseAlterForeignTableColumn(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseForeignTableColumn>) :
  AlterProducerBase<PgGPlumBaseForeignTableColumn>(context, elements)

/**
 * Alters indexes with the base alter behaviour.
 */
open class PgGPlumBaseAlterIndex(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseIndex>) :
  AlterProducerBase<PgGPlumBaseIndex>(context, elements)

/**
 * Alters keys; no check or foreign key alter class is declared among these.
 */
open class PgGPlumBaseAlterKey(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseKey>) :
  AlterProducerBase<PgGPlumBaseKey>(context, elements)

/**
 * Alters procedural languages.
 */
open class PgGPlumBaseAlterLanguage(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseLanguage>) :
  AlterProducerBase<PgGPlumBaseLanguage>(context, elements)

/**
 * Alters columns of local tables.
 */
open class PgGPlumBaseAlterLocalTableColumn(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseLocalTableColumn>) :
  AlterProducerBase<PgGPlumBaseLocalTableColumn>(context, elements)

/**
 * Alters materialized views.
 */
open class PgGPlumBaseAlterMatView(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseMatView>) :
  AlterProducerBase<PgGPlumBaseMatView>(context, elements)

/**
 * Alters columns of materialized views.
 */
open class PgGPlumBaseAlterMatViewColumn(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseMatViewColumn>) :
  AlterProducerBase<PgGPlumBaseMatViewColumn>(context, elements)

/**
 * Alters operators.
 */
open class PgGPlumBaseAlterOperator(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseOperator>) :
  AlterProducerBase<PgGPlumBaseOperator>(context, elements)

/**
 * Alters operator classes.
 */
open class PgGPlumBaseAlterOperatorClass(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseOperatorClass>) :
  AlterProducerBase<PgGPlumBaseOperatorClass>(context, elements)

/**
 * Alters operator families.
 */
open class PgGPlumBaseAlterOperatorFamily(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseOperatorFamily>) :
  AlterProducerBase<PgGPlumBaseOperatorFamily>(context, elements)

/**
 * Alters roles; elements carries the role before and after.
 */
open class PgGPlumBaseAlterRole(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseRole>) :
  AlterProducerBase<PgGPlumBaseRole>(context, elements)

/**
 * Alters routines with the base alter behaviour.
 */
open class PgGPlumBaseAlterRoutine(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseRoutine>) :
  AlterProducerBase<PgGPlumBaseRoutine>(context, elements)

/**
 * Alters rules.
 */
open class PgGPlumBaseAlterRule(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseRule>) :
  AlterProducerBase<PgGPlumBaseRule>(context, elements)

/**
 * Alters sequences.
 */
open class PgGPlumBaseAlterSequence(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseSequence>) :
  AlterProducerBase<PgGPlumBaseSequence>(context, elements)

/**
 * Alters tablespaces.
 */
open class PgGPlumBaseAlterTablespace(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseTablespace>) :
  AlterProducerBase<PgGPlumBaseTablespace>(context, elements)

/**
 * Alters triggers.
 */
open class PgGPlumBaseAlterTrigger(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseTrigger>) :
  AlterProducerBase<PgGPlumBaseTrigger>(context, elements)

/**
 * Alters view columns; no alter class is declared for views themselves.
 */
open class PgGPlumBaseAlterViewColumn(context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseViewColumn>) :
  AlterProducerBase<PgGPlumBaseViewColumn>(context, elements)
