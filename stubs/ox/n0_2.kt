// RxJava 2's FlowableZip under its shrunken name: sources (or, when null, sourcesIterable) zipped.
package ox

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class n0_2<T, R>(
    sources: Array<out Publisher<out T>>?,
    sourcesIterable: Iterable<Publisher<out T>>?,
    zipper: Function<in Array<Any>, out R>,
    bufferSize: Int,
    delayError: Boolean
) : cx.g_2<R>(
    if (sources != null) Flowable.zipArray(zipper, delayError, bufferSize, *sources)
    else Flowable.zipIterable(sourcesIterable!!, zipper, delayError, bufferSize)
)
