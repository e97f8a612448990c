/*
 * Settings callback that, when autoDownload is on, launches the result launcher with Unit;
 * otherwise it runs onDenied first and then clears the shared granted flag.
 */
package app.nonetwork

import androidx.activity.result.ActivityResultLauncher
import app.settings.AppSettings

class LaunchOnGrantHandler internal constructor(
    private val state: GroupingState,
    private val launcher: ActivityResultLauncher<Unit>,
    private val onDenied: () -> Unit
) : (AppSettings) -> Unit {
    override fun invoke(settings: AppSettings) {
        if (settings.autoDownload) {
            launcher.launch(Unit, null)
        } else {
            onDenied()
            state.granted = false
        }
    }
}
