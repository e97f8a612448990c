// RxJava 2's SingleFlatMap under a readable name: the served class itself (as single.FlatMapSingle).
package operators

typealias SingleFlatMap<T, R> = io.reactivex.internal.operators.single.SingleFlatMap<T, R>
