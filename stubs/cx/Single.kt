// RxJava 2's Single under its readable name: the same type as io.reactivex.Single.
package cx

typealias Single<T> = io.reactivex.Single<T>
