// RxJava 2's Predicate under its readable name: an io.reactivex.functions.Predicate.
package ix

fun interface Predicate<T> : io.reactivex.functions.Predicate<T>
