// RxJava 2's SingleFlatMap under a readable name: the served class itself.
package single

typealias FlatMapSingle<T, R> = io.reactivex.internal.operators.single.SingleFlatMap<T, R>
