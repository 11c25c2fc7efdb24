/*
 * Generates ALTER steps for a check constraint in the shared PostgreSQL/Greenplum dialect. Renames
 * go through the parent table, and comments target the constraint. NOT_VALIDATED is kept out of
 * the generic recreate check by notCausesRecreate. requireRecreate then restores only the case
 * where the target ends up not validated.
 */
package com.intellij.database.dialects.postgresgreenplumbase.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.AlterCheck
import com.intellij.database.dialects.postgresbase.generator.commentOnInner
import com.intellij.database.dialects.postgresbase.generator.producers.alterParentRename
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseCheck
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseConstraint
import com.intellij.database.model.ElementAlteration
import com.intellij.database.model.meta.BasicMetaId

open class PgGPlumBaseAlterCheck(
  context: ScriptingContext, elements: ElementAlteration<out PgGPlumBaseCheck>,
) : AlterCheck<PgGPlumBaseCheck>(context, elements) {

  override fun hasRename(): Boolean = true

  override fun produceRename(): Unit = alterParentRename("table", "constraint")

  override fun produceAlterComment(): Unit = commentOnInner("constraint")

  /**
   * For example, a change that marks the constraint not valid returns true even when the base
   * logic says false.
   */
  override fun requireRecreate(): Boolean {
    if (super.requireRecreate()) return true
    return data.flags.get(PgGPlumBaseConstraint.NOT_VALIDATED) && data.to.isNotValidated
  }

  override fun notCausesRecreate(id: BasicMetaId): Boolean {
    return id === PgGPlumBaseConstraint.NOT_VALIDATED || super.notCausesRecreate(id)
  }
}
