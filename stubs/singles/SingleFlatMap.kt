// RxJava 2's SingleFlatMap under a readable name: the same class as tx.k_2.
package singles

typealias SingleFlatMap<T, R> = tx.k_2<T, R>
