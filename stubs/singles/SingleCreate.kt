// RxJava 2's SingleCreate under a readable name: the same class as tx.a_2.
package singles

typealias SingleCreate<T> = tx.a_2<T>
