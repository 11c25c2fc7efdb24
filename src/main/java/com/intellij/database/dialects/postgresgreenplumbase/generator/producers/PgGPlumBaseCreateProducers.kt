/*
 * Declares one create producer per model kind of this dialect, each an open class that passes the
 * context and the element to CreateProducer with its type argument fixed. No class has a body, so
 * the create statements come from CreateProducer; being open, any of them can be subclassed to
 * change one kind. The materialized view class is named PgGPlumCreateMatView, and code that
 * creates or extends it has to use that name.
 */
package com.intellij.database.dialects.postgresgreenplumbase.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.CreateProducer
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
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseUserMapping
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseView
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseViewColumn

/**
 * Creates collations with CreateProducer's behaviour unchanged.
 */
open class PgGPlumBaseCreateCollation(context: ScriptingContext, element: PgGPlumBaseCollation) : CreateProducer<PgGPlumBaseCollation>(context, element)

/**
 * Creates databases, as main does for sales.
 */
open class PgGPlumBaseCreateDatabase(context: ScriptingContext, element: PgGPlumBaseDatabase) : CreateProducer<PgGPlumBaseDatabase>(context, element)

/**
 * Creates defined types, the element class also used for enums and domains.
 */
open class PgGPlumBaseCreateDefType(context: ScriptingContext, element: PgGPlumBaseDefType) : CreateProducer<PgGPlumBaseDefType>(context, element)

/**
 * Creates attributes of defined types.
 */
open class PgGPlumBaseCreateDefTypeAttribute(context: ScriptingContext, element: PgGPlumBaseDefTypeAttribute) : CreateProducer<PgGPlumBaseDefTypeAttribute>(context, element)

/**
 * Creates checks on defined types.
 */
open class PgGPlumBaseCreateDefTypeCheck(context: ScriptingContext, element: PgGPlumBaseDefTypeCheck) : CreateProducer<PgGPlumBaseDefTypeCheck>(context, element)

/**
 * Creates extensions.
 */
open class PgGPlumBaseCreateExtension(context: ScriptingContext, element: PgGPlumBaseExtension) : CreateProducer<PgGPlumBaseExtension>(context, element)

/**
 * Creates foreign data wrappers.
 */
open class PgGPlumBaseCreateForeignDataWrapper(context: ScriptingContext, element: PgGPlumBaseForeignDataWrapper) : CreateProducer<PgGPlumBaseForeignDataWrapper>(context, element)

/**
 * Creates foreign servers.
 */
open class PgGPlumBaseCreateForeignServer(context: ScriptingContext, element: PgGPlumBaseForeignServer) : CreateProducer<PgGPlumBaseForeignServer>(context, element)

/**
 * Creates foreign table columns.
 */
open class PgGPlumBaseCreateForeignTableColumn(context: ScriptingContext, element: PgGPlumBaseForeignTableColumn) : CreateProducer<PgGPlumBaseForeignTableColumn>(context, element)

/**
 * Creates indexes with the base create behaviour.
 */
open class PgGPlumBaseCreateIndex(context: ScriptingContext, element: PgGPlumBaseIndex) : CreateProducer<PgGPlumBaseIndex>(context, element)

/**
 * Creates keys bound by PgGPlumBaseKey.
 */
open class PgGPlumBaseCreateKey(context: ScriptingContext, element: PgGPlumBaseKey) : CreateProducer<PgGPlumBaseKey>(context, element)

/**
 * Creates procedural languages.
 */
open class PgGPlumBaseCreateLanguage(context: ScriptingContext, element: PgGPlumBaseLanguage) : CreateProducer<PgGPlumBaseLanguage>(context, element)

/**
 * Creates local table columns.
 */
open class PgGPlumBaseCreateLocalTableColumn(context: ScriptingContext, element: PgGPlumBaseLocalTableColumn) : CreateProducer<PgGPlumBaseLocalTableColumn>(context, element)

/**
 * Creates materialized view columns.
 */
open class PgGPlumBaseCreateMatViewColumn(context: ScriptingContext, element: PgGPlumBaseMatViewColumn) : CreateProducer<PgGPlumBaseMatViewColumn>(context, element)

/**
 * Creates operators.
 */
open class PgGPlumBaseCreateOperator(context: ScriptingContext, element: PgGPlumBaseOperator) : CreateProducer<PgGPlumBaseOperator>(context, element)

/**
 * Creates operator classes.
 */
open class PgGPlumBaseCreateOperatorClass(context: ScriptingContext, element: PgGPlumBaseOperatorClass) : CreateProducer<PgGPlumBaseOperatorClass>(context, element)

/**
 * Creates operator families.
 */
open class PgGPlumBaseCreateOperatorFamily(context: ScriptingContext, element: PgGPlumBaseOperatorFamily) : CreateProducer<PgGPlumBaseOperatorFamily>(context, element)

/**
 * Creates roles.
 */
open class PgGPlumBaseCreateRole(context: ScriptingContext, element: PgGPlumBaseRole) : CreateProducer<PgGPlumBaseRole>(context, element)

/**
 * Creates routines with the base create behaviour.
 */
open class PgGPlumBaseCreateRoutine(context: ScriptingContext, element: PgGPlumBaseRoutine) : CreateProducer<PgGPlumBaseRoutine>(context, element)

/**
 * Creates rules.
 */
open class PgGPlumBaseCreateRule(context: ScriptingContext, element: PgGPlumBaseRule) : CreateProducer<PgGPlumBaseRule>(context, element)

/**
 * Creates sequences.
 */
open class PgGPlumBaseCreateSequence(context: ScriptingContext, element: PgGPlumBaseSequence) : CreateProducer<PgGPlumBaseSequence>(context, element)

/**
 * Creates tablespaces.
 */
open class PgGPlumBaseCreateTablespace(context: ScriptingContext, element: PgGPlumBaseTablespace) : CreateProducer<PgGPlumBaseTablespace>(context, element)

/**
 * Creates triggers.
 */
open class PgGPlumBaseCreateTrigger(context: ScriptingContext, element: PgGPlumBaseTrigger) : CreateProducer<PgGPlumBaseTrigger>(context, element)

/**
 * Creates user mappings; the drop file has a matching class.
 */
open class PgGPlumBaseCreateUserMapping(context: ScriptingContext, element: PgGPlumBaseUserMapping) : CreateProducer<PgGPlumBaseUserMapping>(context, element)

/**
 * Creates views.
 */
open class PgGPlumBaseCreateView(context: ScriptingContext, element: PgGPlumBaseView) : CreateProducer<PgGPlumBaseView>(context, element)

/**
 * Creates view columns.
 */
open class PgGPlumBaseCreateViewColumn(context: ScriptingContext, element: PgGPlumBaseViewColumn) : CreateProducer<PgGPlumBaseViewColumn>(context, element)

/**
 * Creates materialized views; same shape as the others despite the shorter name.
 */
open class PgGPlumCreateMatView(context: ScriptingContext, element: PgGPlumBaseMatView) : CreateProducer<PgGPlumBaseMatView>(context, element)
