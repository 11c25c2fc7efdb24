/*
 * Builds PostgreSQL and Greenplum SQL predicates for equality, full-text search and LIKE filters
 * on a column, choosing casts and operators from the column's resolved domain. getDomain resolves
 * that domain through the column's type definition chain before falling back to the base helper,
 * and every predicate method consults it. equalsPredicate first tries an oid-to-regprocedure text
 * comparison, then swaps the operator for custom-operator types and casts bound parameters.
 * ftsPredicate and likePredicate return null when the value kind or column type cannot support the
 * operation. Subclasses can adjust casting through canCastToText and shouldCastToText, and value
 * validation through getFormatTester.
 */
package com.intellij.database.dialects.postgresgreenplumbase

import com.intellij.database.Dbms
import com.intellij.database.data.types.BaseDomainRegistry
import com.intellij.database.data.types.ColumnRef
import com.intellij.database.data.types.ComparePredicateOperation
import com.intellij.database.data.types.ContainsInIndexedTextOperation
import com.intellij.database.data.types.DomainRegistry
import com.intellij.database.data.types.EqualsPredicateOperation
import com.intellij.database.data.types.FormatTestResult
import com.intellij.database.data.types.FormatTester
import com.intellij.database.data.types.LikePredicateOperation
import com.intellij.database.data.types.Placeholder
import com.intellij.database.data.types.PredicateValue
import com.intellij.database.data.types.PredicatesHelper
import com.intellij.database.data.types.StringPredicateValue
import com.intellij.database.data.types.defaultEqualsPredicate
import com.intellij.database.data.types.getFormatTester
import com.intellij.database.data.types.getLikeKeyword
import com.intellij.database.data.types.identifier
import com.intellij.database.data.types.simpleFormat
import com.intellij.database.data.types.toBasicColumn
import com.intellij.database.data.types.toDasColumn
import com.intellij.database.data.types.value
import com.intellij.database.data.types.domain.Domain
import com.intellij.database.data.types.domain.EQUALS_TO_NUMBER_OPERATION
import com.intellij.database.data.types.domain.FULL_TEXT_SEARCH_OPERATION
import com.intellij.database.data.types.domain.LIKE_OPERATION
import com.intellij.database.dialects.base.BasePredicatesHelper
import com.intellij.database.dialects.postgresbase.model.PgBaseLikeColumn
import com.intellij.database.dialects.postgresbase.model.PgBaseLikeTable
import com.intellij.database.dialects.postgresbase.model.properties.PgDataTypeSubKind
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseDefType
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseLikeColumn
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseTableColumn
import com.intellij.database.model.DasColumn
import com.intellij.database.remote.jdbc.helpers.PgBaseJdbcHelper
import com.intellij.database.types.getTypeName
import com.intellij.database.util.DbImplUtilCore
import com.intellij.database.util.TypeNameColumnDescriptor
import com.intellij.database.util.Version
import com.intellij.openapi.util.text.StringUtil

open class PgGPlumBasePredicatesHelper(dbms: Dbms) : BasePredicatesHelper(dbms) {

  /**
   * Lowercased simple domain names that canCastToText rejects, so LIKE on these types is only
   * built when the domain itself supports LIKE; "bit varying" is matched as a whole string
   * including the space.
   */
  private val cannotCastToTextTypes: Set<String> = setOf(
    "abstime",
    "aclitem",
    "bit",
    "bool",
    "boolean",
    "box",
    "bytea",
    "cid",
    "circle",
    "line",
    "lseg",
    "money",
    "path",
    "point",
    "polygon",
    "refcursor",
    "regclass",
    "regoper",
    "regoperator",
    "regproc",
    "regprocedure",
    "regtype",
    "reltime",
    "smgr",
    "tid",
    "tinterval",
    "varbit",
    "bit varying",
    "xid",
    "xml",
  )

  override val supportsInOperator: Boolean
    get() = true

  override fun getDomain(columnRef: ColumnRef, value: PredicateValue, version: Version?): Domain? {
    // The definition-chain lookup wins; the base helper is asked only when the column is not a
    // basic column or no inner domain is found.
    return columnRef.toBasicColumn()?.let { getInnerDomain(it, dbms, version) } ?: super.getDomain(columnRef, value, version)
  }

  override fun equalsPredicate(
    column: ColumnRef,
    value: PredicateValue,
    op: ComparePredicateOperation,
    quote: Boolean,
    version: Version?,
    alias: String?,
  ): PredicatesHelper.PredicateProducer? {
    // Runs before domain resolution, so a matching oid value never reaches defaultEqualsPredicate
    // or the operator swap below.
    val regprocedurePredicate = compareOidAndRegprocedure(column, value, op, alias)
    if (regprocedurePredicate != null) return regprocedurePredicate
    val domain = getDomain(column, value, version)
    // Only plain equality on types flagged by isCustomOperatorType is rewritten to "~="; other
    // comparison operators are rendered unchanged.
    val newOp = if (op is EqualsPredicateOperation && domain != null && PgBaseJdbcHelper.isCustomOperatorType(domain.simpleName()))
      EqualsPredicateOperation("~=")
    else
      op
    // For a bound parameter the default predicate is followed by "::" and the column's data type,
    // giving roughly col = ?::sometype; no cast is written when the column has no DAS form.
    return if (value is Placeholder && parameterNeedsCastInWhereClause(column, value, version)) {
      PredicatesHelper.PredicateProducer(listOf(column), value, op) { builder ->
        defaultEqualsPredicate(column, value, quote, dbms, alias, newOp, null).produce(builder)
        column.toDasColumn()?.let { builder.symbol("::").type(it.dasType.toDataType()) }
      }
    }
    else
      defaultEqualsPredicate(column, value, quote, dbms, alias, newOp, null)
  }

  private fun compareOidAndRegprocedure(
    column: ColumnRef,
    value: PredicateValue,
    op: ComparePredicateOperation,
    alias: String?,
  ): PredicatesHelper.PredicateProducer? {
    // a value like "name(args)" is compared against the oid rendered as regprocedure text
    if (column.name == "oid" && value is StringPredicateValue && value.str.endsWith(")") && value.str.contains("(")) {
      // Requires the column name to be exactly "oid" and the string to contain "(" and end with
      // ")". For example, "myfunc(integer)" renders as oid::regprocedure::text =
      // 'myfunc(integer)', with the alias prefix when given.
      return PredicatesHelper.PredicateProducer(listOf(column), value, op) { builder ->
        builder
          .identifier(alias, column).plain("::").type("regprocedure")
          .plain("::").type("text")
          .space().symbol(op.operator).space()
          .value(value, column, dbms, DbImplUtilCore.StringLiteralDecorator.PLAIN)
      }
    }
    return null
  }

  private fun parameterNeedsCastInWhereClause(
    column: ColumnRef,
    value: PredicateValue,
    version: Version?,
  ): Boolean {
    val dasColumn = column.toBasicColumn()
    // Non-basic column types always get the cast; otherwise the cast applies only when the domain
    // name is in the DML helper's insert/update parameter list.
    if (dasColumn is PgGPlumBaseLikeColumn && dasColumn.isNonBasicType) return true
    return getDomain(column, value, version)?.simpleName() in PgGPlumBaseDmlHelper.needsCastWhenValueIsPassedAsParameterInInsertOrUpdate
  }

  override fun ftsPredicate(
    columnRef: ColumnRef,
    value: PredicateValue,
    alias: String?,
    version: Version?,
  ): PredicatesHelper.PredicateProducer? {
    // Only literal strings and placeholders can feed plainto_tsquery; any other value yields no
    // full-text predicate.
    if (value !is StringPredicateValue && value !is Placeholder) return null
    if (!supportsFts(columnRef, value, version)) return null

    // Renders col @@ plainto_tsquery(value), with the value written as a plain literal.
    return PredicatesHelper.PredicateProducer(listOf(columnRef), value, ContainsInIndexedTextOperation) { builder ->
      builder
        .identifier(alias, columnRef)
        .space()
        .symbol("@@")
        .space()
        .plain("plainto_tsquery(")
        .value(value, columnRef, dbms, DbImplUtilCore.StringLiteralDecorator.PLAIN)
        .plain(")")
    }
  }

  private fun supportsFts(columnRef: ColumnRef, value: PredicateValue, version: Version?): Boolean {
    val domain = getDomain(columnRef, value, version)
    if (domain == null || !domain.supports(FULL_TEXT_SEARCH_OPERATION)) return false

    // A tsvector column is searched directly; other full-text-capable domains qualify only through
    // a matching expression index below.
    if (domain.name() == "tsvector") return true

    val basicLikeColumn = columnRef.toBasicColumn() as? PgBaseLikeColumn ?: return false
    val basicLikeTable = basicLikeColumn.likeTable as? PgBaseLikeTable ?: return false

    // An index qualifies only if it has exactly one trimmed expression that starts with
    // "to_tsvector(" and ends with the column name, bare or double-quoted, followed by "::text)".
    // For column body, "to_tsvector('english'::regconfig, body::text)" matches, while a two-column
    // index never does.
    return basicLikeTable.indices.any { index ->
      if (index.colNames.size != 1) return@any false

      val expression = StringUtil.trim(index.colNames[0])!!

      return@any expression.startsWith("to_tsvector(")
             && (expression.endsWith(basicLikeColumn.name + "::text)") || expression.endsWith("\"" + basicLikeColumn.name + "\"::text)"))
    }
  }

  override fun likePredicate(
    columnRef: ColumnRef,
    value: PredicateValue,
    domain: Domain?,
    op: LikePredicateOperation,
    canCastToText: Boolean,
    alias: String?,
    version: Version?,
    inUpdate: Boolean,
  ): PredicatesHelper.PredicateProducer? {
    if (value !is StringPredicateValue && value !is Placeholder) return null
    val impliedDomain = getDomain(columnRef, value, version)
    val typeSupportsOperation = impliedDomain?.supports(LIKE_OPERATION) ?: false
    // A text cast requires all of the following: the caller allows it, the lowercased type name is
    // not excluded, the subclass agrees, and the domain is not numeric.
    val canCast =
      canCastToText
      && impliedDomain != null
      && canCastToText(StringUtil.toLowerCase(impliedDomain.simpleName()), version)
      && shouldCastToText(StringUtil.toLowerCase(impliedDomain.simpleName()))
      // number types are not cast to text
      && !impliedDomain.supports(EQUALS_TO_NUMBER_OPERATION)

    // With neither native LIKE support nor an allowed cast, there is nothing valid to render.
    if (!canCast && !typeSupportsOperation) return null

    // A null keyword from getLikeKeyword for this case, version or update context also means no
    // predicate.
    val dbmsSpecificLikeKeyword = getLikeKeyword(op.matchCase, op.isNotLike, dbms, version, inUpdate) ?: return null

    return PredicatesHelper.PredicateProducer(listOf(columnRef), value, op) { builder ->
      builder.identifier(alias, columnRef)
      // The cast is skipped whenever the domain supports LIKE natively, even if canCast is true,
      // so text columns are compared without a cast.
      if (!typeSupportsOperation) {
        builder.symbol("::").type("text")
      }
      builder
        .space().keyword(dbmsSpecificLikeKeyword).space()
        .value(value, columnRef, dbms, op.likeType.decorator)
    }
  }

  /**
   * Receives an already lowercased name; null is never castable.
   */
  protected open fun canCastToText(typeName: String?, version: Version?): Boolean {
    return typeName != null && typeName !in cannotCastToTextTypes
  }

  /**
   * Hook for subclasses; here every type passes.
   */
  protected open fun shouldCastToText(typeName: String?): Boolean {
    return true
  }

  private fun getInnerDomain(
    column: DasColumn,
    dbms: Dbms,
    version: Version?,
  ): Domain? {
    // Only table columns carry a type definition; any other column returns null, which sends
    // getDomain to the base helper.
    if (column !is PgGPlumBaseTableColumn) return null
    val registry = BaseDomainRegistry.get(dbms, version)
    val defType = column.type
    if (defType != null) return getInnerDomain(defType, registry)
    // Without a type definition, the domain is looked up from the column's data type name.
    return registry.getDomain(TypeNameColumnDescriptor(column.dasType.getTypeName()))
  }

  private fun getInnerDomain(defType: PgGPlumBaseDefType, registry: DomainRegistry): Domain? {
    // falls back to the base type, then to the type definition
    val domain = registry.getDomain(TypeNameColumnDescriptor(defType.name))
    if (domain != null) return domain
    val innerDefType = defType.baseType
    if (innerDefType != null) return getInnerDomain(innerDefType, registry)
    val definition = defType.definition
    // Recursion through baseType ends at a definition with no base type; a definition of "-" or
    // null is treated as absent and gives no domain.
    return if (definition != null && definition != "-") registry.getDomain(TypeNameColumnDescriptor(definition)) else null
  }

  /**
   * Without a domain, values are validated against the labels of the column's enum type, or no
   * tester is returned. For bytea, a value starting with e' in any case is marked NOT_QUOTE and
   * every other value QUOTE. For oid, xid and cid, only digit strings pass, and an empty string
   * also passes because all() on no characters is true. Every other domain uses the column's
   * tester for the domain's logic type.
   */
  protected open fun getFormatTester(columnRef: ColumnRef, domain: Domain?, version: Version?): FormatTester? {
    return if (domain == null) {
      // maybe this is an enum column?
      val enumType = ((columnRef.toBasicColumn() as? PgGPlumBaseTableColumn)?.type).findType(PgDataTypeSubKind.ENUM)
      enumType?.let { simpleFormat { value: String -> it.labels.contains(value) } }
    }
    else when {
      domain.simpleName() == "bytea" -> {
        FormatTester(true) {
          value: String -> if (value.startsWith("e'", ignoreCase = true)) FormatTestResult.NOT_QUOTE else FormatTestResult.QUOTE
        }
      }
      domain.simpleName() == "oid" || domain.simpleName() == "xid" || domain.simpleName() == "cid" -> {
        simpleFormat { value: String -> value.all { char -> char.isDigit() } }
      }
      else -> columnRef.getFormatTester(dbms, domain.logicType)
    }
  }
}
