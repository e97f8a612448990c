// RxJava 2's OpenHashSet under its shrunken name; hands on to the served one.
package yx

import io.reactivex.internal.util.OpenHashSet

class g_2<T>(capacity: Int, loadFactor: Float) {
    private val set = OpenHashSet<T>(capacity, loadFactor)

    /** add */
    fun a(value: T): Boolean = set.add(value)

    /** remove */
    fun b(value: T): Boolean = set.remove(value)

    fun keys(): Array<Any?> = set.keys()

    fun size(): Int = set.size()
}
