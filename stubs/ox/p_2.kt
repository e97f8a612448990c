// RxJava 2's FlowableFilter under its shrunken name.
package ox

import io.reactivex.Flowable
import io.reactivex.functions.Predicate
import org.reactivestreams.Publisher

class p_2<T>(source: Publisher<T>, predicate: Predicate<in T>) : cx.g_2<T>(Flowable.fromPublisher(source).filter(predicate))
