// RxKotlin's subscribers (subscribeBy) under its shrunken name. The forms with an Int end are the
// ones with defaults: a null callback (or the mask's bit) takes the default, which ignores the
// value and hands an error to RxJavaPlugins. Hands on to the served subscribe methods.
package dy

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions

object e_2 {
    private fun <T> next(f: ((T) -> Unit)?): Consumer<T> =
        if (f == null) Functions.emptyConsumer() else Consumer { f(it) }

    private fun error(f: ((Throwable) -> Unit)?): Consumer<Throwable> =
        if (f == null) Functions.ON_ERROR_MISSING else Consumer { f(it) }

    private fun complete(f: (() -> Unit)?): Action =
        if (f == null) Functions.EMPTY_ACTION else Action { f() }

    /** Completable.subscribeBy(onError, onComplete) */
    @JvmStatic
    fun d(source: Completable, onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable =
        source.subscribe(complete(onComplete), error(onError))

    /** Maybe.subscribeBy(onError, onComplete, onSuccess) */
    @JvmStatic
    fun <T> e(source: Maybe<T>, onError: (Throwable) -> Unit, onComplete: () -> Unit, onSuccess: (T) -> Unit): Disposable =
        source.subscribe(next(onSuccess), error(onError), complete(onComplete))

    /** Single.subscribeBy(onError, onSuccess) */
    @JvmStatic
    fun <T> f(source: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
        source.subscribe(next(onSuccess), error(onError))

    /** Flowable.subscribeBy(onError, onNext) */
    @JvmStatic
    fun <T> f(source: Flowable<T>, onError: (Throwable) -> Unit, onNext: (T) -> Unit): Disposable =
        source.subscribe(next(onNext), error(onError))

    /** Completable.subscribeBy with defaults */
    @JvmStatic
    fun g(source: Completable, onError: ((Throwable) -> Unit)?, onComplete: (() -> Unit)?, mask: Int): Disposable =
        source.subscribe(complete(onComplete), error(onError))

    /** Flowable.subscribeBy(onError, onComplete, onNext) with defaults */
    @JvmStatic
    fun <T> h(
        source: Flowable<T>, onError: ((Throwable) -> Unit)?, onComplete: (() -> Unit)?, onNext: ((T) -> Unit)?, mask: Int
    ): Disposable = source.subscribe(next(onNext), error(onError), complete(onComplete))

    /** Maybe.subscribeBy(onError, onComplete, onSuccess) with defaults */
    @JvmStatic
    fun <T> i(
        source: Maybe<T>, onError: ((Throwable) -> Unit)?, onComplete: (() -> Unit)?, onSuccess: ((T) -> Unit)?, mask: Int
    ): Disposable = source.subscribe(next(onSuccess), error(onError), complete(onComplete))

    /** Observable.subscribeBy(onError, onComplete, onNext) with defaults */
    @JvmStatic
    fun <T> j(
        source: Observable<T>, onError: ((Throwable) -> Unit)?, onComplete: (() -> Unit)?, onNext: ((T) -> Unit)?, mask: Int
    ): Disposable = source.subscribe(next(onNext), error(onError), complete(onComplete))

    /** Single.subscribeBy(onError, onSuccess) with defaults */
    @JvmStatic
    fun <T> k(source: Single<T>, onError: ((Throwable) -> Unit)?, onSuccess: ((T) -> Unit)?, mask: Int): Disposable =
        source.subscribe(next(onSuccess), error(onError))
}
