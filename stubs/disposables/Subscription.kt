// RxJava 2's Disposable under the readable name ActionDispatcher returns it by.
package disposables

typealias Subscription = io.reactivex.disposables.Disposable
