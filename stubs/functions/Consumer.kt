// RxJava 2's Consumer under the readable name ActionDispatcher uses.
package functions

typealias Consumer<T> = io.reactivex.functions.Consumer<T>
