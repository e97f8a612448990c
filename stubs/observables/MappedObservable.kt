// RxJava 2's ObservableMap under a readable name: each item of source through mapper. toFlowable
// takes the backpressure strategy as the shrunken code passes an unboxed enum (its ordinal + 1).
package observables

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Function
import io.reactivex.internal.operators.observable.ObservableMap

class MappedObservable<T, U>(source: ObservableSource<T>, mapper: Function<in T, out U>) : Observable<U>() {
    private val mapped = ObservableMap(source, mapper)

    override fun subscribeActual(observer: Observer<in U>) = mapped.subscribe(observer)

    fun toFlowable(strategy: Int): Flowable<U> = toFlowable(BackpressureStrategy.values()[strategy - 1])
}
