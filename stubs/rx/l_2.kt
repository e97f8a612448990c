// RxJava 2's ObservableFlatMapCompletableCompletable under its shrunken name: the mapper gives a
// CompletableSource per item; done when all are.
package rx

import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class l_2<T>(source: ObservableSource<T>, mapper: Function<in T, *>, delayErrors: Boolean) :
    cx.a_2(Observable.wrap(source).flatMapCompletable({ mapper.apply(it) as CompletableSource }, delayErrors))
