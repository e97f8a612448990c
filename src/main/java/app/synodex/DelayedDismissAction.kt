/*
 * Shows the result of a finished save: it hides the saving indicator, shows the success icon and
 * message, then starts a 1500 ms timer that closes the screen.
 */
package app.synodex

import android.view.View
import app.ui2.ViewUtils
import com.cydador.android.ui.synodex.SynoDexActivity
import java.util.concurrent.TimeUnit

/**
 * Shows the result views and closes the screen after a short delay
 *
 */
class DelayedDismissAction(
    private val activity: SynoDexActivity
) : () -> Unit {
    override fun invoke() {
        activity.binding.savingView.visibility = View.GONE
        ViewUtils.show(
            activity.binding.successIcon
        )
        ViewUtils.show(
            activity.binding.successMessage
        )
        // The screen is closed from the timer's success callback, not straight away, so the
        // success views stay up for 1.5 seconds; the timer's disposable is added to the activity's
        // disposables.
        val disposable = dy.e_2.j(
            cx.p_2.r(1500L, TimeUnit.MILLISECONDS, ey.a_2.b),
            ErrorIgnoringHandler,
            { activity.closeScreen() },
            null,
            4
        )
        activity.disposables.b(disposable)
    }

    /**
     * No-op callback for errors encountered
     *
     */
    object ErrorIgnoringHandler : (Throwable) -> Unit {
        override fun invoke(error: Throwable) {
        }
    }
}
