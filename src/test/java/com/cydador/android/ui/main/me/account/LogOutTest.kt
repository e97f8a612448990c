package com.cydador.android.ui.main.me.account

import com.cydador.android.features.onboarding.splash.OnboardingSplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/**
 * Log out from the start: log in, open the account screen as the home menu's account tile does,
 * choose log out and confirm; the app returns to the onboarding splash, and the next start does too.
 */
@RunWith(AppRunner::class)
class LogOutTest : AnnSignedUp() {

    @Test
    fun logOutReturnsToOnboarding() {
        val host = accountScreen()
        host.click("tenth_item")
        await(host) { it.dialog() != null }
        host.click("Account label logout dialog positive action")
        await(host) { it.current() is OnboardingSplashActivity }
        assertTrue("on ${host.current()}", host.current() is OnboardingSplashActivity)

        val next = AppHost()
        next.launch()
        await(next) { it.current() is OnboardingSplashActivity }
        assertEquals(OnboardingSplashActivity::class.java, next.current()!!.javaClass)
    }

    /** A padoq she joins on another device after her log-in: My groups lists it after she logs out and in again. */
    @Test
    fun aPadoqJoinedElsewhereIsListedAfterANewLogIn() {
        backend.Accounts.signUp("bob@example.com", "bob", "secret-pass2")
        val host = accountScreen()
        createPadoq("walkers", "Walkers", token("bob@example.com", "secret-pass2"))
        backend.Accounts.send("POST", "cydador/walkers/persona", backend.Accounts.JSON, "{}", token("ann@example.com", "secret-pass1"))
        logOutAndIn(host)
        host.click("My groups")
        await(host) { runCatching { it.find("Walkers") }.isSuccess }
        assertTrue(host.describe(), runCatching { host.find("Walkers") }.isSuccess)
    }
}
