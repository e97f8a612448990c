// RxJava 2's Function under a readable name: an ix.h_2, so it goes wherever ix.h_2 is asked for.
package rx

fun interface Function<T, R> : ix.h_2<T, R>
