/*
 * Delays showing a view but hides it at once. A show request starts a timer on the background
 * scheduler and runs onShow on the observe scheduler after delayMillis. A hide disposes any
 * pending timer and runs onHide straight away, so a hide inside the delay cancels that show.
 */
package ui.visibility

import android.view.View
import app.rx.Subscription
import listener.VisibilityListener
import ex.SchedulerProvider
import io.reactivex.Scheduler
import rx.Single2
import rxext.subscribeSingleBy
import schedulers.DefaultSchedulers
import app.ui2.visible as makeVisible
import java.util.concurrent.TimeUnit

class ViewVisibilityDebouncer(
        var delayMillis: Long = 300L,
        val scheduler: Scheduler = DefaultSchedulers.background,
        val observeScheduler: Scheduler = SchedulerProvider.mainThread(),
        view: View,
        val onShow: () -> Unit = { view.makeVisible() },
        val onHide: () -> Unit = { view.visibility = View.GONE },
        val isShown: () -> Boolean = { !view.isShown },
        val listener: VisibilityListener? = null) {

    var subscription: Subscription? = null

    fun setVisible(visible: Boolean) {
        when {
            visible -> {
                val current = subscription
                // && binds tighter than ||, so a timer starts when none was ever made, or when the
                // last one is disposed and isShown() returns true. A still-pending timer blocks
                // repeat show requests from stacking.
                if (current == null || current.isDisposed && isShown()) {
                    // A listener is not supported
                    if (listener != null) throw NullPointerException()
                    subscription = Single2.timer(delayMillis, TimeUnit.MILLISECONDS, scheduler)
                            .doOnSubscribe { }
                            .subscribeOn(scheduler)
                            .observeOn(observeScheduler)
                            .subscribeSingleBy(onNext = {
                                onShow()
                                if (listener != null) throw NullPointerException()
                            })
                }
            }
            else -> hide()
        }
    }

    fun hide() {
        val current = subscription
        if (current != null && !current.isDisposed && listener != null) throw NullPointerException()
        // Disposing stops a pending timer, so its delayed onShow cannot undo this hide.
        subscription?.dispose()
        onHide()
    }
}
