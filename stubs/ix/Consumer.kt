// RxJava 2's Consumer under its readable name: an ix.f_2, so it goes wherever ix.f_2 is asked for.
package ix

fun interface Consumer<T> : f_2<T>
