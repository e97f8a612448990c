/*
 * Wraps one value, and toString returns a fixed string instead of it.
 */
package app.repository

data class ValueHolder<M>(
    val value: M
) {
    override fun toString(): String = "\u2588\u2588"
}
