// RxJava 2's ObservableTakeUntil under its shrunken name: mirrors source until other emits.
package rx

import io.reactivex.Observable
import io.reactivex.ObservableSource

class f0_2<T, U>(source: ObservableSource<T>, other: ObservableSource<out U>) :
    cx.p_2<T>(Observable.wrap(source).takeUntil(other))
