/*
 * Recomputes the submit-enabled flag whenever the observed String changes, ignoring the value
 * itself.
 */
package app.alrimex

import androidx.lifecycle.Observer

internal class SubmitEnabledTriggerD(
    private val updater: SubmitEnabledUpdater
) : Observer<String?> {
    override fun onChanged(t: String?) {
        updater.update()
    }
}
