package app.callback

/**
 * Combines the vararg call with Function under the same result type R.
 */
interface Invocable<R> : VarargFunction<R>, Function<R> {
}
