/*
 * RxJava completion action whose only effect is a debug log once notification preferences are
 * saved.
 */
package cydador.settings.ui

import io.reactivex.functions.Action
import x00.Logger

object NotificationPreferencesSavedRunnable : Action {
    override fun run() {
        Logger.debug("Successfully update notification preferences")
    }
}
