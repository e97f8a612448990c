// RxJava 2's ConnectableObservable under a second readable name (what replay() gives).
package results

typealias ResultChannel<T> = io.reactivex.observables.ConnectableObservable<T>
