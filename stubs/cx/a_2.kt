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
