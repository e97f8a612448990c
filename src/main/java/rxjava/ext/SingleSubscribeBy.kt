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

/**
 * The same subscription in the static form, the single first (a JVM name of its own, as the
 * extension above compiles to the same signature).
 */
@JvmName("subscribeSingleStatic")
fun <T> subscribeObservableBy(
    source: Single<T>,
    onError: (Throwable) -> Unit = emptyOnError,
    onSingleValue: (T) -> Unit = emptyOnNext
): Disposable = source.subscribeObservableBy(onError, onSingleValue)
