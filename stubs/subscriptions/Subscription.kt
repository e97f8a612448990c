// RxJava 2's Disposable under a readable name: the same type as io.reactivex.disposables.Disposable
// (and fx.c_2).
package subscriptions

typealias Subscription = io.reactivex.disposables.Disposable
