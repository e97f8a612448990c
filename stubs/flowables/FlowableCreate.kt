// RxJava 2's FlowableCreate under a readable name: the same class as ox.e_2.
package flowables

typealias FlowableCreate<T> = ox.e_2<T>
