// RxJava 2's Disposable.isDisposed under the shrunken name the code calls (fx.c_2 is Disposable itself,
// so the member stands here as an extension).
package fx

fun c_2.q(): Boolean = isDisposed
