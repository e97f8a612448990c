// RxJava 2's ParallelFlowable with the shrunken member names the app calls on it (the code never
// names this class: it reaches it through cx.g_2.r()); hands on to io.reactivex.parallel.
package sx

import io.reactivex.Scheduler
import io.reactivex.functions.Function
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

open class ParallelFlowable<T>(private val source: io.reactivex.parallel.ParallelFlowable<T>) :
    io.reactivex.parallel.ParallelFlowable<T>() {

    override fun subscribe(subscribers: Array<out Subscriber<in T>>) = source.subscribe(subscribers)

    override fun parallelism(): Int = source.parallelism()

    /** flatMap */
    fun <R> a(mapper: Function<in T, out Publisher<out R>>): ParallelFlowable<R> = ParallelFlowable(flatMap(mapper))

    /** runOn */
    fun d(scheduler: Scheduler): ParallelFlowable<T> = ParallelFlowable(runOn(scheduler))

    /** sequential */
    fun e(): cx.g_2<T> = cx.g_2.of(sequential())
}
