/*
 * Picks, for each element of the shared PostgreSQL/Greenplum model, the producer object that
 * writes its CREATE, ALTER, DROP or TRUNCATE script, and falls back to the PostgreSQL base helper
 * for any element type it does not match. Each factory method switches on the element's runtime
 * type (for an alteration, the source element's type) and passes the scripting context and element
 * to a dialect-specific producer. The class also shapes generation in other ways: it adds a meta
 * property for local table columns, emits a VALIDATE step for the not-validated constraint flag,
 * renders aggregate argument lists with an ORDER BY split, and limits where unvalidated
 * constraints and exclusion keys may be placed.
 */
package com.intellij.database.dialects.postgresgreenplumbase.generator

import com.intellij.database.Dbms
import com.intellij.database.dialects.base.generator.ElementProducer
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.AlterColumniation
import com.intellij.database.dialects.base.generator.producers.AlterProducerBase
import com.intellij.database.dialects.base.generator.producers.CreateProducer
import com.intellij.database.dialects.base.generator.producers.DropProducer
import com.intellij.database.dialects.base.generator.producers.TruncateProducer
import com.intellij.database.dialects.base.generator.producers.cast
import com.intellij.database.dialects.postgresbase.generator.PgBaseScriptGeneratorHelper
import com.intellij.database.dialects.postgresbase.generator.producers.mapToDefinitions
import com.intellij.database.dialects.postgresbase.model.PgBaseAggregate
import com.intellij.database.dialects.postgresbase.model.PgBaseModelHelper
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterAggregate
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterCheck
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterCollation
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterDatabase
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterDefType
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterDefTypeAttribute
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterDefTypeCheck
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterExtension
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterForeignDataWrapper
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterForeignKey
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterForeignServer
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterForeignTableColumn
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterIndex
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterKey
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterLanguage
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterLocalTableColumn
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterMatView
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterMatViewColumn
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterOperator
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterOperatorClass
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterOperatorFamily
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterRole
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterRoutine
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterRule
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterSequence
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterTablespace
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterTrigger
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseAlterViewColumn
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateAggregate
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateCheck
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateCollation
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateDatabase
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateDefType
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateDefTypeAttribute
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateDefTypeCheck
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateExtension
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateForeignDataWrapper
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateForeignKey
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateForeignServer
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateForeignTableColumn
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateIndex
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateKey
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateLanguage
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateLocalTableColumn
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateMatViewColumn
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateOperator
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateOperatorClass
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateOperatorFamily
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateRole
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateRoutine
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateRule
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateSequence
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateTablespace
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateTrigger
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateUserMapping
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateView
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateViewColumn
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropAggregate
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropCollation
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropDefType
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropExtension
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropForeignDataWrapper
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropForeignServer
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropIndex
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropLanguage
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropLocalTableColumn
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropOperator
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropOperatorClass
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropOperatorFamily
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropRole
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropRule
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropSequence
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropTablespace
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropTrigger
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropTypeCheck
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseDropUserMapping
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseRoleHelper
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseTruncateTable
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumCreateMatView
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumDropMatView
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseAggregate
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseCheck
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseCollation
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseConstraint
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseDatabase
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseDefType
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseDefTypeAttribute
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseDefTypeCheck
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseExtension
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseForeignDataWrapper
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseForeignKey
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseForeignServer
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseForeignTableColumn
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseIndex
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseKey
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseLanguage
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseLocalTable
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
import com.intellij.database.dialects.postgresgreenplumbase.model.properties.PgAggregateKind
import com.intellij.database.model.ElementAlteration
import com.intellij.database.model.ModelFacade
import com.intellij.database.model.basic.BasicElement
import com.intellij.database.model.basic.BasicModTableColumn
import com.intellij.database.model.meta.BasicMetaId
import com.intellij.database.model.meta.BasicMetaObject
import com.intellij.database.model.meta.BasicMetaPropertyId
import com.intellij.database.script.generator.ScriptLocus
import com.intellij.database.util.Version

/**
 * Abstract, so a concrete dialect subclass supplies the Dbms and any remaining members; this class
 * only overrides dispatch and generation rules shared by the PostgreSQL/Greenplum family.
 */
abstract class PgGPlumBaseScriptGeneratorHelper(dbms: Dbms) : PgBaseScriptGeneratorHelper(dbms) {

  /**
   * Replaces the base helper's role helper with this family's version, built once per helper
   * instance; producers that reach roles through the helper get this object.
   */
  override val roleHelper: PgGPlumBaseRoleHelper = PgGPlumBaseRoleHelper()

  // Falls back to INFINITY when the model helper doesn't provide a version
  val sequenceTypeSince: Version =
    (ModelFacade.forDbms(dbms).modelHelper as? PgBaseModelHelper)?.sequenceTypeSince ?: Version.INFINITY

  /**
   * The first branch whose type check matches wins. So if one of these model types extends
   * another, the subtype's branch must come before its parent's, or the parent's producer would be
   * used. Elements matching no branch, such as tables themselves, go to the PostgreSQL base
   * helper, which has its own fallback chain.
   */
  override fun createProducerImpl(context: ScriptingContext, element: BasicElement): CreateProducer<*> {
    // Materialized views map to PgGPlumCreateMatView, which lacks the "Base" infix that the other
    // producers here have. Keep that name when editing this branch.
    return when (element) {
      is PgGPlumBaseDatabase -> PgGPlumBaseCreateDatabase(context, element)
      is PgGPlumBaseRoutine -> PgGPlumBaseCreateRoutine(context, element)
      is PgGPlumBaseView -> PgGPlumBaseCreateView(context, element)
      is PgGPlumBaseRole -> PgGPlumBaseCreateRole(context, element)
      is PgGPlumBaseTablespace -> PgGPlumBaseCreateTablespace(context, element)
      is PgGPlumBaseLanguage -> PgGPlumBaseCreateLanguage(context, element)
      is PgGPlumBaseDefType -> PgGPlumBaseCreateDefType(context, element)
      is PgGPlumBaseDefTypeCheck -> PgGPlumBaseCreateDefTypeCheck(context, element)
      is PgGPlumBaseDefTypeAttribute -> PgGPlumBaseCreateDefTypeAttribute(context, element)
      is PgGPlumBaseOperator -> PgGPlumBaseCreateOperator(context, element)
      is PgGPlumBaseOperatorClass -> PgGPlumBaseCreateOperatorClass(context, element)
      is PgGPlumBaseOperatorFamily -> PgGPlumBaseCreateOperatorFamily(context, element)
      is PgGPlumBaseIndex -> PgGPlumBaseCreateIndex(context, element)
      is PgGPlumBaseKey -> PgGPlumBaseCreateKey(context, element)
      is PgGPlumBaseForeignKey -> PgGPlumBaseCreateForeignKey(context, element)
      is PgGPlumBaseCheck -> PgGPlumBaseCreateCheck(context, element)
      is PgGPlumBaseLocalTableColumn -> PgGPlumBaseCreateLocalTableColumn(context, element)
      is PgGPlumBaseViewColumn -> PgGPlumBaseCreateViewColumn(context, element)
      is PgGPlumBaseTrigger -> PgGPlumBaseCreateTrigger(context, element)
      is PgGPlumBaseRule -> PgGPlumBaseCreateRule(context, element)
      is PgGPlumBaseAggregate -> PgGPlumBaseCreateAggregate(context, element)
      is PgGPlumBaseSequence -> PgGPlumBaseCreateSequence(context, element)
      is PgGPlumBaseExtension -> PgGPlumBaseCreateExtension(context, element)
      is PgGPlumBaseCollation -> PgGPlumBaseCreateCollation(context, element)
      is PgGPlumBaseMatView -> PgGPlumCreateMatView(context, element)
      is PgGPlumBaseMatViewColumn -> PgGPlumBaseCreateMatViewColumn(context, element)
      is PgGPlumBaseForeignDataWrapper -> PgGPlumBaseCreateForeignDataWrapper(context, element)
      is PgGPlumBaseForeignServer -> PgGPlumBaseCreateForeignServer(context, element)
      is PgGPlumBaseForeignTableColumn -> PgGPlumBaseCreateForeignTableColumn(context, element)
      is PgGPlumBaseUserMapping -> PgGPlumBaseCreateUserMapping(context, element)
      else -> super.createProducerImpl(context, element)
    }
  }

  /**
   * Dispatch uses only the source (old) side of the alteration, on the assumption that both sides
   * are of the same model type. Types absent from this list, such as user mappings, views and
   * tables, go to the base helper's alter dispatch.
   */
  override fun createAlterProducerImpl(context: ScriptingContext, elements: ElementAlteration<*>): AlterProducerBase<*> {
    // Read once into a local so that the when can smart-cast it. Each branch then passes it to
    // elements.cast, which yields an alteration typed to the matched model class, as the producer
    // constructors expect.
    val element = elements.sourceElement
    // As in the create dispatch, branch order matters only if some of these model types are
    // related by inheritance. Adding a type here without a matching alter producer class will not
    // compile, because each branch names a concrete constructor.
    return when (element) {
      is PgGPlumBaseDatabase -> PgGPlumBaseAlterDatabase(context, elements.cast(element))
      is PgGPlumBaseSequence -> PgGPlumBaseAlterSequence(context, elements.cast(element))
      is PgGPlumBaseDefType -> PgGPlumBaseAlterDefType(context, elements.cast(element))
      is PgGPlumBaseDefTypeCheck -> PgGPlumBaseAlterDefTypeCheck(context, elements.cast(element))
      is PgGPlumBaseDefTypeAttribute -> PgGPlumBaseAlterDefTypeAttribute(context, elements.cast(element))
      is PgGPlumBaseCheck -> PgGPlumBaseAlterCheck(context, elements.cast(element))
      is PgGPlumBaseKey -> PgGPlumBaseAlterKey(context, elements.cast(element))
      is PgGPlumBaseForeignKey -> PgGPlumBaseAlterForeignKey(context, elements.cast(element))
      is PgGPlumBaseIndex -> PgGPlumBaseAlterIndex(context, elements.cast(element))
      is PgGPlumBaseRule -> PgGPlumBaseAlterRule(context, elements.cast(element))
      is PgGPlumBaseTrigger -> PgGPlumBaseAlterTrigger(context, elements.cast(element))
      is PgGPlumBaseViewColumn -> PgGPlumBaseAlterViewColumn(context, elements.cast(element))
      is PgGPlumBaseRoutine -> PgGPlumBaseAlterRoutine(context, elements.cast(element))
      is PgGPlumBaseForeignTableColumn -> PgGPlumBaseAlterForeignTableColumn(context, elements.cast(element))
      is PgGPlumBaseRole -> PgGPlumBaseAlterRole(context, elements.cast(element))
      is PgGPlumBaseTablespace -> PgGPlumBaseAlterTablespace(context, elements.cast(element))
      is PgGPlumBaseLanguage -> PgGPlumBaseAlterLanguage(context, elements.cast(element))
      is PgGPlumBaseOperator -> PgGPlumBaseAlterOperator(context, elements.cast(element))
      is PgGPlumBaseOperatorClass -> PgGPlumBaseAlterOperatorClass(context, elements.cast(element))
      is PgGPlumBaseOperatorFamily -> PgGPlumBaseAlterOperatorFamily(context, elements.cast(element))
      is PgGPlumBaseAggregate -> PgGPlumBaseAlterAggregate(context, elements.cast(element))
      is PgGPlumBaseLocalTableColumn -> PgGPlumBaseAlterLocalTableColumn(context, elements.cast(element))
      is PgGPlumBaseExtension -> PgGPlumBaseAlterExtension(context, elements.cast(element))
      is PgGPlumBaseCollation -> PgGPlumBaseAlterCollation(context, elements.cast(element))
      is PgGPlumBaseMatView -> PgGPlumBaseAlterMatView(context, elements.cast(element))
      is PgGPlumBaseMatViewColumn -> PgGPlumBaseAlterMatViewColumn(context, elements.cast(element))
      is PgGPlumBaseForeignDataWrapper -> PgGPlumBaseAlterForeignDataWrapper(context, elements.cast(element))
      is PgGPlumBaseForeignServer -> PgGPlumBaseAlterForeignServer(context, elements.cast(element))
      else -> super.createAlterProducerImpl(context, elements)
    }
  }

  /**
   * Drop has fewer dialect-specific producers than create. Databases, routines, views, keys,
   * checks, foreign keys, view and foreign-table columns and type attributes are not matched here,
   * so they get the base helper's drop producer.
   */
  override fun createDropProducerImpl(context: ScriptingContext, element: BasicElement): DropProducer<*> {
    return when (element) {
      is PgGPlumBaseRole -> PgGPlumBaseDropRole(context, element)
      is PgGPlumBaseTablespace -> PgGPlumBaseDropTablespace(context, element)
      is PgGPlumBaseLanguage -> PgGPlumBaseDropLanguage(context, element)
      is PgGPlumBaseOperator -> PgGPlumBaseDropOperator(context, element)
      is PgGPlumBaseOperatorClass -> PgGPlumBaseDropOperatorClass(context, element)
      is PgGPlumBaseOperatorFamily -> PgGPlumBaseDropOperatorFamily(context, element)
      is PgGPlumBaseRule -> PgGPlumBaseDropRule(context, element)
      is PgGPlumBaseDefType -> PgGPlumBaseDropDefType(context, element)
      is PgGPlumBaseDefTypeCheck -> PgGPlumBaseDropTypeCheck(context, element)
      is PgGPlumBaseIndex -> PgGPlumBaseDropIndex(context, element)
      is PgGPlumBaseTrigger -> PgGPlumBaseDropTrigger(context, element)
      is PgGPlumBaseSequence -> PgGPlumBaseDropSequence(context, element)
      is PgGPlumBaseAggregate -> PgGPlumBaseDropAggregate(context, element)
      is PgGPlumBaseExtension -> PgGPlumBaseDropExtension(context, element)
      is PgGPlumBaseLocalTableColumn -> PgGPlumBaseDropLocalTableColumn(context, element)
      is PgGPlumBaseCollation -> PgGPlumBaseDropCollation(context, element)
      is PgGPlumBaseMatView -> PgGPlumDropMatView(context, element)
      is PgGPlumBaseForeignDataWrapper -> PgGPlumBaseDropForeignDataWrapper(context, element)
      is PgGPlumBaseForeignServer -> PgGPlumBaseDropForeignServer(context, element)
      is PgGPlumBaseUserMapping -> PgGPlumBaseDropUserMapping(context, element)
      else -> super.createDropProducerImpl(context, element)
    }
  }

  /**
   * Unlike the three methods above, this is a plain member and not an override, so callers must
   * reach it through this helper type. Local tables get the dialect truncate producer. Any other
   * element, including non-table elements, gets the generic TruncateProducer and no exception is
   * raised here.
   */
  fun createTruncateProducer(context: ScriptingContext, element: BasicElement): TruncateProducer<*> =
    when (element) {
      is PgGPlumBaseLocalTable -> PgGPlumBaseTruncateTable(context, element)
      else -> TruncateProducer(context, element)
    }

  /**
   * Lists meta properties that the generator should consider beyond the defaults. For a local
   * table column the result is SEQUENCE_IDENTITY followed by whatever the base helper returns for
   * that meta object. For every other kind the base list is returned unchanged.
   */
  override fun extraProperties(meta: BasicMetaObject<*>): List<BasicMetaPropertyId<*>> = when {
    // kindOf is tested against the column model class, so only meta objects of local table
    // columns, or of kinds kindOf accepts for that class, get the extra identity property at the
    // front of the list.
    meta.kindOf(PgGPlumBaseLocalTableColumn::class.java) -> listOf(BasicModTableColumn.SEQUENCE_IDENTITY) + super.extraProperties(meta)
    else -> super.extraProperties(meta)
  }

  /**
   * Called for each changed flag on an alteration. For the not-validated constraint flag on a
   * check or foreign key, the change is written as a validate step by the producer itself, and the
   * base handling is skipped.
   */
  override fun produceAlterFlag(producer: AlterProducerBase<*>, id: BasicMetaId, produced: MutableSet<BasicMetaId>) {
    // Both conditions must hold. NOT_VALIDATED on a key producer, or any other flag on a check
    // producer, still goes to the base helper. The cast on the next line relies on both of these
    // producer classes implementing AlterColumniation, and it fails at runtime if either stops
    // doing so.
    if (id == PgGPlumBaseConstraint.NOT_VALIDATED && (producer is PgGPlumBaseAlterCheck || producer is PgGPlumBaseAlterForeignKey)) {
      (producer as AlterColumniation<*>).produceValidate()
    }
    else {
      // Every flag and producer combination not handled above, including the produced set
      // bookkeeping, is left to the PostgreSQL base implementation.
      super.produceAlterFlag(producer, id, produced)
    }
  }

  /**
   * Builds the text placed between the parentheses of an aggregate signature. It is an extension
   * on ElementProducer, so it runs inside a producer's context. Plain aggregates get a
   * comma-separated list. Non-normal aggregate kinds get their direct arguments first and the rest
   * after an ORDER BY marker.
   */
  override fun ElementProducer<*>.aggregateArgumentsDefinition(agg: PgBaseAggregate): String {
    // Converts each argument to its definition text. The two boolean flags are passed to
    // mapToDefinitions as they stand, and the result is one string per argument, in argument
    // order.
    var definitions = agg.arguments
      .mapToDefinitions(true, false)
    // Only the Greenplum/Postgres aggregate model carries aggregateKind and directArgs. An
    // aggregate of the base type, or one of kind NORMAL, takes the simple comma-joined path below.
    if (agg is PgGPlumBaseAggregate && agg.aggregateKind != PgAggregateKind.NORMAL) {
      // The definition at index directArgs gets " order by " in front of it, and the others are
      // left as they are. The lambda never returns null, so no entries are dropped. For example,
      // with definitions [a int, b text, c date] and directArgs 1, the list becomes [a int, "
      // order by b text", c date]. If directArgs is not a valid index, nothing is marked.
      definitions = definitions.mapIndexedNotNull { ind, s -> if (ind == agg.directArgs) " order by $s" else s }

      // Joins with no separator, adding ", " before each entry except index 0 and index
      // directArgs. The ORDER BY entry therefore follows its predecessor without a comma.
      // Continuing the example gives "a int order by b text, c date". With directArgs 0 the result
      // starts with " order by a int", then ", b text, c date".
      return definitions
        .withIndex()
        .joinToString("") { (ind, value) -> if (ind == agg.directArgs || ind == 0) value else ", $value" }
    }
    else {
      // joinToString with no arguments uses ", " as the separator, so [a int, b text] becomes "a
      // int, b text", and an aggregate with no arguments yields an empty string.
      return definitions.joinToString()
    }
  }

  /**
   * Decides whether an element may be scripted at the given locus, for example inline within a
   * table or column definition. Returning false here asks the generator to place the element
   * elsewhere. The two rules below are checked before the base rules, so they can only narrow what
   * the base helper allows.
   */
  override fun canGenerateHere(context: ScriptingContext, locus: ScriptLocus, element: BasicElement?): Boolean {
    // A constraint that is not validated, and not marked not-enforced, may appear only at the
    // OUTSIDE locus, meaning a separate statement and never inline. A constraint that is
    // not-enforced passes this check and falls through to the other rules.
    if (locus != ScriptLocus.OUTSIDE && element is PgGPlumBaseConstraint && element.isNotValidated && !element.isNotEnforced) {
      return false
    }
    // Keys with exclusion operators cannot be written inline in a column definition. Those keys
    // may still be generated at other loci, subject to the base rules. A key with an empty
    // exclusion operator list is unaffected.
    if (locus == ScriptLocus.IN_COLUMN && element is PgGPlumBaseKey && element.exclusionOperatorRefs.isNotEmpty()) {
      return false
    }
    // Any element not rejected above, including a null element, is judged by the base helper's
    // rules for this context and locus.
    return super.canGenerateHere(context, locus, element)
  }
}
