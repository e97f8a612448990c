// RxJava 2's ObservableMap under a third readable name: the same class as rx.MappedObservable.
package flow

typealias MappedFlow<T, R> = rx.MappedObservable<T, R>
