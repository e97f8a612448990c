// RxJava 2's Function under its shrunken name: the same type as io.reactivex.functions.Function.
package ix

typealias h_2<T, R> = io.reactivex.functions.Function<T, R>
