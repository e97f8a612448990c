// RxJava 2's FlowableToListSingle under its shrunken name: a Single of all items as a list.
package ox

import io.reactivex.Flowable
import org.reactivestreams.Publisher

class k0_2<T>(source: Publisher<T>) : cx.v_2<MutableList<T>>(Flowable.fromPublisher(source).toList())
