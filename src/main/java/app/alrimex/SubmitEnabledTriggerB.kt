/*
 * Recomputes the submit-enabled flag whenever the observed Boolean changes, ignoring the value
 * itself.
 */
package app.alrimex

import androidx.lifecycle.Observer

internal class SubmitEnabledTriggerB(
    private val updater: SubmitEnabledUpdater
) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        updater.update()
    }
}
