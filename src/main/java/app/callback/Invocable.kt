package app.callback

/**
 * Combines the vararg call with py.a_2 under the same result type R.
 */
interface Invocable<R> : VarargFunction<R>, py.a_2<R> {
}
