// RxJava 2's internal Functions under a readable name: the same object as kx.a_2.
package rx.internal

typealias Functions = kx.a_2
