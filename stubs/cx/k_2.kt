// RxJava 2's Maybe under its shrunken name: an io.reactivex.Maybe that hands on to the Maybe (or
// MaybeSource) it wraps, with the shrunken operator names that the app calls.
package cx

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.MaybeSource

open class k_2<T>(private val source: MaybeSource<T>) : Maybe<T>() {

    override fun subscribeActual(observer: MaybeObserver<in T>) {
        source.subscribe(observer)
    }

    /** subscribe */
    fun a(observer: MaybeObserver<in T>) = subscribe(observer)

    /** blockingGet: the value, or null when empty */
    fun b(): T? = blockingGet()

    /** map */
    fun <R> e(mapper: io.reactivex.functions.Function<in T, out R>): k_2<R> = of(map(mapper))

    /** subscribeOn */
    fun h(scheduler: io.reactivex.Scheduler): k_2<T> = of(subscribeOn(scheduler))

    /** switchIfEmpty: other's value when this is empty */
    fun i(other: io.reactivex.SingleSource<out T>): v_2<T> = v_2.of(switchIfEmpty(other))

    /** toSingle: defaultValue when this is empty */
    fun l(defaultValue: T): v_2<T> = v_2.of(toSingle(defaultValue))

    companion object {
        @JvmStatic
        fun <T> of(source: MaybeSource<T>): k_2<T> =
            @Suppress("UNCHECKED_CAST") (source as? k_2<T> ?: k_2(source))

        /** just */
        @JvmStatic
        fun <T> d(item: T): k_2<T> = of(Maybe.just(item))
    }
}
