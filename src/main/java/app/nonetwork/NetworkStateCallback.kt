/*
 * Settings callback that does nothing unless autoDownload is on; then it passes the callback
 * whether the connectivity subject's current value equals true under ObjectUtils.isEqual.
 */
package app.nonetwork

import app.picker.ConnectivityMonitor
import app.settings.AppSettings
import app.util.ObjectUtils

class NetworkStateCallback internal constructor(
    private val callback: (Boolean) -> Unit
) : (AppSettings) -> Unit {
    override fun invoke(settings: AppSettings) {
        if (settings.autoDownload) {
            callback(ObjectUtils.isEqual(ConnectivityMonitor.connectivitySubject.value, true))
        }
    }
}
