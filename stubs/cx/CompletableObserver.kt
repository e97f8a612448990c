// RxJava 2's CompletableObserver under its readable name: the same type as io.reactivex.CompletableObserver.
package cx

typealias CompletableObserver = io.reactivex.CompletableObserver
