// RxJava 2's Function under the readable name Mapper: an ix.h_2, so it goes wherever ix.h_2 is asked for.
package functions

fun interface Mapper<T, R> : ix.h_2<T, R>
