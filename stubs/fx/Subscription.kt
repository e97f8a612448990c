// RxJava 2's Disposable under a readable name: the same type as fx.c_2.
package fx

typealias Subscription = io.reactivex.disposables.Disposable
