package com.cydador.android.features.onboarding

import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.tile.MainTileActivity
import com.vitastudent.my.R
import network.result.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppHost
import start.AppRunner
import java.util.concurrent.CopyOnWriteArrayList

/** Log in from the start: the onboarding splash's log-in button, the email and password form, then home; the next start opens home. */
@RunWith(AppRunner::class)
class LogInTest : AnnSignedUp() {

    /** Fills in and sends the log-in form; [watch] sees the form's screen just before the form is sent. */
    private fun logIn(password: String, watch: (OnboardingActivity) -> Unit = {}): AppHost {
        val host = AppHost()
        host.launch()
        host.click("psgb_aos_login")
        host.type("email_input", "ann@example.com")
        host.type("password_input", password)
        watch(host.current() as OnboardingActivity)
        host.click("submit_button")
        return host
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
        // The sign-in's outcome, as the stream of the form's view model carries it.
        val answers = CopyOnWriteArrayList<Result<*>>()
        val host = logIn("wrong-pass1") { form -> form.viewModel.dataStream.subscribe { answers += it } }
        await(host) { answers.isNotEmpty() }
        assertFalse("signed in", answers.single().isSuccessful)
        host.idle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(host.current() is OnboardingActivity)
        // The form tells her so: the log-in's error dialog, with the bad-credentials message.
        println("refused log-in: response ${answers.single().response?.code()}, error ${answers.single().error}")
        await(host) { it.dialog() != null }
        assertTrue(host.describe(), runCatching { host.find("Error") }.isSuccess)
        assertTrue(host.describe(), runCatching { host.find(host.current()!!.getString(R.string.feature_onboarding_login_bad_credentials)) }.isSuccess)
    }
}
