// RxKotlin's Flowable.subscribeBy under the name the persona profile imports; hands on to subscribeFlowableBy.
package rxjava.ext

import io.reactivex.Flowable

fun <T> Flowable<T>.subscribeFlowable(
    onError: (Throwable) -> Unit = emptyOnError,
    onComplete: () -> Unit = emptyOnComplete,
    onNext: (T) -> Unit = emptyOnNext
): io.reactivex.disposables.Disposable = subscribeFlowableBy(this, onError, onComplete, onNext)
