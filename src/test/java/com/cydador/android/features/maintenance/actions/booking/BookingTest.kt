package com.cydador.android.features.maintenance.actions.booking

import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.features.maintenance.welrorel.WelroRelActivity
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.pickPadoq
import com.cydador.android.ui.main.me.account.token
import androidx.viewpager2.widget.ViewPager2
import com.vitastudent.my.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/** Room booking from the start: padoq view -> action centre -> room booking, with the padoq's booking rules. */
@RunWith(AppRunner::class)
class BookingTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
    }

    @After
    fun stopBackend() = backend.BackendServer.stop()

    @Test
    fun roomBookingOpensWithThePadoqsBookingRules() {
        createPadoq("hall", "Hall residents", token("ann@example.com", "secret-pass1"))
        backend.BackendServer.setPadoqAttributes("hall", "{\"welroRelEnabled\":true}")
        backend.BackendServer.setPadoqBookingInfo("hall", "{\"appointmentsDisabled\":false,\"bookingRestrictions\":{\"slot\":" +
                "{\"minDuration\":1,\"maxDuration\":3,\"units\":\"HOURS\"},\"quantity\":[{\"allowance\":4,\"allowanceUnit\":\"HOURS\",\"period\":1,\"periodUnits\":\"DAYS\"}]}}")
        backend.BackendServer.addPadoqRoom("hall", "music-room", "Music room")
        val host = home()
        host.click("My groups")
        await(host) { it.current() is CydadorSelectionActivity && runCatching { it.find("Hall residents") }.isSuccess }
        pickPadoq(host, "Hall residents")
        await(host) {
            val strip = (it.current() as? CydadorViewActivity)?.let { _ -> it.find("posts_list") as RecyclerView }
            strip != null && (0 until (strip.adapter?.itemCount ?: 0)).any { p ->
                strip.scrollToPosition(p)
                it.idle()
                runCatching { it.find("Padoq view tab action centre") }.isSuccess
            }
        }
        host.click("Padoq view tab action centre")
        await(host) { it.current() is WelroRelActivity && runCatching { it.find("Room booking action") }.isSuccess }
        host.click("Room booking action")
        await(host) { (it.current() as? BookingActivity)?.findViewById<ViewPager2>(R.id.vp_ab_pager)?.adapter != null }
        await(host) { runCatching { it.find("Music room") }.isSuccess }
        host.click("Music room")
        await(host) { (it.current() as BookingActivity).findViewById<ViewPager2>(R.id.vp_ab_pager)!!.currentItem == 1 }
        host.idle()
        Thread.sleep(3000)
        host.idle()
        val screen = host.current() as BookingActivity
        assertEquals(2, screen.findViewById<ViewPager2>(R.id.vp_ab_pager)!!.adapter!!.itemCount)
    }
}
