// RxJava 2's CallbackCompletableObserver under its shrunken name: runs the action on completion;
// hands on to the served one.
package mx

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.CallbackCompletableObserver

class f_2 private constructor(private val inner: CallbackCompletableObserver) :
    CompletableObserver by inner, Disposable by inner {
    constructor(onComplete: Action) : this(CallbackCompletableObserver(onComplete))

    constructor(onError: Consumer<in Throwable>, onComplete: Action) :
        this(CallbackCompletableObserver(onError, onComplete))
}
