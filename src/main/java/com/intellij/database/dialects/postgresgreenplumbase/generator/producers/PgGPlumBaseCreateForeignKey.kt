/*
 * Builds the CREATE text for a foreign key. It trims the cascade keywords and appends enforcement
 * and validation modifiers after the base properties.
 */
package com.intellij.database.dialects.postgresgreenplumbase.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.postgresbase.generator.producers.PgBaseCreateForeignKey
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseConstraint
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseForeignKey
import com.intellij.database.model.meta.BasicMetaId
import com.intellij.database.model.properties.CascadeRule

open class PgGPlumBaseCreateForeignKey(context: ScriptingContext, element: PgGPlumBaseForeignKey) :
  PgBaseCreateForeignKey(context, element) {

  /**
   * Both null and no_action give null, so NO ACTION, which is PostgreSQL's default, is not written
   * out. Any other rule yields its keyWord.
   */
  override fun makeCascadeRuleKeyword(rule: CascadeRule?): String? {
    return if (rule == null || rule === CascadeRule.no_action) null else rule.keyWord
  }

  override fun isConditional(id: BasicMetaId): Boolean {
    return id == PgGPlumBaseConstraint.NOT_VALIDATED
  }

  override fun appendProperties() {
    super.appendProperties()
    // The local copy allows the smart cast below, which a read of the open property would not get.
    // As in the check producer, "not enforced" wins over "not valid".
    val element = element
    if (element !is PgGPlumBaseForeignKey) return

    if (element.isNotEnforced) {
      sqlClause { this + "not enforced" }
    }
    else if (element.isNotValidated) {
      sqlClause { this + "not valid" }
    }
  }
}
