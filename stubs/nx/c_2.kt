// RxJava 2's CompletableEmpty under its shrunken name: i is the Completable that completes at once.
package nx

import io.reactivex.Completable

class c_2 private constructor() : cx.a_2(Completable.complete()) {
    companion object {
        @JvmField
        val i: c_2 = c_2()
    }
}
