// RxJava 2's Predicate under its readable name: the same type as io.reactivex.functions.Predicate.
package ix

typealias Predicate<T> = io.reactivex.functions.Predicate<T>
