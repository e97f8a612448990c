package app.feedback

import java.util.concurrent.TimeUnit

class Debouncer(
    var delayMillis: Long = 300L,
    val scheduler: io.reactivex.Scheduler = ey.a_2.b,
    val observeScheduler: io.reactivex.Scheduler = ex.a_2.a(),
    val onTick: () -> Unit,
    val onCancel: () -> Unit,
    val canRun: () -> Boolean = AlwaysTrueCondition,
) {
    /** The non-member padoq view's form: tolerance is the delay before onTick. */
    constructor(tolerance: Long, onTick: () -> Unit, onCancel: () -> Unit, canRun: () -> Boolean) :
        this(delayMillis = tolerance, onTick = onTick, onCancel = onCancel, canRun = canRun)

    /** The join screen's form: onDisplay runs after the delay while displayed() allows it, dismiss on cancel. */
    constructor(onDisplay: () -> Unit, dismiss: () -> Unit, displayed: () -> Boolean) :
        this(onTick = onDisplay, onCancel = dismiss, canRun = displayed)

    var subscription: io.reactivex.disposables.Disposable? = null

    fun setActive(active: Boolean = true) {
        if (active) {
            // Only schedule when there is no running timer.
            if (subscription?.isDisposed != false && canRun()) {
                subscription = dy.e_2.k(
                    cx.v_2
                        .x(delayMillis, TimeUnit.MILLISECONDS, scheduler)
                        .w(scheduler)
                        .o(observeScheduler),
                    null,
                    { _: Long -> onTick() },
                    1
                )
            }
        } else {
            cancel()
        }
    }

    /**
     * onCancel runs even when nothing was scheduled, so it must tolerate repeated calls.
     */
    fun cancel() {
        subscription?.dispose()
        onCancel()
    }

    /** setActive under the name the non-member padoq's posts observer calls. */
    fun toggle(active: Boolean) = setActive(active)
}
