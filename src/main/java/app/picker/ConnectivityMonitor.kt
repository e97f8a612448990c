package app.picker

import android.net.ConnectivityManager
import cx.p_2

object ConnectivityMonitor {
    var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Starts at false, so subscribers see offline until the first callback.
     */
    val connectivitySubject: fy.a_2<Boolean> = fy.a_2.u(false)
    val connectivity: p_2<Boolean> = connectivitySubject

    var connected: Boolean = false

    /** The flag above: ConnectivityFlagUpdater stores the inverse of the online check in it. */
    val isOffline: Boolean get() = connected

    /** Cleared each time the no-network screen is created. */
    var launchRequested: Boolean = false
}
