// RxJava 2's Function under the readable name UserSync uses (ix.h_2).
package functions

typealias Function<T, R> = ix.h_2<T, R>
