// RxJava 2's FlowableElementAtMaybe under its shrunken name: the item at index, or empty.
package ox

import io.reactivex.Flowable
import org.reactivestreams.Publisher

class m_2<T>(source: Publisher<T>, index: Long) : cx.k_2<T>(Flowable.fromPublisher(source).elementAt(index))
