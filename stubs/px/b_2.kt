// RxJava 2's MaybeCallbackObserver under its shrunken name: a MaybeObserver that calls the given
// callbacks and is its own Disposable; hands on to the served one.
package px

import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver

class b_2<T> private constructor(private val inner: MaybeCallbackObserver<T>) :
    MaybeObserver<T> by inner, Disposable by inner {
    constructor(onSuccess: Consumer<in T>, onError: Consumer<in Throwable>, onComplete: Action) :
        this(MaybeCallbackObserver<T>(onSuccess, onError, onComplete))
}
