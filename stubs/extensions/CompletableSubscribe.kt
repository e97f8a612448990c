// RxKotlin's Completable.subscribeBy(onError, onComplete) under the name the questionnaire's view
// model calls it by; hands on to RxKotlin.
package extensions

import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

fun Completable.subscribeCompletableBy(onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable =
    subscribeBy(onError, onComplete)
