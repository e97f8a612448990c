// RxJava 2's Predicate under the readable name Filter (the categories chooser's count filters): an io.reactivex.functions.Predicate.
package functions

fun interface Filter<T> : io.reactivex.functions.Predicate<T>
