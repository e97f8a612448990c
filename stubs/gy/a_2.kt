// RxJava 2's DisposableSubscriber under its shrunken name: a is onError, d is onNext.
package gy

import io.reactivex.subscribers.DisposableSubscriber

abstract class a_2<T> : DisposableSubscriber<T>() {
    abstract fun a(throwable: Throwable)

    abstract fun d(value: T)

    override fun onError(t: Throwable) = a(t)

    override fun onNext(t: T) = d(t)

    override fun onComplete() {}
}
