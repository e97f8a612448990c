// RxJava 2's Single under a readable name: the same type as io.reactivex.Single (and cx.Single).
package rx

typealias Single<T> = io.reactivex.Single<T>
