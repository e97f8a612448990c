// RxJava 2's SingleFromCallable under a readable name: the served class itself.
package single

typealias CallableSingle<T> = io.reactivex.internal.operators.single.SingleFromCallable<T>
