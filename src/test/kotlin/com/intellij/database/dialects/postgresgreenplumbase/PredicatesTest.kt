/*
 * Checks the SQL filter predicates built for sample columns: equality and its special cases,
 * full-text search allowed only on some columns, case-insensitive contains with text casts, domain
 * lookup through user-defined types, and checks of value formats.
 */
package com.intellij.database.dialects.postgresgreenplumbase

import com.intellij.database.data.types.FormatTestResult.FAIL
import com.intellij.database.data.types.FormatTestResult.NOT_QUOTE
import com.intellij.database.data.types.FormatTestResult.QUOTE
import com.intellij.database.data.types.Placeholder
import com.intellij.database.data.types.StringPredicateValue
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseDefType
import example.*
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class PredicatesTest {
  @Test
  fun buildsFilterPredicates() {
    assertEquals("title = 'x'", equalsTo("title", StringPredicateValue("x")))
    assertEquals("body @@ plainto_tsquery('cat')", fullText("body", "cat"))
    assertEquals("title ilike '%ab%'", contains("title", "ab"))
  }

  @Test
  fun equalsComparesOidAsProcedureCustomTypesWithTildeAndCastsParameters() {
    // An oid compares as regprocedure text when the value looks like a signature, and plainly when
    // it is a number. Location uses ~=, and a placeholder on id gets a ::uuid cast while title's
    // does not.
    assertEquals("oid::regprocedure::text = 'f(integer)'", equalsTo("oid", StringPredicateValue("f(integer)")))
    assertEquals("oid = '123'", equalsTo("oid", StringPredicateValue("123")))
    assertEquals("location ~= '(1,2)'", equalsTo("location", StringPredicateValue("(1,2)")))
    assertEquals("id = ?::uuid", equalsTo("id", Placeholder))
    assertEquals("title = ?", equalsTo("title", Placeholder))
  }

  @Test
  fun fullTextNeedsTsvectorOrToTsvectorIndex() {
    assertEquals("doc @@ plainto_tsquery('cat')", fullText("doc", "cat"))
    // Null means no predicate is built: doc supports full-text search, but title and qty do not.
    assertNull(fullText("title", "cat"))
    assertNull(fullText("qty", "cat"))
  }

  @Test
  fun likeCastsToTextUnlessNumberOrUncastable() {
    assertEquals("id::text ilike '%ab%'", contains("id", "ab"))
    // Id is cast to text for ilike; qty, amount and flag give no predicate at all.
    for (column in listOf("qty", "amount", "flag")) assertNull(contains(column, "ab"), column)
  }

  @Test
  fun findsDomainsThroughUserDefinedTypes() {
    val nested = element(PgGPlumBaseDefType::class.java, "domain", "small_positive", null, "BaseType" to positiveInt)
    // small_positive's base type is positiveInt, and the lookup follows that chain down to
    // integer. Status resolves to no domain.
    assertEquals("integer", filters.getDomain(column("n", "small_positive", nested), Placeholder, null)?.name())
    assertEquals("integer", filters.getDomain(notesColumns.getValue("amount"), Placeholder, null)?.name())
    assertNull(filters.getDomain(notesColumns.getValue("status"), Placeholder, null))
  }

  @Test
  fun checksValueFormats() {
    // QUOTE means the value is written quoted, NOT_QUOTE as it is, and FAIL means rejected. Title
    // has no format check, so its result is null.
    assertEquals(listOf(QUOTE, FAIL), listOf(format("status", "ok"), format("status", "meh")))
    assertEquals(listOf(NOT_QUOTE, QUOTE), listOf(format("data", "e'\\\\x00'"), format("data", "abc")))
    assertEquals(listOf(QUOTE, FAIL), listOf(format("oid", "123"), format("oid", "12a")))
    assertNull(format("title", "x"))
  }
}
