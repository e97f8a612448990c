package rxjava.ext

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * subscribeSingleBy and subscribeObservableBy for chains whose operators return the plain RxJava
 * types: they hand on to the forms in SubscribeBy.kt.
 */
fun <T> Single<T>.subscribeSingleBy(
    onError: (Throwable) -> Unit = emptyOnError,
    onSuccess: (T) -> Unit = emptyOnNext
): io.reactivex.disposables.Disposable = cx.v_2.of(this).subscribeSingleBy(onError, onSuccess)

/** For a lookup that the replacement serves as a Maybe: an empty result is an error, as for a Single. */
fun <T> Maybe<T>.subscribeSingleBy(
    onError: (Throwable) -> Unit = emptyOnError,
    onSuccess: (T) -> Unit = emptyOnNext
): io.reactivex.disposables.Disposable = toSingle().subscribeSingleBy(onError, onSuccess)

fun <T> Observable<T>.subscribeObservableBy(
    onError: (Throwable) -> Unit = emptyOnError,
    onComplete: () -> Unit = emptyOnComplete,
    onNext: (T) -> Unit = emptyOnNext
): io.reactivex.disposables.Disposable = cx.p_2.of(this).subscribeObservableBy(onError, onComplete, onNext)
