// RxJava 2's Consumer under its shrunken name: the same type as io.reactivex.functions.Consumer.
package ix

typealias f_2<T> = io.reactivex.functions.Consumer<T>
