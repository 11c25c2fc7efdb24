// Stand-in for the IDE host's API (not the IDE): model elements, made by BasicModelFactory as proxies over their property values.
package com.intellij.database.model.basic

import com.intellij.database.model.meta.BasicMetaId
import com.intellij.database.model.meta.BasicMetaPropertyId
import com.intellij.database.model.properties.PropertyConverter
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

interface BasicElement {
  val name: String

  /** The element's kind as SQL names it: table, constraint, aggregate… */
  val kind: String
  val parent: BasicElement?
  val comment: String?
}

interface BasicCheck : BasicElement {
  val predicate: String?
}

object BasicModTableColumn {
  val SEQUENCE_IDENTITY: BasicMetaPropertyId<Boolean> =
    BasicMetaPropertyId.create("SequenceIdentity", PropertyConverter.T_BOOLEAN, "property.SequenceIdentity.title")
}

/**
 * Makes an element of any model interface. Its properties are keyed as the getters name them
 * (Name, Comment, NotValidated…): getters read, setters write, an absent one is false, 0, null or an empty list.
 */
object BasicModelFactory {
  fun <T : BasicElement> create(type: Class<T>, kind: String, name: String, parent: BasicElement? = null, vararg properties: Pair<String, Any?>): T {
    initialize(type)
    val values = mutableMapOf("Kind" to kind, "Name" to name, "Parent" to parent, *properties)
    return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type), Values(values)))
  }

  fun differences(from: BasicElement, to: BasicElement): List<BasicMetaId> {
    val old = values(from)
    val new = values(to)
    return (old.keys + new.keys).filter { old[it] != new[it] }.map { BasicMetaId.of(it) }
  }

  private fun values(element: BasicElement) = (Proxy.getInvocationHandler(element) as Values).values

  // the property ids that the interfaces declare exist once these are initialized
  private fun initialize(type: Class<*>) {
    Class.forName(type.name, true, type.classLoader)
    type.interfaces.forEach(::initialize)
  }

  private class Values(val values: MutableMap<String, Any?>) : InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? {
      val name = method.name
      val key = name.replaceFirst(Regex("^(get|set|is)"), "")
      return when {
        name == "equals" -> proxy === args!![0]
        name == "hashCode" -> System.identityHashCode(proxy)
        name == "toString" -> values["Name"]
        name.startsWith("set") -> {
          values[key] = args!![0]
          null
        }
        key in values -> values[key]
        method.isDefault -> InvocationHandler.invokeDefault(proxy, method, *args.orEmpty())
        else -> when (method.returnType) {
          java.lang.Boolean.TYPE -> false
          Integer.TYPE -> 0
          java.lang.Long.TYPE -> 0L
          List::class.java -> emptyList<Any>()
          else -> null
        }
      }
    }
  }
}
