/*
 * Reports network changes to ConnectivityMonitor.connectivitySubject through d, after the super
 * call and a call to x00.a_2.a.a describing the event.
 */
package app.picker

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

class ConnectivityCallback : ConnectivityManager.NetworkCallback() {
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        x00.a_2.a.a("onCapabilitiesChanged() called with: network = $network, networkCapabilities = $networkCapabilities")
        // Sends whether this network lists the internet capability, so a capability change can
        // report false before any onLost arrives.
        ConnectivityMonitor.connectivitySubject.d(networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        x00.a_2.a.a("onLost() called with: network = $network")
        ConnectivityMonitor.connectivitySubject.d(false)
    }

    override fun onUnavailable() {
        super.onUnavailable()
        x00.a_2.a.a("onUnavailable() called")
        ConnectivityMonitor.connectivitySubject.d(false)
    }
}
