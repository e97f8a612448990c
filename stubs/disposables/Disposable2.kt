// RxJava 2's CompositeDisposable under the name the booking item picker keeps its subscriptions by:
// the same class as fx.b_2 (add, dispose).
package disposables

typealias Disposable2 = fx.b_2
