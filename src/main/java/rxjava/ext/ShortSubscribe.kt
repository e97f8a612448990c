package rxjava.ext

/**
 * subscribeBy under the short names that view models import (rxjava.ext.f for a single,
 * rxjava.ext.h for a flowable): the error callback first, the value callback last.
 */
fun <T> cx.v_2<T>.f(
    onError: (Throwable) -> Unit = emptyOnError,
    onSuccess: (T) -> Unit = emptyOnNext
): io.reactivex.disposables.Disposable = subscribeSingleBy(onError, onSuccess)

fun <T> cx.g_2<T>.h(
    onError: (Throwable) -> Unit = emptyOnError,
    onSuccess: (T) -> Unit = emptyOnNext
): io.reactivex.disposables.Disposable = subscribeFlowableBy(onError = onError, onNext = onSuccess)

/** The same for an observable (rxjava.ext.j), as the drawer's view model waits on the configuration. */
fun <T> cx.p_2<T>.j(
    onError: (Throwable) -> Unit = emptyOnError,
    onNext: (T) -> Unit = emptyOnNext
): io.reactivex.disposables.Disposable = subscribeObservableBy(onError = onError, onNext = onNext)
