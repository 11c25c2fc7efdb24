/*
 * Holds one role membership and turns it to and from a single '|'-separated line of roleId,
 * escaped role name and admin flag. Equality and hashing use all three fields.
 */
package com.intellij.database.dialects.postgresgreenplumbase.model.properties

import com.intellij.database.util.DbUtil
import com.intellij.util.text.nullize

/** One membership of a role: the role it is granted, and whether with admin option */
class PgRoleGrant(
  val roleId: Long,
  role: String,
  val withAdmin: Boolean,
) {
  val role: String = DbUtil.intern(role)

  constructor(serialized: String) : this(serialized.split('|'))

  /**
   * Missing or empty fields fall back: the id to Long.MIN_VALUE, the role to empty and the admin
   * flag to false. The line is split before unescaping, so a '|' inside a name must arrive as \p.
   */
  private constructor(split: List<String>) : this(
    split.getOrNull(0)?.nullize()?.toLong() ?: Long.MIN_VALUE,
    (split.getOrNull(1) ?: "").unescapeAm(),
    split.getOrNull(2).toBoolean()
  )

  /**
   * For example, roleId 5, role "a|b" and withAdmin true give 5|a\pb|true. A Long.MIN_VALUE id
   * gives an empty first field.
   */
  fun export(): String {
    return "${roleId.nullizeId()}|${role.escapeAm()}|$withAdmin"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PgRoleGrant) return false

    if (roleId != other.roleId) return false
    if (role != other.role) return false
    if (withAdmin != other.withAdmin) return false

    return true
  }

  override fun hashCode(): Int {
    var result = roleId.hashCode()
    result = 31 * result + role.hashCode()
    result = 31 * result + withAdmin.hashCode()
    return result
  }
}
