// RxJava 2's internal Functions under its shrunken name: shared no-op callbacks and adapters,
// handing on to io.reactivex.internal.functions.Functions.
package kx

import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import java.util.concurrent.Callable

object a_2 {
    /** The Runnable that does nothing. */
    @JvmField
    val b: Runnable = Functions.EMPTY_RUNNABLE

    /** The Action that does nothing. */
    @JvmField
    val c: Action = Functions.EMPTY_ACTION

    /** The Consumer that ignores its value. */
    @JvmField
    val d: ix.f_2<Any?> = ix.f_2 { }

    /** The error Consumer for a subscriber that gave none: hands the error to RxJavaPlugins. */
    @JvmField
    val e: ix.f_2<Throwable> = ix.f_2 { Functions.ON_ERROR_MISSING.accept(it) }

    /** The readable names of c and d. */
    @JvmField
    val EMPTY_ACTION: Action = Functions.EMPTY_ACTION

    @JvmField
    val EMPTY_CONSUMER: ix.f_2<Any?> = d

    /** A BiFunction seen as a Function of the value array (for zip and combineLatest). */
    @JvmStatic
    fun <T1, T2, R> b_2(f: BiFunction<in T1, in T2, out R>): ix.h_2<Array<Any>, R> {
        val function = Functions.toFunction(f)
        return ix.h_2 { function.apply(it) }
    }

    /** A Consumer that runs the Action whatever value it gets. */
    class a_3<T>(private val action: Action) : ix.f_2<T> {
        override fun accept(t: T) = action.run()
    }

    /** A Callable and Function that always give value. */
    class j_2<T, U>(private val value: U) : Callable<U>, ix.h_2<T, U> {
        override fun call(): U = value

        override fun apply(t: T): U = value
    }
}
