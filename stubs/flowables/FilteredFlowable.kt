// RxJava 2's FlowableFilter under a readable name: the items of source that pass the predicate.
package flowables

typealias FilteredFlowable<T> = io.reactivex.internal.operators.flowable.FlowableFilter<T>
