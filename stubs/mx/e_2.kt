// RxJava 2's BlockingMultiObserver under its shrunken name: a latch that a Single, Maybe or
// Completable counts down when it ends; i holds the value, j the error, d() disposes the upstream.
package mx

import io.reactivex.CompletableObserver
import io.reactivex.MaybeObserver
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.concurrent.CountDownLatch

class e_2<T> : CountDownLatch(1), SingleObserver<T>, CompletableObserver, MaybeObserver<T> {
    @JvmField
    var i: T? = null

    @JvmField
    var j: Throwable? = null

    @Volatile
    private var upstream: Disposable? = null

    @Volatile
    private var cancelled = false

    /** dispose */
    fun d() {
        cancelled = true
        upstream?.dispose()
    }

    override fun onSubscribe(d: Disposable) {
        upstream = d
        if (cancelled) d.dispose()
    }

    override fun onSuccess(t: T) {
        i = t
        countDown()
    }

    override fun onError(e: Throwable) {
        j = e
        countDown()
    }

    override fun onComplete() = countDown()
}
