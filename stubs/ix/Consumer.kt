// RxJava 2's Consumer under its readable name: the same type as io.reactivex.functions.Consumer.
package ix

typealias Consumer<T> = io.reactivex.functions.Consumer<T>
