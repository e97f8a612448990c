/*
 * Result handler that ignores its Boolean argument, clears ConnectivityMonitor.connected, sets
 * RESULT_OK on the no-network activity and then finishes it.
 */
package app.nonetwork

import android.app.Activity
import app.picker.ConnectivityMonitor
import com.cydador.android.core.ui.features.nonetwork.NoNetworkActivity

class NoNetworkResultHandler internal constructor(private val activity: NoNetworkActivity) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        ConnectivityMonitor.connected = false
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
