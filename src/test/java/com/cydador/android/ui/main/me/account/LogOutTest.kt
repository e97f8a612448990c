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
}
