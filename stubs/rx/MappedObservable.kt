// RxJava 2's ObservableMap under its readable name.
package rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class MappedObservable<T, R>(source: ObservableSource<T>, mapper: Function<in T, out R>) :
    cx.p_2<R>(Observable.wrap(source).map(mapper))
