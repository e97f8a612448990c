// RxJava 2's Function under a readable name: the same type as io.reactivex.functions.Function.
package rx

typealias Function<T, R> = io.reactivex.functions.Function<T, R>
