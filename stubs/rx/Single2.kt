// RxJava 2's Single under a readable name: the same class as cx.v_2.
package rx

typealias Single2<T> = cx.v_2<T>
