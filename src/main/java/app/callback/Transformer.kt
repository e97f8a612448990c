/*
 * Maps T to V and can create Step objects with that signature.
 */
package app.callback

interface Transformer<T, V> : Reader<V>, (T) -> V {
    fun createStep(): Step<T, V>
    interface Step<T, V> : Invocable<V>, (T) -> V
}
