// RxJava 2's ObservableDoOnLifecycle under its shrunken name: onSubscribe sees the subscription's
// Disposable, onDispose runs when it is disposed.
package rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class g_2<T>(source: ObservableSource<T>, onSubscribe: Consumer<in Disposable>, onDispose: Action) :
    cx.p_2<T>(Observable.wrap(source).doOnLifecycle(onSubscribe, onDispose))
