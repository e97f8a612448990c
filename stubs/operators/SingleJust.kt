// RxJava 2's SingleJust under a readable name: the same class as tx.q_2 (tx.SingleJust).
package operators

typealias SingleJust<T> = tx.q_2<T>
