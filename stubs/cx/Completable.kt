// RxJava 2's Completable under its readable name: the same type as io.reactivex.Completable.
package cx

typealias Completable = io.reactivex.Completable
