// RxJava 2's SingleOnSubscribe under a readable name.
package reactive

typealias SingleProducer<T> = io.reactivex.SingleOnSubscribe<T>
