// RxJava 2's ConnectConsumer under a readable name: the consumer that keeps the Disposable a
// ConnectableObservable's connect hands it (field disposable).
package connection

typealias ConnectionHolder = io.reactivex.internal.util.ConnectConsumer
