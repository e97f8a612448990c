// RxJava 2's Consumer under the readable name the sign-up form's observers use: an ix.f_2, so it goes
// wherever ix.f_2 is asked for.
package functions

fun interface Consumer<T> : ix.f_2<T>
