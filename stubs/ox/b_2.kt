// RxJava 2's FlowableBufferExactBoundary under its shrunken name: collects items into a buffer
// (made by bufferSupplier) that is emitted each time boundary emits.
package ox

import io.reactivex.Flowable
import org.reactivestreams.Publisher
import java.util.concurrent.Callable

class b_2<T, U : MutableCollection<in T>, B>(source: Publisher<T>, boundary: Publisher<B>, bufferSupplier: Callable<U>) :
    cx.g_2<U>(Flowable.fromPublisher(source).buffer(boundary, bufferSupplier))
