/*
 * Truncate producer for local tables: an open subclass of TruncateProducer that fixes the element
 * type to PgGPlumBaseLocalTable and adds no members.
 */
package com.intellij.database.dialects.postgresgreenplumbase.generator.producers

import com.intellij.database.dialects.base.generator.ScriptingContext
import com.intellij.database.dialects.base.generator.producers.TruncateProducer
import com.intellij.database.dialects.postgresgreenplumbase.model.PgGPlumBaseLocalTable

open class PgGPlumBaseTruncateTable(context: ScriptingContext, element: PgGPlumBaseLocalTable) :
  TruncateProducer<PgGPlumBaseLocalTable>(context, element)
