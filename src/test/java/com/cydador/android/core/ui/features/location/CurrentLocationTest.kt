package com.cydador.android.core.ui.features.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.cydador.android.ui.main.explore.ExploreActivity
import com.cydador.android.ui.main.explore.walkersSearched
import com.cydador.android.ui.main.me.account.await
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/** The location screen's current-location row: the device's place goes back to the screen that asked. */
@RunWith(AppRunner::class)
class CurrentLocationTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
        System.clearProperty("backend.cydadorCategories")
    }

    /** Explore's search narrowed to where she is (the device in York, which the places server knows) lists only the padoqs near it. */
    @Test
    fun herCurrentLocationNarrowsTheSearchToPadoqsNearHer() {
        // Her phone: location on, the app allowed to use it, and its last fix in York.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val device = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        device.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 53.959; longitude = -1.081; time = System.currentTimeMillis() })
        val host = walkersSearched("York", 53.96, -1.08, "[53.95,-1.09]")
        host.click("uet_ef_location")
        await(host) { it.current() is SearchLocationActivity && runCatching { it.pick("rv_sl_locations", 0) }.isSuccess }
        await(host) { it.current() is ExploreActivity && runCatching { it.find("London walkers") }.isFailure }
        host.find("rv_ef_search_results/York walkers")
        assertTrue(runCatching { host.find("London walkers") }.isFailure)
    }
}
