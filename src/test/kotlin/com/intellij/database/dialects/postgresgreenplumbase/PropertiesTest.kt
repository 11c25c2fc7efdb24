/*
 * Round-trips the dialect's property converters. Access-method ops and procs, role grants and enum
 * kinds survive export and import, and persistence is stored by its one-letter code. Separators
 * and backslashes inside fields are kept, empty text gives an empty list, null stays null, and the
 * two constraint flags are boolean properties.
 */
package com.intellij.database.dialects.postgresgreenplumbase

import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseConstraint
import com.intellij.database.dialects.postgresgreenplumbase.model.properties.*
import com.intellij.database.dialects.postgresgreenplumbase.model.properties.PgGPlumBasePropertyConverter.*
import com.intellij.database.model.properties.PropertyConverter
import com.intellij.database.types.DasType
import example.*
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

class PropertiesTest {
  @Test
  fun valuesSurviveExportAndImport() {
    // Two ops export as two lines, because list items are joined by line breaks.
    assertEquals(2, exported(T_LIST_OF_PG_AM_OP, amOps)!!.lines().size)
    assertTrue(survives(T_LIST_OF_PG_AM_OP, amOps))
    assertTrue(survives(T_LIST_OF_PG_AM_PROC, amProcs))
    assertTrue(survives(T_LIST_OF_PG_ROLE_GRANT, roleGrants))
    assertTrue(survives(T_PG_AGGREGATE_KIND, PgAggregateKind.ORDERED_SET))
    assertTrue(survives(T_PG_ACCESS_METHOD_TYPE, PgAccessMethodType.INDEX))
    assertTrue(survives(T_PG_FIRE_MODE, PgFireMode.ALWAYS))
  }

  @Test
  fun persistenceIsWrittenByCode() {
    assertEquals("u", exported(T_PG_PERSISTENCE, PgPersistence.UNLOGGED))
    assertEquals(PgPersistence.TEMPORARY, T_PG_PERSISTENCE.importValue("t"))
  }

  @Test
  fun fieldsKeepSeparatorsAndBackslashes() {
    // sig holds '|', a backslash followed by p, CR, LF and a trailing backslash. Because escapeAm
    // doubles each backslash, the literal \p does not read back as '|', and the op stays on one
    // line.
    val sig = "|\\p\n(a,\r\nb)\\"
    val op = PgAmOp(Long.MIN_VALUE, 1, 2, sig, 3, "fam|ily")
    assertEquals(1, op.serialize().lines().size)
    assertEquals(op, PgAmOp(op.serialize()))
    assertTrue(survives(T_PG_AM_PROC, PgAmProc(1, 2, DasType("a|b"), DasType("c\nd"), 5, sig)))
    assertTrue(survives(T_PG_ROLE_GRANT, PgRoleGrant(Long.MIN_VALUE, sig, true)))
  }

  @Test
  fun emptyTextAndNullValues() {
    // Empty text gives an empty list rather than one empty item, and null maps to null in both
    // directions.
    assertEquals(emptyList(), T_LIST_OF_PG_AM_OP.importValue(""))
    assertNull(exported(T_PG_AM_OP, null))
    assertNull(T_PG_ROLE_GRANT.importValue(null))
    assertNull(T_PG_PERSISTENCE.importValue(null))
  }

  @Test
  fun constraintFlagsAreBooleanProperties() {
    assertEquals(listOf("NotEnforced", "NotValidated"), listOf(PgGPlumBaseConstraint.NOT_ENFORCED.name, PgGPlumBaseConstraint.NOT_VALIDATED.name))
    assertTrue(PgGPlumBaseConstraint.NOT_ENFORCED.type === PropertyConverter.T_BOOLEAN && PgGPlumBaseConstraint.NOT_VALIDATED.type === PropertyConverter.T_BOOLEAN)
  }
}
