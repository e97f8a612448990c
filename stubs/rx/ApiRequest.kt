// RxJava 2's Completable under a readable name: the same type as io.reactivex.Completable.
package rx

typealias ApiRequest = io.reactivex.Completable
