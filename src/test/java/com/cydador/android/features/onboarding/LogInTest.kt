package com.cydador.android.features.onboarding

import android.content.Intent
import android.os.Looper
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.tile.MainTileActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.AppRunner

/** Log in from the start: the onboarding splash's log-in button, the email and password form, then home; the next start opens home. */
@RunWith(AppRunner::class)
class LogInTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        backend.Accounts.signUp("ann@example.com", "ann", "secret-pass1")
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    private fun logIn(password: String): AppHost {
        val host = AppHost()
        host.launch()
        host.click("psgb_aos_login")
        host.type("email_input", "ann@example.com")
        host.type("password_input", password)
        host.click("submit_button")
        return host
    }

    /** The next activity the app asks to start, waiting for its background calls. */
    private fun awaitStarted(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun logInOpensHome() {
        val host = logIn("secret-pass1")
        await(host) { it.current() is MainTileActivity }
        assertTrue("on ${host.current()}", host.current() is MainTileActivity)
    }

    @Test
    fun signedInStartOpensHome() {
        await(logIn("secret-pass1")) { it.current() is MainTileActivity }
        val host = AppHost()
        host.launch()
        await(host) { it.current() is MainTileActivity }
        assertEquals(MainTileActivity::class.java, host.current()!!.javaClass)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val host = logIn("wrong-pass1")
        assertNull(awaitStarted())
        assertTrue(host.current() is OnboardingActivity)
    }
}
