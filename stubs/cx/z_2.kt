// RxJava 2's SingleSource under its shrunken name: the same type.
package cx

typealias z_2<T> = io.reactivex.SingleSource<T>
