// RxJava 2's SingleMap under a readable name: the same class as tx.r_2.
package singles

typealias SingleMap<T, R> = tx.r_2<T, R>
