// Stand-in for the IDE host's API (not the IDE): columns, the model facade, and the alteration of an element.
package com.intellij.database.model

import com.intellij.database.Dbms
import com.intellij.database.dialects.postgresbase.model.PgBaseModelHelper
import com.intellij.database.model.basic.BasicElement
import com.intellij.database.model.basic.BasicModelFactory
import com.intellij.database.model.meta.BasicMetaId
import com.intellij.database.types.DasType

interface DasColumn {
  val name: String
  val dasType: DasType
}

class ModelFacade(val modelHelper: Any) {
  companion object {
    fun forDbms(dbms: Dbms): ModelFacade = ModelFacade(PgBaseModelHelper())
  }
}

/** An element as it is (from) and as it is to become (to) */
class ElementAlteration<E : BasicElement>(val from: E, val to: E) {
  val sourceElement: BasicElement get() = from

  /** The properties whose values differ between from and to */
  val changed: List<BasicMetaId> = BasicModelFactory.differences(from, to)

  val flags: Flags = Flags()

  inner class Flags {
    fun get(id: BasicMetaId): Boolean = id in changed
  }
}
