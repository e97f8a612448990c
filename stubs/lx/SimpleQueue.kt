// RxJava 2's SimpleQueue under its readable name: the queue interface that app/queue implements.
package lx

interface SimpleQueue<T> {
    fun offer(value: T): Boolean

    fun poll(): T?

    fun isEmpty(): Boolean

    fun clear()
}
