// RxJava 2's FlowableFlatMapCompletableCompletable under its shrunken name: a Completable per item,
// done when all are.
package ox

import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.functions.Function
import org.reactivestreams.Publisher

class s_2<T>(source: Publisher<T>, mapper: Function<in T, out CompletableSource>, delayErrors: Boolean, maxConcurrency: Int) :
    cx.a_2(Flowable.fromPublisher(source).flatMapCompletable(mapper, delayErrors, maxConcurrency))
