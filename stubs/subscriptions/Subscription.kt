// RxJava 2's Disposable under a readable name: the same type as io.reactivex.disposables.Disposable.
package subscriptions

typealias Subscription = io.reactivex.disposables.Disposable
