// RxJava 2's Completable under its shrunken name: an io.reactivex.Completable that hands on to the
// Completable (or CompletableSource) it wraps, with the shrunken operator names that the app calls.
package cx

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

open class a_2(private val source: CompletableSource) : Completable() {

    override fun subscribeActual(observer: CompletableObserver) {
        source.subscribe(observer)
    }

    /** subscribe */
    fun b(observer: CompletableObserver) = subscribe(observer)

    /** andThen another Completable */
    fun d(next: CompletableSource): a_2 = of(andThen(next))

    /** andThen a Publisher */
    fun <T> e(next: org.reactivestreams.Publisher<T>): g_2<T> = g_2.of(andThen(next))

    /** andThen a Single */
    fun <T> f(next: io.reactivex.SingleSource<T>): v_2<T> = v_2.of(andThen(next))

    /** doOnError */
    fun g(onError: io.reactivex.functions.Consumer<in Throwable>): a_2 = of(doOnError(onError))

    /** doOnLifecycle: a callback for each event of the subscription */
    fun h(
        onSubscribe: io.reactivex.functions.Consumer<in io.reactivex.disposables.Disposable>,
        onError: io.reactivex.functions.Consumer<in Throwable>,
        onComplete: io.reactivex.functions.Action,
        onTerminate: io.reactivex.functions.Action,
        onAfterTerminate: io.reactivex.functions.Action,
        onDispose: io.reactivex.functions.Action
    ): a_2 = of(
        io.reactivex.internal.operators.completable.CompletablePeek(
            this, onSubscribe, onError, onComplete, onTerminate, onAfterTerminate, onDispose
        )
    )

    /** doOnSubscribe */
    fun i(onSubscribe: io.reactivex.functions.Consumer<in io.reactivex.disposables.Disposable>): a_2 =
        of(doOnSubscribe(onSubscribe))

    /** observeOn */
    fun k(scheduler: io.reactivex.Scheduler): a_2 = of(observeOn(scheduler))

    /** onErrorComplete */
    fun l(): a_2 = of(onErrorComplete())

    /** onErrorComplete for the errors that the predicate accepts */
    fun m(predicate: io.reactivex.functions.Predicate<in Throwable>): a_2 = of(onErrorComplete(predicate))

    /** subscribe */
    fun n(): io.reactivex.disposables.Disposable = subscribe()

    /** subscribe */
    fun o(onComplete: io.reactivex.functions.Action, onError: io.reactivex.functions.Consumer<in Throwable>):
        io.reactivex.disposables.Disposable = subscribe(onComplete, onError)

    /** subscribeOn */
    fun q(scheduler: io.reactivex.Scheduler): a_2 = of(subscribeOn(scheduler))

    /** subscribeOn, under the names the notification list calls it */
    fun runOn(scheduler: io.reactivex.Scheduler): a_2 = q(scheduler)

    fun execute(scheduler: io.reactivex.Scheduler): a_2 = q(scheduler)

    /** toSingleDefault */
    fun <T> s(value: T): v_2<T> = v_2.of(toSingleDefault(value))

    companion object {
        @JvmStatic
        fun of(source: CompletableSource): a_2 = source as? a_2 ?: a_2(source)

        /** timer */
        @JvmStatic
        fun r(delay: Long, unit: java.util.concurrent.TimeUnit, scheduler: io.reactivex.Scheduler): a_2 =
            of(Completable.timer(delay, unit, scheduler))

        /** mergeArray: all sources at once, done when all are done. */
        @JvmStatic
        fun j(vararg sources: CompletableSource): a_2 = of(Completable.mergeArray(*sources))
    }
}
