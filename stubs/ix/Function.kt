// RxJava 2's Function under its readable name: an ix.h_2, so it goes wherever ix.h_2 is asked for.
package ix

fun interface Function<T, R> : h_2<T, R>
