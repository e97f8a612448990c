// RxJava 2's Consumer under a readable name: an ix.f_2, so it goes wherever ix.f_2 is asked for.
package rx.functions

fun interface Consumer<T> : ix.f_2<T>
