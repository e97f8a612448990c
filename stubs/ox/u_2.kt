// RxJava 2's FlowableFromIterable under its shrunken name.
package ox

import io.reactivex.Flowable

class u_2<T>(source: Iterable<T>) : cx.g_2<T>(Flowable.fromIterable(source))
