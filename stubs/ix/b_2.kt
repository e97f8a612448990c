// RxJava 2's BiConsumer under its shrunken name: an io.reactivex.functions.BiConsumer.
package ix

fun interface b_2<T1, T2> : io.reactivex.functions.BiConsumer<T1, T2>
