package rxjava.ext

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Subscribes to the single with error and value callbacks.
 */
fun <T> Single<T>.subscribeObservableBy(
    onError: (Throwable) -> Unit = emptyOnError,
    onSingleValue: (T) -> Unit = emptyOnNext
): Disposable = subscribe(onSingleValue.consumer(), onError.errorConsumer())
