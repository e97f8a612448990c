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
