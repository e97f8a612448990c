// RxJava 2's Flowable under its readable name: the same type as io.reactivex.Flowable.
package cx

typealias Flowable<T> = io.reactivex.Flowable<T>
