// RxJava 2's CompletableCreate under its shrunken name: a Completable that runs a d_2 for each
// subscriber; a_2 is its emitter, handing on to the served CompletableEmitter.
package nx

import io.reactivex.Completable
import io.reactivex.CompletableEmitter

class b_2(source: cx.d_2) : cx.a_2(Completable.create(source)) {

    class a_2(private val emitter: CompletableEmitter) : cx.b_2 {
        override fun a() = emitter.onComplete()

        override fun b(error: Throwable?) = emitter.onError(error ?: NullPointerException("onError called with null"))

        /** tryOnError: false when the Completable had already ended. */
        fun c(error: Throwable): Boolean = emitter.tryOnError(error)

        fun onComplete() = emitter.onComplete()

        fun onError(error: Throwable) = emitter.onError(error)
    }
}
