package com.cydador.android.core.ui.features.nonetwork

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import start.AppHost
import start.AppRunner

/**
 * The no-network screen: shown when the app comes back to the foreground with the connection down, it holds
 * the user until the callback that the Application registered reports a network with internet again, then
 * closes.
 */
@RunWith(AppRunner::class)
class NoNetworkActivityTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    @Test
    fun showsWhileTheConnectionIsDown() {
        val host = AppHost()
        host.launch()
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = manager.activeNetwork!!
        val callbacks = shadowOf(manager).networkCallbacks
        callbacks.forEach { it.onLost(network) }

        // Each time the app comes back to the foreground it checks the connection (once the configuration that
        // the start synced from the back end asks for it), and the next screen to resume shows the result.
        repeat(40) { if (host.current() !is NoNetworkActivity) { host.away(); Thread.sleep(50) } }
        assertTrue(host.current() is NoNetworkActivity)
        assertNotNull(host.dialog())

        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        callbacks.forEach { it.onCapabilitiesChanged(network, online) }
        repeat(20) { if (host.current() is NoNetworkActivity) { Thread.sleep(50); host.idle() } }
        assertFalse(host.current() is NoNetworkActivity)
    }
}
