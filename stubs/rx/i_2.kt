// RxJava 2's ObservableFilter under its shrunken name.
package rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Predicate

open class i_2<T>(source: ObservableSource<T>, predicate: Predicate<in T>) :
    cx.p_2<T>(Observable.wrap(source).filter(predicate))
