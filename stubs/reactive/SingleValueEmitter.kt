// RxJava 2's SingleEmitter under a readable name.
package reactive

typealias SingleValueEmitter<T> = io.reactivex.SingleEmitter<T>
