// RxJava 2's Single under its shrunken name: an io.reactivex.Single that hands on to the Single
// (or SingleSource) it wraps, with the shrunken operator names that the app calls.
package cx

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

open class v_2<T>(private val source: SingleSource<T>) : Single<T>() {

    override fun subscribeActual(observer: SingleObserver<in T>) {
        source.subscribe(observer)
    }

    /** blockingGet */
    fun d(): T = blockingGet()

    /** doOnSubscribe */
    fun g(onSubscribe: io.reactivex.functions.Consumer<in io.reactivex.disposables.Disposable>): v_2<T> =
        of(doOnSubscribe(onSubscribe))

    /** doOnSuccess */
    fun h(onSuccess: io.reactivex.functions.Consumer<in T>): v_2<T> = of(doOnSuccess(onSuccess))

    /** flatMap */
    fun <R> j(mapper: io.reactivex.functions.Function<in T, out SingleSource<out R>>): v_2<R> = of(flatMap(mapper))

    /** flatMapPublisher */
    fun <R> l(mapper: io.reactivex.functions.Function<in T, out org.reactivestreams.Publisher<out R>>): g_2<R> =
        g_2.of(flatMapPublisher(mapper))

    /** flatMapCompletable */
    fun k(mapper: io.reactivex.functions.Function<in T, out io.reactivex.CompletableSource>): a_2 =
        a_2.of(flatMapCompletable(mapper))

    /** map */
    fun <R> n(mapper: io.reactivex.functions.Function<in T, out R>): v_2<R> = of(map(mapper))

    /** observeOn */
    fun o(scheduler: io.reactivex.Scheduler): v_2<T> = of(observeOn(scheduler))

    /** onErrorResumeNext: on an error, the fallback Single is subscribed instead. */
    fun p(fallback: SingleSource<out T>): v_2<T> = of(onErrorResumeNext(Single.wrap(fallback)))

    /** onErrorResumeNext: an error is handed to the function for a fallback Single. */
    fun q(resume: io.reactivex.functions.Function<in Throwable, out SingleSource<out T>>): v_2<T> =
        of(onErrorResumeNext(resume))

    /** onErrorReturn */
    fun r(valueSupplier: io.reactivex.functions.Function<Throwable, out T>): v_2<T> = of(onErrorReturn(valueSupplier))

    /** onErrorReturnItem */
    fun s(item: T): v_2<T> = of(onErrorReturnItem(item))

    /** subscribe with one callback for the value or the error */
    fun t(onCallback: io.reactivex.functions.BiConsumer<in T, in Throwable>): io.reactivex.disposables.Disposable =
        subscribe(onCallback)

    /** subscribe */
    fun u(
        onSuccess: io.reactivex.functions.Consumer<in T>, onError: io.reactivex.functions.Consumer<in Throwable>
    ): io.reactivex.disposables.Disposable = subscribe(onSuccess, onError)

    /** subscribeOn */
    fun w(scheduler: io.reactivex.Scheduler): v_2<T> = of(subscribeOn(scheduler))

    /** toFlowable */
    fun y(): g_2<T> = g_2.of(toFlowable())

    /** toObservable */
    fun z(): p_2<T> = p_2.of(toObservable())

    companion object {
        /** Wraps a served Single, or returns it when it already is one of these. */
        @JvmStatic
        fun <T> of(source: SingleSource<T>): v_2<T> =
            @Suppress("UNCHECKED_CAST") (source as? v_2<T> ?: v_2(source))

        /** just */
        @JvmStatic
        fun <T> m(item: T): v_2<T> = of(Single.just(item))

        /** error */
        @JvmStatic
        fun <T> i(error: Throwable): v_2<T> = of(Single.error(error))

        /** timer */
        @JvmStatic
        fun x(delay: Long, unit: java.util.concurrent.TimeUnit, scheduler: io.reactivex.Scheduler): v_2<Long> =
            of(Single.timer(delay, unit, scheduler))

        /** timer, under its readable name (rx.Single2) */
        fun timer(delay: Long, unit: java.util.concurrent.TimeUnit, scheduler: io.reactivex.Scheduler): v_2<Long> =
            x(delay, unit, scheduler)

        /** zip of two */
        @JvmStatic
        fun <T1, T2, R> B(
            first: SingleSource<out T1>, second: SingleSource<out T2>,
            zipper: io.reactivex.functions.BiFunction<in T1, in T2, out R>
        ): v_2<R> = of(Single.zip(first, second, zipper))

        /** zip of three */
        @JvmStatic
        fun <T1, T2, T3, R> A(
            first: SingleSource<out T1>, second: SingleSource<out T2>, third: SingleSource<out T3>,
            zipper: io.reactivex.functions.Function3<in T1, in T2, in T3, out R>
        ): v_2<R> = of(Single.zip(first, second, third, zipper))
    }
}
