// RxJava 2's FlowableEmitter under a readable name.
package reactive

typealias FlowEmitter<T> = io.reactivex.FlowableEmitter<T>
