// RxJava 2's SingleCreate under its shrunken name: a Single that runs a y_2 for each subscriber;
// a_3 is its emitter, handing on to the served SingleEmitter.
package tx

import io.reactivex.Single
import io.reactivex.SingleEmitter

class a_2<T>(source: cx.y_2<T>) : cx.v_2<T>(Single.create(source)) {

    class a_3<T>(private val emitter: SingleEmitter<T>) : cx.w_2<T> {
        override fun a(value: T) = emitter.onSuccess(value)

        override fun b(error: Throwable?): Boolean = emitter.tryOnError(error ?: NullPointerException("onError called with null"))

        fun onSuccess(value: T) = emitter.onSuccess(value)

        fun onError(error: Throwable) = emitter.onError(error)
    }
}
