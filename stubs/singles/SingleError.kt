// RxJava 2's SingleError under a readable name: the same class as tx.j_2.
package singles

typealias SingleError<T> = tx.j_2<T>
