// RxJava 2's SingleError under a readable name: the same class as tx.j_2.
package operators

typealias SingleError<T> = tx.j_2<T>
