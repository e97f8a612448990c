// RxJava 2's Predicate under the readable name Condition (NonEmptyPredicate): an io.reactivex.functions.Predicate.
package functions

fun interface Condition<T> : io.reactivex.functions.Predicate<T>
