// RxJava 2's SingleResumeNext under a readable name: the served class itself.
package single

typealias OnErrorResumeSingle<T> = io.reactivex.internal.operators.single.SingleResumeNext<T>
