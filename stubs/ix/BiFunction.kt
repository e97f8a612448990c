// RxJava 2's BiFunction under its readable name: the same type as io.reactivex.functions.BiFunction.
package ix

typealias BiFunction<T1, T2, R> = io.reactivex.functions.BiFunction<T1, T2, R>
