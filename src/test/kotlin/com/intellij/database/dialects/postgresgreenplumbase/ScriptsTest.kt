/*
 * Checks the DDL that the dialect's script generator writes, compared as lists of statements. It
 * covers check and foreign key constraints, aggregates, databases and tables: not valid and not
 * enforced suffixes, cascade rules, and aggregate signatures with order by. It also covers
 * renames, validation versus recreation when NotValidated changes, drop and truncate, and where a
 * constraint may be placed.
 */
package com.intellij.database.dialects.postgresgreenplumbase

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.TruncateProducer
import com.intellij.database.dialects.postgresbase.model.PgBaseArgument
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseCreateDatabase
import com.intellij.database.dialects.postgresgreenplumbase.generator.producers.PgGPlumBaseTruncateTable
import com.intellij.database.dialects.postgresgreenplumbase.model.*
import com.intellij.database.dialects.postgresgreenplumbase.model.properties.PgAggregateKind
import com.intellij.database.model.basic.BasicModTableColumn
import com.intellij.database.model.meta.BasicMetaObject
import com.intellij.database.model.properties.CascadeRule
import com.intellij.database.script.generator.ScriptLocus
import example.*
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertIs
import kotlin.test.assertTrue

class ScriptsTest {
  @Test
  fun createsCheckNotValid() {
    // Without NotEnforced, a not-validated check ends in not valid.
    assertEquals(listOf("alter table orders add constraint total_positive check (total > 0) not valid;"), create(check("NotValidated" to true)))
  }

  @Test
  fun notEnforcedReplacesNotValidAndCascadeKeywordsSkipNoAction() {
    // With both flags set, not enforced replaces not valid and follows no inherit. The comment
    // comes out as a second statement.
    assertEquals(listOf("alter table orders add constraint total_positive check (total > 0) no inherit not enforced;",
                        "comment on constraint total_positive on orders is 'positive';"),
                 create(check("NoInherit" to true, "NotValidated" to true, "NotEnforced" to true, "Comment" to "positive")))
    // The foreignKey fixture deletes with cascade. A null DeleteRule writes no on delete clause,
    // so only on update set null appears.
    assertEquals(listOf("alter table orders add constraint orders_customer_fk foreign key (customer_id) references customers (id) on delete cascade not enforced;"),
                 create(foreignKey("NotEnforced" to true)))
    assertEquals(listOf("alter table orders add constraint orders_customer_fk foreign key (customer_id) references customers (id) on update set null not valid;"),
                 create(foreignKey("DeleteRule" to null, "UpdateRule" to CascadeRule.set_null, "NotValidated" to true)))
  }

  @Test
  fun aggregateSignatureAndDialectProducer() {
    val args = arrayOf(PgBaseArgument("a", "int"), PgBaseArgument("b", "int"), PgBaseArgument("c", "int"))
    // The 1 puts one argument, a, before order by, and b and c follow it. A normal aggregate, as
    // in sum2 below, has no order by.
    assertEquals(listOf("create aggregate rank2(a int order by b int, c int);"), create(aggregate("rank2", PgAggregateKind.HYPOTHETICAL, 1, *args)))
    assertEquals(listOf("create aggregate pct(fraction double precision order by value double precision);"), create(percentile))
    assertEquals(listOf("create aggregate sum2(a integer, b integer);"), create(sum2))
    val sales = element(PgGPlumBaseDatabase::class.java, "database", "sales")
    // Databases get the dialect's own create producer, which writes a plain create database.
    assertIs<PgGPlumBaseCreateDatabase>(scripts.createProducerImpl(ScriptingContext(scripts), sales))
    assertEquals(listOf("create database sales;"), create(sales))
  }

  @Test
  fun altersCheckByRename() {
    // When only the name changes, the constraint is renamed through its table.
    assertEquals(listOf("alter table orders rename constraint total_positive to total_nonnegative;"),
                 alter(check(), check("Name" to "total_nonnegative")))
  }

  @Test
  fun validatesOnlyWhenNotValidatedIsCleared() {
    // Clearing NotValidated validates the constraint in place. Setting it drops the constraint and
    // adds it again with not valid, for checks and foreign keys alike.
    assertEquals(listOf("alter table orders validate constraint total_positive;"), alter(check("NotValidated" to true), check()))
    assertEquals(listOf("alter table orders drop constraint total_positive;", "alter table orders add constraint total_positive check (total > 0) not valid;"),
                 alter(check(), check("NotValidated" to true)))
    assertEquals(listOf("alter table orders validate constraint orders_customer_fk;"), alter(foreignKey("NotValidated" to true), foreignKey()))
    assertEquals(listOf("alter table orders drop constraint orders_customer_fk;") + create(foreignKey("NotValidated" to true)),
                 alter(foreignKey(), foreignKey("NotValidated" to true)))
  }

  @Test
  fun dropsAggregateBySignatureAndTruncatesLocalTable() {
    // Aggregates are dropped by the same full signature they are created with.
    assertEquals(listOf("drop aggregate pct(fraction double precision order by value double precision);"), drop(percentile))
    assertEquals(listOf("truncate table orders;"), truncate(orders))
    // Local tables get the dialect's truncate producer, while a view gets the generic
    // TruncateProducer.
    assertIs<PgGPlumBaseTruncateTable>(scripts.createTruncateProducer(ScriptingContext(scripts), orders))
    val view = element(PgGPlumBaseView::class.java, "view", "recent_orders")
    assertEquals(TruncateProducer::class, scripts.createTruncateProducer(ScriptingContext(scripts), view)::class)
  }

  @Test
  fun placesNotValidConstraintsOutsideAndExclusionKeysOutOfColumns() {
    // A not-validated check cannot go inside the table or column definition unless NotEnforced is
    // also set. Exclusion keys are allowed in the table but not in a column.
    for (locus in listOf(ScriptLocus.IN_TABLE, ScriptLocus.IN_COLUMN)) assertFalse(canGenerate(locus, check("NotValidated" to true)))
    assertTrue(canGenerate(ScriptLocus.OUTSIDE, check("NotValidated" to true)))
    assertTrue(canGenerate(ScriptLocus.IN_TABLE, check("NotValidated" to true, "NotEnforced" to true)))
    assertFalse(canGenerate(ScriptLocus.IN_COLUMN, exclusionKey))
    assertTrue(canGenerate(ScriptLocus.IN_TABLE, exclusionKey))
    // Local table columns get the sequence identity extra property; view columns get none.
    assertEquals(listOf(BasicModTableColumn.SEQUENCE_IDENTITY), scripts.extraProperties(BasicMetaObject(PgGPlumBaseLocalTableColumn::class.java)))
    assertEquals(emptyList(), scripts.extraProperties(BasicMetaObject(PgGPlumBaseViewColumn::class.java)))
  }
}
