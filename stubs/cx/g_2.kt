// RxJava 2's Flowable under its shrunken name: an io.reactivex.Flowable that hands on to the
// Publisher it wraps, with the shrunken operator names that the app calls.
package cx

import io.reactivex.Flowable
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

open class g_2<T>(private val source: Publisher<T>) : Flowable<T>() {

    override fun subscribeActual(subscriber: Subscriber<in T>) {
        source.subscribe(subscriber)
    }

    /** blockingFirst */
    fun b(): T = blockingFirst()

    /** debounce */
    fun f(timeout: Long, unit: java.util.concurrent.TimeUnit, scheduler: io.reactivex.Scheduler): g_2<T> =
        of(debounce(timeout, unit, scheduler))

    /** distinctUntilChanged */
    fun g(): g_2<T> = of(distinctUntilChanged())

    /** doOnEach: callbacks for each item, the error, the completion and after either end */
    fun h(
        onNext: io.reactivex.functions.Consumer<in T>,
        onError: io.reactivex.functions.Consumer<in Throwable>,
        onComplete: io.reactivex.functions.Action,
        onAfterTerminate: io.reactivex.functions.Action
    ): g_2<T> = of(
        io.reactivex.internal.operators.flowable.FlowableDoOnEach(this, onNext, onError, onComplete, onAfterTerminate)
    )

    /** doOnSubscribe */
    fun i(onSubscribe: io.reactivex.functions.Consumer<in org.reactivestreams.Subscription>): g_2<T> =
        of(doOnSubscribe(onSubscribe))

    /** filter */
    fun j(predicate: io.reactivex.functions.Predicate<in T>): g_2<T> = of(filter(predicate))

    /** firstOrError */
    fun k(): v_2<T> = v_2.of(firstOrError())

    /** flatMap */
    fun <R> l(mapper: io.reactivex.functions.Function<in T, out Publisher<out R>>): g_2<R> = of(flatMap(mapper))

    /** map */
    fun <R> o(mapper: io.reactivex.functions.Function<in T, out R>): g_2<R> = of(map(mapper))

    /** observeOn */
    fun p(scheduler: io.reactivex.Scheduler): g_2<T> = of(observeOn(scheduler))

    /** onErrorReturn */
    fun q(valueSupplier: io.reactivex.functions.Function<in Throwable, out T>): g_2<T> = of(onErrorReturn(valueSupplier))

    /** parallel */
    fun r(): sx.ParallelFlowable<T> = sx.ParallelFlowable(parallel())

    /** publish */
    fun s(): Published<T> = Published(publish())

    /** What publish() gives (a ConnectableFlowable), with connect() as the code calls it. */
    class Published<T>(private val published: io.reactivex.flowables.ConnectableFlowable<T>) :
        io.reactivex.flowables.ConnectableFlowable<T>() {
        override fun connect(connection: io.reactivex.functions.Consumer<in io.reactivex.disposables.Disposable>) =
            published.connect(connection)

        override fun subscribeActual(subscriber: Subscriber<in T>) = published.subscribe(subscriber)

        /** connect */
        fun y(): io.reactivex.disposables.Disposable = connect()
    }

    /** subscribe */
    fun t(
        onNext: io.reactivex.functions.Consumer<in T>,
        onError: io.reactivex.functions.Consumer<in Throwable>,
        onComplete: io.reactivex.functions.Action,
        onSubscribe: io.reactivex.functions.Consumer<in org.reactivestreams.Subscription>
    ): io.reactivex.disposables.Disposable = subscribe(onNext, onError, onComplete, onSubscribe)

    /** subscribeOn */
    fun w(scheduler: io.reactivex.Scheduler): g_2<T> = of(subscribeOn(scheduler))

    /** take */
    fun x(count: Long): g_2<T> = of(take(count))

    fun x(count: Int): g_2<T> = of(take(count.toLong()))

    /** subscribeOn, under the name some callers give it */
    fun runOn(scheduler: io.reactivex.Scheduler): g_2<T> = of(subscribeOn(scheduler))

    /** map, under the name some callers give it */
    fun <R> transform(mapper: io.reactivex.functions.Function<in T, out R>): g_2<R> = of(map(mapper))

    companion object {
        /** The default buffer size of the served Flowable. */
        @JvmField
        val i: Int = Flowable.bufferSize()

        @JvmStatic
        fun <T> of(source: Publisher<T>): g_2<T> =
            @Suppress("UNCHECKED_CAST") (source as? g_2<T> ?: g_2(source))

        /** fromIterable */
        @JvmStatic
        fun <T> m(items: Iterable<T>): g_2<T> = of(Flowable.fromIterable(items))
    }
}
