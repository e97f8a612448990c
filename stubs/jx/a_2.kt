// RxJava 2's CancellableDisposable under its shrunken name: calls cancel() once when disposed.
package jx

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.functions.Cancellable

class a_2(cancellable: Cancellable) : Disposable by Disposables.fromAction({ cancellable.cancel() })
