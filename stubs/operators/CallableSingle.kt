// RxJava 2's SingleFromCallable under a third readable name: the same class as tx.o_2.
package operators

typealias CallableSingle<T> = tx.o_2<T>
