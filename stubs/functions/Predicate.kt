// RxJava 2's Predicate under the readable name the onboarding filters use: an io.reactivex.functions.Predicate.
package functions

fun interface Predicate<T> : io.reactivex.functions.Predicate<T>
