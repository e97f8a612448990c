// RxJava 2's ObservableMap under a second readable name: the same class as rx.MappedObservable.
package rx

typealias MapSource<T, R> = MappedObservable<T, R>
