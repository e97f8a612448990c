package com.cydador.android.features.onboarding

import android.content.Intent
import android.os.Looper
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
        logIn("secret-pass1")
        assertEquals("action.launch.tile", awaitStarted()?.action)
    }

    @Test
    fun signedInStartOpensHome() {
        logIn("secret-pass1")
        awaitStarted()
        val host = AppHost()
        host.launch()
        repeat(20) { if (host.unanswered.isEmpty()) { Thread.sleep(50); host.idle() } }
        assertEquals("action.launch.tile", host.unanswered.firstOrNull()?.action)
    }

    @Test
    fun wrongPasswordIsRefused() {
        val host = logIn("wrong-pass1")
        assertNull(awaitStarted())
        assertTrue(host.current() is OnboardingActivity)
    }
}
