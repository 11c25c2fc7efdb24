// Stand-in for the IDE host's API (not the IDE): property ids, property value types and meta objects.
package com.intellij.database.model.meta

/** A property's id: one object a name, so ids are compared by identity */
open class BasicMetaId(val name: String) {
  override fun toString(): String = name

  companion object {
    private val ids = HashMap<String, BasicMetaId>()

    /** The id of that name: the property id made for it, else a plain one made once */
    @Synchronized
    fun of(name: String): BasicMetaId = ids.getOrPut(name) { BasicMetaId(name) }

    @Synchronized
    internal fun <T : BasicMetaId> register(id: T): T = id.also { ids[it.name] = it }
  }
}

class BasicMetaPropertyId<T>(name: String, val type: BasicMetaType<T>, val titleKey: String) : BasicMetaId(name) {
  companion object {
    @JvmStatic
    fun <T> create(name: String, type: BasicMetaType<T>, titleKey: String): BasicMetaPropertyId<T> =
      register(BasicMetaPropertyId(name, type, titleKey))
  }
}

/** A property value type: imports a value from text and exports it to text through the given functions */
open class BasicMetaType<T>(val valueClass: Class<*>, private val importer: (String?) -> T?, private val exporter: (T?) -> String?) {
  fun importValue(text: String?): T? = importer(text)

  fun exportValue(value: T?): String? = exporter(value)

  class EnumMetaType<E : Enum<E>>(valueClass: Class<E>, importer: (String?) -> E?, exporter: (E?) -> String?) :
    BasicMetaType<E>(valueClass, importer, exporter)

  class CollectionMetaType<E, C : Collection<E>>(valueClass: Class<*>, val elementType: BasicMetaType<E>, importer: (String?) -> C?, exporter: (C?) -> String?) :
    BasicMetaType<C>(valueClass, importer, exporter)

  companion object {
    @JvmStatic
    fun <T> createType(valueClass: Class<T>, importer: (String?) -> T?, exporter: (T?) -> String?): BasicMetaType<T> =
      BasicMetaType(valueClass, importer, exporter)

    @JvmStatic
    fun <E : Enum<E>> createEnumType(valueClass: Class<E>, importer: (String?) -> E?, exporter: (E?) -> String?): EnumMetaType<E> =
      EnumMetaType(valueClass, importer, exporter)
  }
}

/** The meta of a model interface */
class BasicMetaObject<T>(val type: Class<T>) {
  fun kindOf(kind: Class<*>): Boolean = kind.isAssignableFrom(type)
}
