// RxJava 2's Observable under a readable name, as Java subclasses extend it: an
// io.reactivex.Observable whose subscribeActual takes an rx.Observer.
package rx

abstract class Observable<T> : io.reactivex.Observable<T>() {
    final override fun subscribeActual(observer: io.reactivex.Observer<in T>) {
        @Suppress("UNCHECKED_CAST")
        subscribeActual(Observer.of(observer as io.reactivex.Observer<T>))
    }

    abstract fun subscribeActual(observer: Observer<in T>)
}
