// RxJava 2's Disposable under the readable name CommonUtils.drainLoop disposes.
package app.disposable

typealias Subscription = io.reactivex.disposables.Disposable
