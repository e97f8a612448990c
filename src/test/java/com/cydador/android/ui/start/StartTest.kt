package com.cydador.android.ui.start

import com.cydador.android.features.onboarding.splash.OnboardingSplashActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** The start: the Application, then the launcher, which routes a new user to the onboarding splash. */
@RunWith(AppRunner::class)
class StartTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    @Test
    fun newUserLandsOnTheOnboardingSplash() {
        val host = AppHost()
        host.launch()
        assertTrue("on top: ${host.current()}", host.current() is OnboardingSplashActivity)
    }
}
