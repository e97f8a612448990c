// RxJava 2's Flowable under a readable name: the same type as io.reactivex.Flowable (and cx.Flowable).
package rx

typealias Flowable<T> = io.reactivex.Flowable<T>
