// RxJava 2's FlowableOnErrorReturn under its readable name: an error becomes a last item made by the function.
package ox

import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class ErrorFallbackSource<T>(source: Publisher<T>, valueSupplier: Function<in Throwable, out T>) :
    cx.g_2<T>(Flowable.fromPublisher(source).onErrorReturn(valueSupplier))
