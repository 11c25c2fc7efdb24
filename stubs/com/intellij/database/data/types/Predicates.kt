// Stand-in for the IDE host's API (not the IDE): the data editor's filter predicates and the SQL builder they write to.
package com.intellij.database.data.types

import com.intellij.database.Dbms
import com.intellij.database.data.types.domain.Domain
import com.intellij.database.model.DasColumn
import com.intellij.database.model.basic.BasicElement
import com.intellij.database.util.DbImplUtilCore.StringLiteralDecorator
import com.intellij.database.util.Version

/** A column that a filter names: a model column, or a plain one */
class ColumnRef(val column: DasColumn) {
  val name: String get() = column.name
}

fun ColumnRef.toDasColumn(): DasColumn? = column

fun ColumnRef.toBasicColumn(): DasColumn? = column.takeIf { it is BasicElement }

sealed interface PredicateValue

class StringPredicateValue(val str: String) : PredicateValue

/** A JDBC parameter */
object Placeholder : PredicateValue

interface PredicateOperation

open class ComparePredicateOperation(val operator: String) : PredicateOperation

class EqualsPredicateOperation(operator: String) : ComparePredicateOperation(operator)

object ContainsInIndexedTextOperation : PredicateOperation

enum class LikeType(val decorator: StringLiteralDecorator) {
  EXACT(StringLiteralDecorator.PLAIN),
  CONTAINS(StringLiteralDecorator.CONTAINS),
  STARTS_WITH(StringLiteralDecorator.STARTS_WITH),
  ENDS_WITH(StringLiteralDecorator.ENDS_WITH),
}

class LikePredicateOperation(val matchCase: Boolean, val isNotLike: Boolean, val likeType: LikeType) : PredicateOperation

interface PredicatesHelper {
  fun getDomain(columnRef: ColumnRef, value: PredicateValue, version: Version?): Domain?

  fun equalsPredicate(column: ColumnRef, value: PredicateValue, op: ComparePredicateOperation, quote: Boolean, version: Version?, alias: String?): PredicateProducer?

  fun ftsPredicate(columnRef: ColumnRef, value: PredicateValue, alias: String?, version: Version?): PredicateProducer?

  fun likePredicate(
    columnRef: ColumnRef, value: PredicateValue, domain: Domain?, op: LikePredicateOperation,
    canCastToText: Boolean, alias: String?, version: Version?, inUpdate: Boolean,
  ): PredicateProducer?

  /** Writes a predicate on the columns into a builder */
  class PredicateProducer(val columns: List<ColumnRef>, val value: PredicateValue, val operation: PredicateOperation, private val write: (SqlBuilder) -> Unit) {
    fun produce(builder: SqlBuilder): Unit = write(builder)
  }
}

class SqlBuilder {
  private val text = StringBuilder()

  fun plain(s: String): SqlBuilder = apply { text.append(s) }

  fun symbol(s: String): SqlBuilder = plain(s)

  fun type(s: String): SqlBuilder = plain(s)

  fun keyword(s: String): SqlBuilder = plain(s.lowercase())

  fun space(): SqlBuilder = plain(" ")

  override fun toString(): String = text.toString()
}

/** [alias.]column, quoted unless simple */
fun SqlBuilder.identifier(alias: String?, column: ColumnRef): SqlBuilder {
  alias?.let { plain(quoteIdentifier(it)).plain(".") }
  return plain(quoteIdentifier(column.name))
}

private fun quoteIdentifier(name: String): String =
  if (name.matches(Regex("[a-z_][a-z0-9_$]*"))) name else "\"" + name.replace("\"", "\"\"") + "\""

/** A string as a quoted literal, a parameter as ? */
fun SqlBuilder.value(value: PredicateValue, column: ColumnRef, dbms: Dbms, decorator: StringLiteralDecorator): SqlBuilder = when (value) {
  is StringPredicateValue -> plain("'" + decorator.decorate(value.str).replace("'", "''") + "'")
  Placeholder -> plain("?")
}

/** <column> <op> <value>; an unquoted value is written as it is */
fun defaultEqualsPredicate(
  column: ColumnRef, value: PredicateValue, quote: Boolean, dbms: Dbms, alias: String?, op: ComparePredicateOperation, decorator: StringLiteralDecorator?,
): PredicatesHelper.PredicateProducer = PredicatesHelper.PredicateProducer(listOf(column), value, op) { builder ->
  builder.identifier(alias, column).space().symbol(op.operator).space()
  if (!quote && value is StringPredicateValue) builder.plain(value.str) else builder.value(value, column, dbms, decorator ?: StringLiteralDecorator.PLAIN)
}

fun getLikeKeyword(matchCase: Boolean, isNotLike: Boolean, dbms: Dbms, version: Version?, inUpdate: Boolean): String? =
  (if (isNotLike) "not " else "") + (if (matchCase) "like" else "ilike")
