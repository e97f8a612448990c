// RxJava 2's CompletableFromPublisher under its shrunken name: completes when the Publisher does.
package nx

import io.reactivex.Completable
import org.reactivestreams.Publisher

class h_2<T>(source: Publisher<T>) : cx.a_2(Completable.fromPublisher(source))
