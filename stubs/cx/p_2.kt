// RxJava 2's Observable under its shrunken name: an io.reactivex.Observable that hands on to the
// ObservableSource it wraps, with the shrunken operator names that the app calls.
package cx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer

open class p_2<T>(private val source: ObservableSource<T>) : Observable<T>() {

    override fun subscribeActual(observer: Observer<in T>) {
        source.subscribe(observer)
    }

    /** debounce */
    fun e(timeout: Long, unit: java.util.concurrent.TimeUnit, scheduler: io.reactivex.Scheduler): p_2<T> =
        of(debounce(timeout, unit, scheduler))

    /** distinctUntilChanged */
    fun f(): p_2<T> = of(distinctUntilChanged())

    /** doOnNext */
    fun g(onNext: io.reactivex.functions.Consumer<in T>): p_2<T> = of(doOnNext(onNext))

    /** filter */
    fun h(predicate: io.reactivex.functions.Predicate<in T>): p_2<T> = of(filter(predicate))

    /** flatMap */
    fun <R> i(
        mapper: io.reactivex.functions.Function<in T, out ObservableSource<out R>>, delayErrors: Boolean, maxConcurrency: Int
    ): p_2<R> = of(flatMap(mapper, delayErrors, maxConcurrency))

    /** map */
    fun <R> j(mapper: io.reactivex.functions.Function<in T, out R>): p_2<R> = of(map(mapper))

    /** observeOn */
    fun k(scheduler: io.reactivex.Scheduler): p_2<T> = of(observeOn(scheduler))

    /** subscribe */
    fun n(
        onNext: io.reactivex.functions.Consumer<in T>,
        onError: io.reactivex.functions.Consumer<in Throwable>,
        onComplete: io.reactivex.functions.Action,
        onSubscribe: io.reactivex.functions.Consumer<in io.reactivex.disposables.Disposable>
    ): io.reactivex.disposables.Disposable = subscribe(onNext, onError, onComplete, onSubscribe)

    /** subscribeOn */
    fun p(scheduler: io.reactivex.Scheduler): p_2<T> = of(subscribeOn(scheduler))

    /** toList */
    fun t(): v_2<MutableList<T>> = v_2.of(toList())

    /** doOnNext, under the name some callers give it */
    fun onEach(onNext: io.reactivex.functions.Consumer<in T>): p_2<T> = of(doOnNext(onNext))

    companion object {
        @JvmStatic
        fun <T> of(source: ObservableSource<T>): p_2<T> =
            @Suppress("UNCHECKED_CAST") (source as? p_2<T> ?: p_2(source))

        /** timer */
        @JvmStatic
        fun r(delay: Long, unit: java.util.concurrent.TimeUnit, scheduler: io.reactivex.Scheduler): p_2<Long> =
            of(Observable.timer(delay, unit, scheduler))
    }
}
