// RxJava 2's Consumer under a readable name: the same type as io.reactivex.functions.Consumer.
package rx

typealias Consumer<T> = io.reactivex.functions.Consumer<T>
