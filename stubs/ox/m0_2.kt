// RxJava 2's FlowableWithLatestFrom under its shrunken name: each item combined with other's latest.
package ox

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import org.reactivestreams.Publisher

open class m0_2<T, U, R>(source: Publisher<T>, combiner: BiFunction<in T, in U, out R>, other: Publisher<out U>) :
    cx.g_2<R>(Flowable.fromPublisher(source).withLatestFrom(other, combiner))
