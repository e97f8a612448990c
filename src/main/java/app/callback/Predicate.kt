/*
 * Declares a single-method boolean test that accepts any value, not only T.
 */
package app.callback

fun interface Predicate<T> : Cursor2 {
    fun test(t: Any?): Boolean
}
