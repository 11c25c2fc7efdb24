/*
 * Declares one drop producer per model kind of this dialect, each an open class that hands the
 * context and element to DropProducer with its type argument fixed. No class has a body, so the
 * drop statements come from DropProducer; being open, any of them can be subclassed for one kind.
 * The defined type check class is named PgGPlumBaseDropTypeCheck and the materialized view class
 * PgGPlumDropMatView.
 */
package com.intellij.database.dialects.postgresgreenplumbase.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.DropProducer
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseCollation
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseDefType
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseDefTypeCheck
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseExtension
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseForeignDataWrapper
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseForeignServer
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseIndex
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseLanguage
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseLocalTableColumn
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseMatView
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseOperator
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseOperatorClass
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseOperatorFamily
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseRole
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseRule
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseSequence
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseTablespace
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseTrigger
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseUserMapping

/**
 * Drops collations with DropProducer's behaviour unchanged.
 */
open class PgGPlumBaseDropCollation(context: ScriptingContext, element: PgGPlumBaseCollation) : DropProducer<PgGPlumBaseCollation>(context, element)

/**
 * Drops defined types, including enums and domains.
 */
open class PgGPlumBaseDropDefType(context: ScriptingContext, element: PgGPlumBaseDefType) : DropProducer<PgGPlumBaseDefType>(context, element)

/**
 * Drops extensions.
 */
open class PgGPlumBaseDropExtension(context: ScriptingContext, element: PgGPlumBaseExtension) : DropProducer<PgGPlumBaseExtension>(context, element)

/**
 * Drops foreign data wrappers.
 */
open class PgGPlumBaseDropForeignDataWrapper(context: ScriptingContext, element: PgGPlumBaseForeignDataWrapper) : DropProducer<PgGPlumBaseForeignDataWrapper>(context, element)

/**
 * Drops foreign servers.
 */
open class PgGPlumBaseDropForeignServer(context: ScriptingContext, element: PgGPlumBaseForeignServer) : DropProducer<PgGPlumBaseForeignServer>(context, element)

/**
 * Drops indexes.
 */
open class PgGPlumBaseDropIndex(context: ScriptingContext, element: PgGPlumBaseIndex) : DropProducer<PgGPlumBaseIndex>(context, element)

/**
 * Drops procedural languages.
 */
open class PgGPlumBaseDropLanguage(context: ScriptingContext, element: PgGPlumBaseLanguage) : DropProducer<PgGPlumBaseLanguage>(context, element)

/**
 * Drops local table columns.
 */
open class PgGPlumBaseDropLocalTableColumn(context: ScriptingContext, element: PgGPlumBaseLocalTableColumn) : DropProducer<PgGPlumBaseLocalTableColumn>(context, element)

/**
 * Drops operators.
 */
open class PgGPlumBaseDropOperator(context: ScriptingContext, element: PgGPlumBaseOperator) : DropProducer<PgGPlumBaseOperator>(context, element)

/**
 * Drops operator classes.
 */
open class PgGPlumBaseDropOperatorClass(context: ScriptingContext, element: PgGPlumBaseOperatorClass) : DropProducer<PgGPlumBaseOperatorClass>(context, element)

/**
 * Drops operator families.
 */
open class PgGPlumBaseDropOperatorFamily(context: ScriptingContext, element: PgGPlumBaseOperatorFamily) : DropProducer<PgGPlumBaseOperatorFamily>(context, element)

/**
 * Drops roles.
 */
open class PgGPlumBaseDropRole(context: ScriptingContext, element: PgGPlumBaseRole) : DropProducer<PgGPlumBaseRole>(context, element)

/**
 * Drops rules.
 */
open class PgGPlumBaseDropRule(context: ScriptingContext, element: PgGPlumBaseRule) : DropProducer<PgGPlumBaseRule>(context, element)

/**
 * Drops sequences.
 */
open class PgGPlumBaseDropSequence(context: ScriptingContext, element: PgGPlumBaseSequence) : DropProducer<PgGPlumBaseSequence>(context, element)

/**
 * Drops tablespaces.
 */
open class PgGPlumBaseDropTablespace(context: ScriptingContext, element: PgGPlumBaseTablespace) : DropProducer<PgGPlumBaseTablespace>(context, element)

/**
 * Drops triggers.
 */
open class PgGPlumBaseDropTrigger(context: ScriptingContext, element: PgGPlumBaseTrigger) : DropProducer<PgGPlumBaseTrigger>(context, element)

/**
 * Drops checks on defined types.
 */
open class PgGPlumBaseDropTypeCheck(context: ScriptingContext, element: PgGPlumBaseDefTypeCheck) : DropProducer<PgGPlumBaseDefTypeCheck>(context, element)

/**
 * Drops user mappings.
 */
open class PgGPlumBaseDropUserMapping(context: ScriptingContext, element: PgGPlumBaseUserMapping) : DropProducer<PgGPlumBaseUserMapping>(context, element)

/**
 * Drops materialized views.
 */
open class PgGPlumDropMatView(context: ScriptingContext, element: PgGPlumBaseMatView) : DropProducer<PgGPlumBaseMatView>(context, element)
