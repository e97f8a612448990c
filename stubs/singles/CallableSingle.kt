// RxJava 2's SingleFromCallable under a second readable name: the same class as tx.o_2.
package singles

typealias CallableSingle<T> = tx.o_2<T>
