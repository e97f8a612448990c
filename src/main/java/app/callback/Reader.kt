/*
 * Names a lambda-friendly vararg function returning V, adding no methods.
 */
package app.callback

fun interface Reader<V> : VarargFunction<V> {
}
