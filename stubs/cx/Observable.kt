// RxJava 2's Observable under its readable name: the same type as io.reactivex.Observable.
package cx

typealias Observable<T> = io.reactivex.Observable<T>
