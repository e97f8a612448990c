// RxJava 2's Disposable under the name the padoq list view models use for a running fetch.
package disposable

typealias Subscription = io.reactivex.disposables.Disposable
