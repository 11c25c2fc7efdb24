// Stand-in for the IDE host's API (not the IDE): a mappable iterable.
package com.intellij.util.containers

class JBIterable<T> private constructor(private val items: Iterable<T>) : Iterable<T> by items {
  /**
   * Applies the transform to every item at once and keeps the results, unlike JBIterable, whose
   * map is lazy and applies it anew on each iteration.
   */
  fun <R> map(transform: (T) -> R): JBIterable<R> = JBIterable(items.map(transform))

  companion object {
    @JvmStatic
    fun <T> from(items: Iterable<T>): JBIterable<T> = JBIterable(items)
  }
}
