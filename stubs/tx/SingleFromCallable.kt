// RxJava 2's SingleFromCallable under its readable name: the same class as tx.o_2.
package tx

typealias SingleFromCallable<T> = o_2<T>
