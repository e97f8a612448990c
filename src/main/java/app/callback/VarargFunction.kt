/*
 * Single-method interface taking any number of untyped arguments and returning R.
 */
package app.callback

fun interface VarargFunction<R> {
    operator fun invoke(vararg args: Any?): R
}
