// RxJava 2's SingleMap under a readable name: the same class as tx.r_2.
package operators

typealias ListObservable<T, R> = tx.r_2<T, R>
