/*
 * Holds one operator entry of an access method and converts it to and from one pipe-separated
 * line. The six fields are id, strategy, operator id, operator signature, sort family id and sort
 * family name. Text fields pass through escapeAm and unescapeAm, and equals and hashCode cover all
 * six fields.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model.properties

import com.intellij.database.util.DbUtil
import com.intellij.util.text.nullize

class PgAmOp(
  val id: Long,
  val strategy: Int,
  val opId: Long,
  opSig: String,
  val sortFamilyId: Long,
  sortFamily: String?,
) {
  val opSig: String = DbUtil.intern(opSig)
  val sortFamily: String? = DbUtil.intern2(sortFamily)

  constructor(serialized: String) : this(serialized.split('|'))

  /**
   * Missing trailing fields fall back to defaults. For example, "5|1" gives id 5, strategy 1, both
   * other ids Long.MIN_VALUE, opSig from the empty string and a null sortFamily.
   */
  private constructor(split: List<String>) : this(
    longAt(split, 0),
    intAt(split, 1),
    longAt(split, 2),
    (split.getOrNull(3) ?: "").unescapeAm(),
    longAt(split, 4),
    split.getOrNull(5)?.nullize()?.unescapeAm()
  )

  fun serialize(): String {
    // A null sortFamily is written as an empty field, which the parser reads back as null.
    return "${id.nullizeId()}|$strategy|${opId.nullizeId()}|${opSig.escapeAm()}|${sortFamilyId.nullizeId()}|${(sortFamily ?: "").escapeAm()}"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PgAmOp) return false

    if (id != other.id) return false
    if (strategy != other.strategy) return false
    if (opId != other.opId) return false
    if (sortFamilyId != other.sortFamilyId) return false
    if (opSig != other.opSig) return false
    if (sortFamily != other.sortFamily) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + strategy
    result = 31 * result + opId.hashCode()
    result = 31 * result + sortFamilyId.hashCode()
    result = 31 * result + opSig.hashCode()
    result = 31 * result + (sortFamily?.hashCode() ?: 0)
    return result
  }

  companion object {
    // Missing or empty ids are read as Long.MIN_VALUE
    private fun longAt(split: List<String>, index: Int): Long = split.getOrNull(index)?.nullize()?.toLong() ?: Long.MIN_VALUE
    /**
     * Unlike longAt, this does not nullize its field, so a present but empty strategy makes toInt
     * throw NumberFormatException.
     */
    private fun intAt(split: List<String>, index: Int): Int = split.getOrNull(index)?.toInt() ?: 0
  }
}
