// RxJava 2's Maybe under its readable name: the same type as io.reactivex.Maybe.
package cx

typealias Maybe<T> = io.reactivex.Maybe<T>
