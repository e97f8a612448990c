// RxJava 2's CompletableSource under its shrunken name: b(observer) is subscribe.
package cx

import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource

fun interface e_2 : CompletableSource {
    fun b(observer: c_2)

    override fun subscribe(observer: CompletableObserver) = b(c_2.of(observer))
}
