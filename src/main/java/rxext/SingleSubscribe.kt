package rxext

import io.reactivex.Single
import io.reactivex.disposables.Disposable

/** Subscribes with a success callback; errors go to the Rx global error handler. */
fun <T> Single<T>.subscribeSingleBy(onNext: (T) -> Unit): Disposable = subscribe({ onNext(it) }, { io.reactivex.plugins.RxJavaPlugins.onError(it) })
