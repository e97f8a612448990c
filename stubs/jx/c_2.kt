// RxJava 2's DisposableHelper under its shrunken name: m sets the resource of an emitter.
package jx

import io.reactivex.disposables.Disposable

object c_2 {
    /** set: the emitter disposes the resource when it ends or is disposed. */
    @JvmStatic
    fun m(emitter: rx.c_2.a_2<*>, resource: Disposable): Boolean {
        emitter.setDisposable(resource)
        return true
    }
}
