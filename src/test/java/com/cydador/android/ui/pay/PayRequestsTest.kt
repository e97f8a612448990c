package com.cydador.android.ui.pay

import android.os.Looper
import backend.Accounts
import com.cydador.android.ui.main.me.account.await
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import java.time.Duration

/** Her personal wallet's requests tab: she declines what she is asked, from its card. */
@RunWith(AppRunner::class)
class PayRequestsTest {

    @Before
    fun startBackend() {
        backend.BackendServer.start()
        Accounts.signUp("ann@example.com", "ann", "secret-pass1")
        Accounts.signUp("bob@example.com", "bob", "secret-pass2")
    }

    @After
    fun stopBackend() {
        backend.BackendServer.stop()
    }

    /** The card's decline asks her to confirm it (PaymentDeclineDialogLauncher). */
    @Test
    fun sheDeclinesAPaymentRequestFromHerRequestsTab() {
        val host = hillFeesInHerRequestsTab()
        // Its decline button takes one tap in 800 ms: the clock runs on before she taps it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("Post action decline")
        await(host) { it.dialog() != null && runCatching { it.find("Post payment request decline dialog title") }.isSuccess }
        host.find("Post payment request decline dialog action positive")
    }
}
