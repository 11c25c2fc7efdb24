/*
 * Holds one support-procedure entry of an access method and round-trips it through one
 * pipe-separated line. The six fields are id, support number, left and right types, procedure id
 * and procedure signature. Each type is written in its own serialized form, escaped, and read back
 * through deserializeDasType. equals and hashCode cover all six fields.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model.properties

import com.intellij.database.types.DasType
import com.intellij.database.types.DasTypeSystemBase
import com.intellij.database.types.deserializeDasType
import com.intellij.database.types.serialize
import com.intellij.database.util.DbUtil
import com.intellij.util.text.nullize

class PgAmProc(
  val id: Long,
  val supportNum: Int,
  val left: DasType,
  val right: DasType,
  val procId: Long,
  procSig: String?,
) {
  /**
   * Unlike the other fields, procSig is a var, and it is included in equals and hashCode.
   */
  var procSig: String? = DbUtil.intern2(procSig)

  constructor(serialized: String) : this(serialized.split('|'))

  /**
   * A missing type field becomes DasTypeSystemBase.UNKNOWN, a missing id becomes Long.MIN_VALUE,
   * and an empty or missing signature becomes null.
   */
  private constructor(split: List<String>) : this(
    longAt(split, 0),
    intAt(split, 1),
    typeAt(split, 2),
    typeAt(split, 3),
    longAt(split, 4),
    split.getOrNull(5)?.nullize()?.unescapeAm()
  )

  fun serialize(): String {
    return "${id.nullizeId()}|$supportNum|${left.serialize().escapeAm()}|${right.serialize().escapeAm()}|${procId.nullizeId()}|${(procSig ?: "").escapeAm()}"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PgAmProc) return false

    if (id != other.id) return false
    if (supportNum != other.supportNum) return false
    if (left != other.left) return false
    if (right != other.right) return false
    if (procId != other.procId) return false
    if (procSig != other.procSig) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + supportNum
    result = 31 * result + left.hashCode()
    result = 31 * result + right.hashCode()
    result = 31 * result + procId.hashCode()
    result = 31 * result + (procSig?.hashCode() ?: 0)
    return result
  }

  companion object {
    // Missing or empty ids are read as Long.MIN_VALUE
    private fun longAt(split: List<String>, index: Int): Long = split.getOrNull(index)?.nullize()?.toLong() ?: Long.MIN_VALUE
    /**
     * A present but empty support number is not nullized, so toInt throws NumberFormatException
     * instead of returning 0.
     */
    private fun intAt(split: List<String>, index: Int): Int = split.getOrNull(index)?.toInt() ?: 0
    /**
     * A present but empty type field is still unescaped and passed to deserializeDasType. Only an
     * absent field falls back to UNKNOWN.
     */
    private fun typeAt(split: List<String>, index: Int): DasType = split.getOrNull(index)?.let { deserializeDasType(it.unescapeAm()) } ?: DasTypeSystemBase.UNKNOWN
  }
}
