// RxJava 2's Flowable under the readable name the post list loader returns.
package reactive

typealias FlowableStream<T> = io.reactivex.Flowable<T>
