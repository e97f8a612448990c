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
}
