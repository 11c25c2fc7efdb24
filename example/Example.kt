/*
 * Runs the Postgres and Greenplum dialect helpers on hand-built model elements and prints each
 * result. Elements come from BasicModelFactory through element. Script functions run create,
 * alter, drop and truncate producers of the one helper in scripts and return the statements their
 * ScriptingContext collected. Filter functions render data editor predicates and value format
 * checks over the columns of a table named notes through filters. Property functions export values
 * through PgGPlumBasePropertyConverter types and import them back. main calls each group in turn,
 * under a printed heading.
 */
package example

// The host's part, as the IDE plays it: it subclasses the dialect's helpers, builds model elements
// with the stand-in's factory (stubs/), calls the helpers on them and prints what comes back.

import com.intellij.database.Dbms
import com.intellij.database.data.types.*
import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.postgresbase.model.PgBaseArgument
import com.intellij.database.dialects.postgresbase.model.properties.PgDataTypeSubKind
import com.intellij.database.dialects.postgresgreenplumbase.PgGPlumBasePredicatesHelper
import com.intellij.database.dialects.postgresgreenplumbase.generator.PgGPlumBaseScriptGeneratorHelper
import com.intellij.database.dialects.postgresgreenplumbase.model.*
import com.intellij.database.dialects.postgresgreenplumbase.model.properties.*
import com.intellij.database.model.ElementAlteration
import com.intellij.database.model.basic.BasicElement
import com.intellij.database.model.basic.BasicModelFactory
import com.intellij.database.model.meta.BasicMetaObject
import com.intellij.database.model.meta.BasicMetaType
import com.intellij.database.model.properties.CascadeRule
import com.intellij.database.script.generator.ScriptLocus
import com.intellij.database.types.DasType

/**
 * Script generator helper for Dbms.POSTGRES, made as an anonymous subclass; each ScriptingContext
 * built in this file is bound to it, and it creates the producers and answers the placement and
 * extra property queries.
 */
val scripts = object : PgGPlumBaseScriptGeneratorHelper(Dbms.POSTGRES) {}

/** The data editor's predicates helper; as a subclass it reaches the protected format tester */
class Filters : PgGPlumBasePredicatesHelper(Dbms.POSTGRES) {
  /**
   * Passes Placeholder as the value when resolving the column's domain, so the tester depends on
   * the column alone, unlike contains, which resolves the domain with the real search text; the
   * result is nullable, and format turns a missing tester into null.
   */
  fun formatTester(column: ColumnRef): FormatTester? = getFormatTester(column, getDomain(column, Placeholder, null), null)
}

/**
 * One predicates helper shared by equalsTo, fullText, contains and format.
 */
val filters = Filters()

/**
 * Creates an element of the given class, kind and name under the optional parent and spreads the
 * name-value pairs through as its properties; scripts and filters below see only what these pairs
 * set.
 */
fun <T : BasicElement> element(type: Class<T>, kind: String, name: String, parent: BasicElement? = null, vararg properties: Pair<String, Any?>): T =
  BasicModelFactory.create(type, kind, name, parent, *properties)

// scripts of table orders

val orders = element(PgGPlumBaseLocalTable::class.java, "table", "orders")

/**
 * Check total_positive on orders with predicate total > 0; the caller's pairs are appended after
 * the predicate, which is how main adds flags such as NotValidated or a Name pair for a rename.
 */
fun check(vararg properties: Pair<String, Any?>): PgGPlumBaseCheck =
  element(PgGPlumBaseCheck::class.java, "constraint", "total_positive", orders, "Predicate" to "total > 0", *properties)

/**
 * Foreign key orders(customer_id) referencing customers(id), cascading on delete and taking no
 * action on update; the caller's pairs, such as NotEnforced or NotValidated, are appended after
 * these.
 */
fun foreignKey(vararg properties: Pair<String, Any?>): PgGPlumBaseForeignKey =
  element(PgGPlumBaseForeignKey::class.java, "constraint", "orders_customer_fk", orders, "ColNames" to listOf("customer_id"),
          "RefTableName" to "customers", "RefColNames" to listOf("id"), "DeleteRule" to CascadeRule.cascade, "UpdateRule" to CascadeRule.no_action, *properties)

/**
 * Aggregate without a parent; directArgs counts the leading arguments that are direct, and toList
 * copies the vararg array into the list stored as Arguments.
 */
fun aggregate(name: String, kind: PgAggregateKind, directArgs: Int, vararg arguments: PgBaseArgument): PgGPlumBaseAggregate =
  element(PgGPlumBaseAggregate::class.java, "aggregate", name, null, "AggregateKind" to kind, "DirectArgs" to directArgs, "Arguments" to arguments.toList())

/**
 * Ordered-set aggregate pct over fraction and value, with one direct argument; main creates and
 * drops it.
 */
val percentile = aggregate("pct", PgAggregateKind.ORDERED_SET, 1, PgBaseArgument("fraction", "double precision"), PgBaseArgument("value", "double precision"))
/**
 * Normal aggregate over two integers with no direct arguments, printed beside percentile in the
 * create section.
 */
val sum2 = aggregate("sum2", PgAggregateKind.NORMAL, 0, PgBaseArgument("a", "integer"), PgBaseArgument("b", "integer"))
/**
 * Key on orders carrying the exclusion operator &&, used only in the placement checks.
 */
val exclusionKey = element(PgGPlumBaseKey::class.java, "constraint", "no_overlap", orders, "ExclusionOperatorRefs" to listOf("&&"))

/**
 * Runs produce against a new ScriptingContext bound to scripts and returns the statements that
 * context collected, so statements from one call never carry into the next.
 */
fun script(produce: (ScriptingContext) -> Unit): List<String> = ScriptingContext(scripts).also(produce).statements

/**
 * Asks scripts for the create producer matching the element's class and runs it.
 */
fun create(element: BasicElement) = script { scripts.createProducerImpl(it, element).produce() }

/**
 * Pairs the old and new element in an ElementAlteration, the form the alter producer takes.
 */
fun alter(from: BasicElement, to: BasicElement) = script { scripts.createAlterProducerImpl(it, ElementAlteration(from, to)).produce() }

/**
 * Drop counterpart of create, run the same way.
 */
fun drop(element: BasicElement) = script { scripts.createDropProducerImpl(it, element).produce() }

/**
 * Goes through createTruncateProducer; main calls it on a table and on a view.
 */
fun truncate(element: BasicElement) = script { scripts.createTruncateProducer(it, element).produce() }

/**
 * Asks with a new context, so nothing produced by earlier calls can sway the answer.
 */
fun canGenerate(locus: ScriptLocus, element: BasicElement) = scripts.canGenerateHere(ScriptingContext(scripts), locus, element)

// filters on table notes

val notes = element(PgGPlumBaseLocalTable::class.java, "table", "notes", null, "Indices" to listOf(
  element(PgGPlumBaseIndex::class.java, "index", "notes_body_fts", null, "ColNames" to listOf("to_tsvector(body::text)"))))
/**
 * Enum type mood with labels ok and sad; the status column uses it, and main tests status with ok
 * and meh.
 */
val mood = element(PgGPlumBaseDefType::class.java, "type", "mood", null, "SubKind" to PgDataTypeSubKind.ENUM, "Labels" to listOf("ok", "sad"))
/**
 * Domain positive_int over integer; the amount column uses it, and main runs contains on amount.
 */
val positiveInt = element(PgGPlumBaseDefType::class.java, "domain", "positive_int", null, "SubKind" to PgDataTypeSubKind.DOMAIN, "Definition" to "integer")

/**
 * Wraps a notes column, typed by DasType from the given name and by an optional defined type, in
 * the ColumnRef the predicate helpers take.
 */
fun column(name: String, type: String, defType: PgGPlumBaseDefType? = null) =
  ColumnRef(element(PgGPlumBaseLocalTableColumn::class.java, "column", name, notes, "DasType" to DasType(type), "Type" to defType))

/**
 * Columns keyed by name; the lookups below use getValue, so an unknown name throws
 * NoSuchElementException.
 */
val notesColumns = listOf(
  column("oid", "oid"), column("body", "text"), column("title", "text"), column("doc", "tsvector"), column("location", "point"),
  column("id", "uuid"), column("flag", "bool"), column("qty", "integer"), column("data", "bytea"),
  column("status", "mood", mood), column("amount", "positive_int", positiveInt),
).associateBy { it.name }

/**
 * Lets the predicate write itself into a new SqlBuilder and returns the text; a null producer
 * yields null.
 */
fun sql(predicate: PredicatesHelper.PredicateProducer?): String? = predicate?.let { SqlBuilder().also(it::produce).toString() }

/**
 * Equality predicate with operator = on the named column; the remaining arguments are passed as
 * they stand.
 */
fun equalsTo(column: String, value: PredicateValue) =
  sql(filters.equalsPredicate(notesColumns.getValue(column), value, EqualsPredicateOperation("="), true, null, null))

/**
 * Full text predicate searching the given text in the named column.
 */
fun fullText(column: String, text: String) = sql(filters.ftsPredicate(notesColumns.getValue(column), StringPredicateValue(text), null, null))

/**
 * LIKE predicate that looks for the text anywhere in the column.
 */
fun contains(column: String, text: String): String? {
  val ref = notesColumns.getValue(column)
  val value = StringPredicateValue(text)
  // Both flags off; LikeType.CONTAINS selects the contains match.
  val op = LikePredicateOperation(false, false, LikeType.CONTAINS)
  // The domain is resolved from the column and this value, then passed with the operation to
  // likePredicate.
  return sql(filters.likePredicate(ref, value, filters.getDomain(ref, value, null), op, true, null, null, false))
}

/**
 * Tests a raw text value against the column's format tester; null when the column has none,
 * otherwise the tester's result.
 */
fun format(column: String, value: String) = filters.formatTester(notesColumns.getValue(column))?.test(value)

// model properties

fun <T> exported(type: BasicMetaType<T>, value: T?): String? = type.exportValue(value)

/**
 * True when exporting a value and importing the text back gives a value equal by ==, which for
 * lists compares element by element.
 */
fun <T> survives(type: BasicMetaType<T>, value: T?): Boolean = type.importValue(type.exportValue(value)) == value

/**
 * The first operator puts Long.MIN_VALUE in the two numeric slots and null in the last, slots the
 * second operator fills, so the round trip sees both forms.
 */
val amOps = listOf(PgAmOp(1, 3, Long.MIN_VALUE, "=(integer,integer)", Long.MIN_VALUE, null), PgAmOp(2, 1, 98, "||(text,text)", 1976, "integer_ops"))
/**
 * As with amOps, the second procedure leaves the number at Long.MIN_VALUE and the name null where
 * the first fills them.
 */
val amProcs = listOf(PgAmProc(1, 1, DasType("integer"), DasType("text"), 351, "btint4cmp(integer,integer)"),
                     PgAmProc(2, 2, DasType("integer"), DasType("text"), Long.MIN_VALUE, null))
/**
 * The second grant's name contains a | and its flag is true, so the export and round trip cover
 * more than a plain name.
 */
val roleGrants = listOf(PgRoleGrant(10, "readers", false), PgRoleGrant(11, "writers|admins", true))

/**
 * Prints one section per heading; each printed line is the result of a helper call shown beside
 * it.
 */
fun main() {
  println("== create")
  // A check with NotValidated alone, then the same flag together with NoInherit, NotEnforced and a
  // comment, to compare the create scripts.
  create(check("NotValidated" to true)).forEach(::println)
  create(check("NoInherit" to true, "NotValidated" to true, "NotEnforced" to true, "Comment" to "positive")).forEach(::println)
  // Foreign key created with NotEnforced set.
  create(foreignKey("NotEnforced" to true)).forEach(::println)
  // Ordered-set aggregate with one direct argument, then a normal aggregate with none.
  create(percentile).forEach(::println)
  create(sum2).forEach(::println)
  // Database sales, created with no properties set.
  create(element(PgGPlumBaseDatabase::class.java, "database", "sales")).forEach(::println)

  println("== alter")
  // Rename of the check from total_positive to total_nonnegative.
  alter(check(), check("Name" to "total_nonnegative")).forEach(::println)
  // From a check with NotValidated to one without the flag, then the reverse on the next line.
  alter(check("NotValidated" to true), check()).forEach(::println)
  alter(check(), check("NotValidated" to true)).forEach(::println)
  // Foreign key going from NotValidated to no flag.
  alter(foreignKey("NotValidated" to true), foreignKey()).forEach(::println)

  println("== drop and truncate")
  drop(percentile).forEach(::println)
  drop(check()).forEach(::println)
  // Truncate of a local table, then of a view on the next line.
  truncate(orders).forEach(::println)
  truncate(element(PgGPlumBaseView::class.java, "view", "recent_orders")).forEach(::println)

  println("== placement")
  // Each ScriptLocus value is asked about a NotValidated check, one also NotEnforced, and the
  // exclusion key.
  for (locus in ScriptLocus.values()) {
    println("$locus: not valid check ${canGenerate(locus, check("NotValidated" to true))}, " +
            "not valid, not enforced check ${canGenerate(locus, check("NotValidated" to true, "NotEnforced" to true))}, " +
            "exclusion key ${canGenerate(locus, exclusionKey)}")
  }
  // Extra properties the helper reports for the local table column meta object, then for the view
  // column one.
  println("local table column: ${scripts.extraProperties(BasicMetaObject(PgGPlumBaseLocalTableColumn::class.java))}")
  println("view column: ${scripts.extraProperties(BasicMetaObject(PgGPlumBaseViewColumn::class.java))}")

  println("== filter predicates")
  // oid is compared with a signature-like text, location with a point literal, id with Placeholder
  // and title with plain text.
  println(equalsTo("oid", StringPredicateValue("f(integer)")))
  println(equalsTo("location", StringPredicateValue("(1,2)")))
  println(equalsTo("id", Placeholder))
  println(equalsTo("title", StringPredicateValue("x")))
  // Same text against the tsvector column, the text column used in the notes_body_fts index
  // expression, and a text column outside it.
  for (column in listOf("doc", "body", "title")) println("full text on $column: ${fullText(column, "cat")}")
  // contains across text, uuid, integer, positive_int domain and bool columns.
  for (column in listOf("title", "id", "qty", "amount", "flag")) println("contains on $column: ${contains(column, "ab")}")

  println("== value formats")
  // The Kotlin literal e'\\\\x00' holds two backslashes at run time; each pair gives a good and a
  // bad value for one column.
  for ((column, value) in listOf("status" to "ok", "status" to "meh", "data" to "e'\\\\x00'", "data" to "abc", "oid" to "123", "oid" to "12a")) {
    println("$column $value: ${format(column, value)}")
  }

  println("== model properties")
  // Export text of the operator list and the role grant list.
  println(exported(PgGPlumBasePropertyConverter.T_LIST_OF_PG_AM_OP, amOps))
  println(exported(PgGPlumBasePropertyConverter.T_LIST_OF_PG_ROLE_GRANT, roleGrants))
  // Prints the enum constant beside its exported text.
  println("persistence ${PgPersistence.UNLOGGED}: ${exported(PgGPlumBasePropertyConverter.T_PG_PERSISTENCE, PgPersistence.UNLOGGED)}")
  // One round trip per converter type, each value set once above or inline here.
  println("round trips: operators ${survives(PgGPlumBasePropertyConverter.T_LIST_OF_PG_AM_OP, amOps)}, " +
          "procedures ${survives(PgGPlumBasePropertyConverter.T_LIST_OF_PG_AM_PROC, amProcs)}, " +
          "grants ${survives(PgGPlumBasePropertyConverter.T_LIST_OF_PG_ROLE_GRANT, roleGrants)}, " +
          "persistence ${survives(PgGPlumBasePropertyConverter.T_PG_PERSISTENCE, PgPersistence.UNLOGGED)}, " +
          "aggregate kind ${survives(PgGPlumBasePropertyConverter.T_PG_AGGREGATE_KIND, PgAggregateKind.HYPOTHETICAL)}, " +
          "access method ${survives(PgGPlumBasePropertyConverter.T_PG_ACCESS_METHOD_TYPE, PgAccessMethodType.TABLE)}, " +
          "fire mode ${survives(PgGPlumBasePropertyConverter.T_PG_FIRE_MODE, PgFireMode.REPLICA)}")
}
