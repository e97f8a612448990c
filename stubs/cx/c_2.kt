// RxJava 2's CompletableObserver under its shrunken name: b is onSubscribe, a is onError; the
// served Completable calls it through the io.reactivex.CompletableObserver it extends.
package cx

import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable

interface c_2 : CompletableObserver {
    fun b(disposable: Disposable)

    fun a(error: Throwable)

    override fun onSubscribe(d: Disposable) = b(d)

    override fun onError(e: Throwable) = a(e)

    companion object {
        /** A served observer seen as a c_2. */
        @JvmStatic
        fun of(observer: CompletableObserver): c_2 = observer as? c_2 ?: object : c_2 {
            override fun b(disposable: Disposable) = observer.onSubscribe(disposable)
            override fun a(error: Throwable) = observer.onError(error)
            override fun onComplete() = observer.onComplete()
        }
    }
}
