// RxJava 2's SingleFlatMapCompletable under a readable name: the same class as tx.l_2.
package singles

typealias SingleFlatMapCompletable<T> = tx.l_2<T>
