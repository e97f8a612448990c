/*
 * Pairs a no-argument get with Kotlin's () -> V and the vararg call.
 */
package app.callback

interface Supplier<V> : Reader<V>, () -> V {
    fun get(): V
}
