package rxjava.ext

import java.util.Objects

/**
 * Defaults are detected by identity, so passing any other no-op lambda builds a new adapter.
 */
val emptyOnComplete: () -> Unit = NoOpAction
val emptyOnError: (Throwable) -> Unit = NoOpErrorConsumer
val emptyOnNext: (Any?) -> Unit = NoOpConsumer

/**
 * Converts the callback to a consumer; the empty callback maps to the shared empty consumer.
 */
@Suppress("UNCHECKED_CAST")
fun <T> ((T) -> Unit).consumer(): ix.f_2<T> {
    return if (this === emptyOnNext) kx.a_2.d as ix.f_2<T> else ConsumerAdapter(this)
}

/**
 * Converts the callback to an action; the empty callback maps to the shared empty action.
 */
fun (() -> Unit).action(): io.reactivex.functions.Action {
    return if (this === emptyOnComplete) kx.a_2.c else ActionRunnable(this)
}

/**
 * Converts the error callback to a consumer; the empty callback maps to the shared error consumer.
 */
fun ((Throwable) -> Unit).errorConsumer(): ix.f_2<Throwable> {
    return if (this === emptyOnError) kx.a_2.e else ConsumerAdapter(this)
}

/**
 * Subscribes to the completable with the given error and completion callbacks.
 */
fun cx.a_2.subscribeCompletableBy(
    onError: (Throwable) -> Unit = emptyOnError,
    onComplete: () -> Unit = emptyOnComplete
): io.reactivex.disposables.Disposable {
    return when {
        // When both callbacks are defaults, no adapters are created.
        onComplete === emptyOnComplete && onError === emptyOnError -> n()
        onError === emptyOnError -> {
            // The action is wrapped in mx.f_2, passed to b, and returned as the handle.
            mx.f_2(onComplete.action()).also { b(it) }
        }
        else -> o(onComplete.action(), onError.errorConsumer())
    }
}

/**
 * Subscribes with success, error and completion callbacks.
 */
fun <T> cx.k_2<T>.subscribeMaybeBy(
    onError: (Throwable) -> Unit = emptyOnError,
    onComplete: () -> Unit = emptyOnComplete,
    onSuccess: (T) -> Unit = emptyOnNext
): io.reactivex.disposables.Disposable {
    val debtConsumer = onSuccess.consumer()
    val onErrorConsumer = onError.errorConsumer()
    val onCompleteAction = onComplete.action()
    // These checks run after conversion, so they test the converted callbacks, not the lambdas
    // passed in.
    Objects.requireNonNull(debtConsumer, "onSuccess is null")
    Objects.requireNonNull(onErrorConsumer, "onError is null")
    Objects.requireNonNull(onCompleteAction, "onComplete is null")

    // This object both receives the callbacks and is returned as the handle.
    val subscription = px.b_2(debtConsumer, onErrorConsumer, onCompleteAction)
    a(subscription)
    return subscription
}

/**
 * Subscribes with success and error callbacks.
 */
fun <T> cx.v_2<T>.subscribeSingleBy(
    onError: (Throwable) -> Unit = emptyOnError,
    onSuccess: (T) -> Unit = emptyOnNext
): io.reactivex.disposables.Disposable {
    // A single has no completion callback, so only two are converted.
    val debtConsumer = onSuccess.consumer()
    val onErrorConsumer = onError.errorConsumer()

    return u(debtConsumer, onErrorConsumer)
}

/**
 * subscribeBy in its static form, the flowable first, as the notification count view model calls it.
 */
fun <T> subscribeFlowableBy(
    source: io.reactivex.Flowable<T>,
    onError: (Throwable) -> Unit = emptyOnError,
    onComplete: () -> Unit = emptyOnComplete,
    onNext: (T) -> Unit = emptyOnNext
): io.reactivex.disposables.Disposable = source.subscribe(onNext.consumer(), onError.errorConsumer(), onComplete.action())

fun <T> cx.g_2<T>.subscribeFlowableBy(
    onError: (Throwable) -> Unit = emptyOnError,
    onComplete: () -> Unit = emptyOnComplete,
    onNext: (T) -> Unit = emptyOnNext
): io.reactivex.disposables.Disposable {
    val debtConsumer = onNext.consumer()
    val onErrorConsumer = onError.errorConsumer()
    val onCompleteAction = onComplete.action()

    return t(debtConsumer, onErrorConsumer, onCompleteAction, ox.w_2.INSTANCE)
}

/**
 * Subscribes with item, error and completion callbacks.
 */
fun <T> cx.p_2<T>.subscribeObservableBy(
    onError: (Throwable) -> Unit = emptyOnError,
    onComplete: () -> Unit = emptyOnComplete,
    onNext: (T) -> Unit = emptyOnNext
): io.reactivex.disposables.Disposable {
    val debtConsumer = onNext.consumer()
    val onErrorConsumer = onError.errorConsumer()
    val onCompleteAction = onComplete.action()

    // The fourth argument is the same shared value that a default onNext maps to.
    return n(debtConsumer, onErrorConsumer, onCompleteAction, kx.a_2.d)
}
