// RxJava 2's CompositeDisposable under a readable name: the same class as fx.b_2.
package disposables

typealias DisposableBag = fx.b_2
