// RxJava 2's FlowableWithLatestFrom under a readable name: the same class as ox.m0_2.
package ox

typealias CombineFlowable<T, U, R> = m0_2<T, U, R>
