// RxJava 2's Observer under its shrunken name: b is onSubscribe, d is onNext, a is onError.
package cx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

interface t_2<T> : Observer<T> {
    fun b(disposable: Disposable)

    fun d(value: T)

    fun a(error: Throwable)

    override fun onSubscribe(d: Disposable) = b(d)

    override fun onNext(t: T) = d(t)

    override fun onError(e: Throwable) = a(e)
}
