// RxJava 2's BiFunction under its readable name: an io.reactivex.functions.BiFunction.
package ix

fun interface BiFunction<T1, T2, R> : io.reactivex.functions.BiFunction<T1, T2, R>
