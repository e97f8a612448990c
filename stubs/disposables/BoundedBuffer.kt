// RxJava 2's CompositeDisposable under a readable name: the same type as its shrunken name fx.b_2.
package disposables

typealias BoundedBuffer = fx.b_2
