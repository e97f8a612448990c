// RxJava 2's CompletableAndThenObservable under its shrunken name: next runs after the Completable.
package qx

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource

class a_2<R>(source: CompletableSource, next: ObservableSource<R>) :
    cx.p_2<R>(Completable.wrap(source).andThen(next))
