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
    val d: Consumer<Any?> = Functions.emptyConsumer()

    /** The error Consumer for a subscriber that gave none: hands the error to RxJavaPlugins. */
    @JvmField
    val e: Consumer<Throwable> = Functions.ON_ERROR_MISSING

    /** The readable names of c and d. */
    @JvmField
    val EMPTY_ACTION: Action = Functions.EMPTY_ACTION

    @JvmField
    val EMPTY_CONSUMER: Consumer<Any?> = Functions.emptyConsumer()

    /** A BiFunction seen as a Function of the value array (for zip and combineLatest). */
    @JvmStatic
    fun <T1, T2, R> b_2(f: BiFunction<in T1, in T2, out R>): Function<Array<Any>, R> = Functions.toFunction(f)

    /** A Consumer that runs the Action whatever value it gets. */
    class a_3<T>(private val action: Action) : Consumer<T> {
        override fun accept(t: T) = action.run()
    }

    /** A Callable and Function that always give value. */
    class j_2<T, U>(private val value: U) : Callable<U>, Function<T, U> {
        override fun call(): U = value

        override fun apply(t: T): U = value
    }
}
