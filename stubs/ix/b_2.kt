// RxJava 2's BiConsumer under its shrunken name: the same type as io.reactivex.functions.BiConsumer.
package ix

typealias b_2<T1, T2> = io.reactivex.functions.BiConsumer<T1, T2>
