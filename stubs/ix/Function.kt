// RxJava 2's Function under its readable name: the same type as io.reactivex.functions.Function.
package ix

typealias Function<T, R> = io.reactivex.functions.Function<T, R>
