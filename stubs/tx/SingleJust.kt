// RxJava 2's SingleJust under its readable name: the same class as tx.q_2.
package tx

typealias SingleJust<T> = q_2<T>
