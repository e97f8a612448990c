// RxJava 2's ObservableFilter under a readable name: the same class as rx.i_2.
package rx

typealias FilterSource<T> = i_2<T>
