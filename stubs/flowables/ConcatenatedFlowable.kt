// RxJava 2's FlowableConcatArray under a readable name: the sources one after another, errors
// delayed to the end when delayError is set.
package flowables

typealias ConcatenatedFlowable<T> = io.reactivex.internal.operators.flowable.FlowableConcatArray<T>
