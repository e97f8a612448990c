// RxJava 2's Disposable under its shrunken name: the same type as io.reactivex.disposables.Disposable.
package fx

typealias c_2 = io.reactivex.disposables.Disposable
