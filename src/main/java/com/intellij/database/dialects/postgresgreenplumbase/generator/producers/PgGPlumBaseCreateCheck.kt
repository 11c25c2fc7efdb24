/*
 * Builds the CREATE text for a check constraint. The comment is issued against the constraint, and
 * appendSuffix adds trailing modifiers taken from the element's flags.
 */
package com.intellij.database.dialects.postgresgreenplumbase.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.CreateCheck
import com.intellij.database.dialects.postgresbase.generator.commentInner
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseCheck
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseConstraint
import com.intellij.database.model.meta.BasicMetaId

open class PgGPlumBaseCreateCheck(
  context: ScriptingContext, element: PgGPlumBaseCheck,
) : CreateCheck<PgGPlumBaseCheck>(context, element) {

  override fun produceComment(exists: Boolean, comment: String?): Unit = commentInner("constraint", comment, null)

  override fun appendSuffix() {
    if (element.isNoInherit) sqlClause { this + "no inherit" }
    // Not enforced takes precedence over not validated, so a constraint with both flags gets only
    // "not enforced". The "no inherit" clause is independent and always comes first.
    if (element.isNotEnforced) {
      sqlClause { this + "not enforced" }
    }
    else if (element.isNotValidated) sqlClause { this + "not valid" }
  }

  override fun isConditional(id: BasicMetaId): Boolean {
    return id == PgGPlumBaseConstraint.NOT_VALIDATED
  }
}
