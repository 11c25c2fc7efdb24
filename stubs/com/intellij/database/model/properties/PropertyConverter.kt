// Stand-in for the IDE host's API (not the IDE): property value conversions, and cascade rules.
package com.intellij.database.model.properties

import com.intellij.database.model.meta.BasicMetaType

interface PropertyConverter {
  /** An enum whose values are written by a code of their own */
  interface CodedEnum {
    val code: String
  }

  companion object {
    @JvmField
    val T_BOOLEAN: BasicMetaType<Boolean> = BasicMetaType.createType(Boolean::class.javaObjectType, { it?.toBoolean() }, { it?.toString() })

    @JvmStatic
    fun <E : Enum<E>> importEnum(type: Class<E>, text: String?): E? = text?.let { java.lang.Enum.valueOf(type, it) }

    @JvmStatic
    fun <E> importEnumByCode(type: Class<E>, text: String?): E? where E : Enum<E>, E : CodedEnum =
      type.enumConstants.firstOrNull { it.code == text }

    @JvmStatic
    fun exportEnumCode(value: CodedEnum?): String? = value?.code

    @JvmStatic
    fun export(value: Enum<*>?): String? = value?.name
  }
}

@Suppress("EnumEntryName")
enum class CascadeRule(val keyWord: String) {
  no_action("no action"), restrict("restrict"), cascade("cascade"), set_null("set null"), set_default("set default")
}
