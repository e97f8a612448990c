// RxJava 2's FlowableOnSubscribe under a readable name.
package reactive

typealias FlowSource<T> = io.reactivex.FlowableOnSubscribe<T>
