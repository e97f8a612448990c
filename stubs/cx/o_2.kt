// RxJava 2's MaybeSource under its shrunken name: the same type.
package cx

typealias o_2<T> = io.reactivex.MaybeSource<T>
