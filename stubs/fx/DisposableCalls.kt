// RxJava 2's Disposable.isDisposed under the shrunken name the code calls (Disposable is the library's own interface,
// so the member stands here as an extension).
package fx

import io.reactivex.disposables.Disposable

fun Disposable.q(): Boolean = isDisposed
