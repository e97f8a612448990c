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
