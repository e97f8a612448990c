// RxJava 2's FlowableCreate under its shrunken name: a Flowable that runs an i_2 for each
// subscriber; mode is the backpressure strategy counted from 1 (MISSING, ERROR, BUFFER, DROP,
// LATEST). a_2 is its emitter, handing on to the served FlowableEmitter.
package ox

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter

class e_2<T>(source: cx.i_2<T>, mode: Int) : cx.g_2<T>(Flowable.create(source, strategy(mode))) {

    class a_2<T>(private val emitter: FlowableEmitter<T>) : cx.h_2<T> {
        override fun d(value: T) = emitter.onNext(value)

        override fun j(error: Throwable): Boolean = emitter.tryOnError(error)

        override fun onComplete() = emitter.onComplete()

        fun onNext(value: T) = emitter.onNext(value)

        fun onError(error: Throwable) = emitter.onError(error)

        override fun setCancellable(cancellable: io.reactivex.functions.Cancellable) = emitter.setCancellable(cancellable)
    }

    private companion object {
        fun strategy(mode: Int): BackpressureStrategy =
            BackpressureStrategy.values().getOrElse(mode - 1) { BackpressureStrategy.BUFFER }
    }
}
