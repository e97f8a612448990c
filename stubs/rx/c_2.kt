// RxJava 2's ObservableCreate under its shrunken name: an Observable that runs an r_2 for each
// subscriber; a_2 is its emitter, handing on to the served ObservableEmitter.
package rx

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable

class c_2<T>(source: cx.r_2<T>) : cx.p_2<T>(Observable.create(source)) {

    class a_2<T>(private val emitter: ObservableEmitter<T>) : cx.q_2<T> {
        override fun d(value: T) = emitter.onNext(value)

        override fun a(error: Throwable) = emitter.onError(error)

        override fun onComplete() = emitter.onComplete()

        fun onNext(value: T) = emitter.onNext(value)

        fun onError(error: Throwable) = emitter.onError(error)

        /** tryOnError: false when the stream had already ended. */
        fun tryOnError(error: Throwable): Boolean = emitter.tryOnError(error)

        fun setDisposable(resource: Disposable) = emitter.setDisposable(resource)
    }
}
