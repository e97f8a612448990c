// RxJava 2's ObservableFlatMapSingle under its shrunken name.
package rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class m_2<T, R>(source: ObservableSource<T>, mapper: Function<in T, out SingleSource<out R>>, delayErrors: Boolean) :
    cx.p_2<R>(Observable.wrap(source).flatMapSingle(mapper, delayErrors))
