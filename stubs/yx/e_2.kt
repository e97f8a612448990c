// RxJava 2's ExceptionHelper under its shrunken name; hands on to the served one.
package yx

import io.reactivex.internal.util.ExceptionHelper
import java.util.concurrent.atomic.AtomicReference

object e_2 {
    /** addThrowable: false once the holder was terminated. */
    @JvmStatic
    fun a(holder: AtomicReference<Throwable>, error: Throwable): Boolean = ExceptionHelper.addThrowable<Any>(holder, error)

    /** terminate: the collected error (or null), leaving the holder terminated. */
    @JvmStatic
    fun b(holder: AtomicReference<Throwable>): Throwable? = ExceptionHelper.terminate<Any>(holder)

    /** wrapOrThrow: an Error is thrown, a RuntimeException returned, any other wrapped in one. */
    @JvmStatic
    fun e(error: Throwable): RuntimeException = ExceptionHelper.wrapOrThrow(error)
}
