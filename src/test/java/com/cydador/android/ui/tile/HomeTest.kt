package com.cydador.android.ui.tile

import android.os.Looper
import com.cydador.android.core.ui.features.padoqselection.CydadorSelectionActivity
import com.cydador.android.features.calendar.CydadorCalendarActivity
import com.cydador.android.ui.main.me.account.AccountActivity
import com.cydador.android.ui.main.me.account.await
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.AppRunner
import java.time.Duration

/** Home from the start: a member logs in and lands on the tile home, whose tiles come from the app menu. */
@RunWith(AppRunner::class)
class HomeTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    private fun home(): AppHost {
        val host = AppHost()
        host.launch()
        host.click("psgb_aos_login")
        host.type("email_input", "ann@example.com")
        host.type("password_input", "secret-pass1")
        host.click("submit_button")
        await(host) { it.current() is MainTileActivity && runCatching { it.find("Account") }.isSuccess }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.idle()
        return host
    }

    @Test
    fun homeShowsTheMemberMenusTiles() {
        val host = home()
        for (title in listOf("Feed", "My groups", "Calendar", "Account")) host.find(title)
    }

    @Test
    fun accountTileOpensTheAccountScreen() {
        val host = home()
        host.click("Account")
        await(host) { it.current() is AccountActivity }
        assertTrue("on ${host.current()}", host.current() is AccountActivity)
    }

    @Test
    fun createPostAsksForThePadoq() {
        val host = home()
        host.click("create_post")
        await(host) { it.current() is CydadorSelectionActivity }
        assertTrue("on ${host.current()}", host.current() is CydadorSelectionActivity)
    }

    @Test
    fun calendarTileOpensTheCalendar() {
        val host = home()
        host.click("Calendar")
        await(host) { it.current() is CydadorCalendarActivity }
        assertTrue("on ${host.current()}", host.current() is CydadorCalendarActivity)
    }
}
