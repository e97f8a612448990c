// RxJava 2's SingleFlatMapPublisher under a readable name: the Flowable of the Publisher the mapper
// gives for the Single's value (Single.flatMapPublisher).
package singles

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class SingleFlatMapPublisher<T, R>(source: SingleSource<T>, mapper: Function<in T, out Publisher<out R>>) :
    cx.g_2<R>(Single.wrap(source).flatMapPublisher(mapper))
