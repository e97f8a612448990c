// RxJava 2's ConnectableObservable under a readable name (what publish() gives).
package shared

typealias SharedChannel<T> = io.reactivex.observables.ConnectableObservable<T>
