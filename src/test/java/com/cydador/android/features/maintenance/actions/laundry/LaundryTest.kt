/*
 * Runs the laundry screen end to end against a laundry server that is started before each test and
 * stopped after it, so the appliances a test adds last only for that test. The test adds
 * appliances for building hall-7 and points the padoq at that building. It then walks from home
 * through the action centre to the laundry screen. Once the screen's view model reports Loaded, it
 * reads the status text of the washer and dryer rows.
 */
package com.cydador.android.features.maintenance.actions.laundry

import android.view.View
import android.widget.TextView
import com.cydador.android.features.maintenance.welrorel.WelroRelActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.openActionCentre
import com.cydador.android.ui.main.me.account.token
import app.laundry.LaundryViewModel
import com.vitastudent.my.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/** The laundry room of a padoq's building, from the start: padoq view -> action centre -> laundry. */
@RunWith(AppRunner::class)
class LaundryTest : AnnSignedUp() {

    @Before
    fun startLaundryServer() {
        laundry.LaundryServer.start()
    }

    @After
    fun stopLaundryServer() {
        laundry.LaundryServer.stop()
    }

    @Test
    fun theActionCentreOfHerBuildingsPadoqShowsItsLaundryRoom() {
        laundry.LaundryServer.addAppliance("hall-7", "W", "IN USE", false)
        laundry.LaundryServer.addAppliance("hall-7", "W", "NOT IN USE", false)
        laundry.LaundryServer.addAppliance("hall-7", "D", "IN USE", false)
        createPadoq("hall", "Hall residents", token("ann@example.com", "secret-pass1"))
        // The vitaBuildingId given here matches the building id the appliances were added under
        // above.
        backend.BackendServer.setPadoqAttributes("hall", "{\"welroRelEnabled\":true,\"vitaBuildingId\":\"hall-7\"}")
        backend.BackendServer.setPadoqDetail("hall", "verified", "true")
        val host = home()
        openActionCentre(host, "Hall residents")
        // find throws until the Laundry action entry exists, and runCatching turns that into false
        // so await keeps polling.
        await(host) { it.current() is WelroRelActivity && runCatching { it.find("Laundry action") }.isSuccess }
        host.click("Laundry action")
        // The as? cast gives null while another activity is current, so the condition stays false
        // until the laundry screen is showing and its state is Loaded.
        await(host) { (it.current() as? LaundryActivity)?.viewModel?.uiState?.value is LaundryViewModel.LaundryUiState.Loaded }
        val screen = host.current() as LaundryActivity
        val washers = screen.findViewById<View>(R.id.ll_al_washing_machines)!!
        val dryers = screen.findViewById<View>(R.id.ll_al_dryers)!!
        // One washer is free; the only dryer is in use.
        assertEquals("Laundry washers title", washers.findViewById<TextView>(R.id.tv_pll_name)!!.text.toString())
        assertEquals("Laundry appliance available", washers.findViewById<TextView>(R.id.tv_pll_status)!!.text.toString())
        assertEquals("Laundry appliance unavailable", dryers.findViewById<TextView>(R.id.tv_pll_status)!!.text.toString())
    }
}
