package com.cydador.android.ui.pay

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.booking2.RequestFilter
import app.posts.actions.payHillFeesOnTheCardPage
import backend.Accounts
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.openPadoq
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.pay.confirmation.PaymentConfirmationActivity
import com.cydador.android.ui.tile.MainTileActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import paymentrequests3.PaymentRequestsListFragment
import start.AppHost
import start.AppRunner
import java.time.Duration

/** Her personal wallet's requests tab: she declines what she is asked, from its card. */
@RunWith(AppRunner::class)
class PayRequestsTest : AnnSignedUp() {

    @Before
    fun signUpBob() {
        Accounts.signUp("bob@example.com", "bob", "secret-pass2")
    }

    /** The card's decline asks her to confirm it (PaymentDeclineDialogLauncher); confirmed, the replacement
     *  declines her request and her list's declined tab shows it. */
    @Test
    fun sheDeclinesAPaymentRequestFromHerRequestsTab() {
        val host = hillFeesInHerRequestsTab()
        // Its decline button takes one tap in 800 ms: the clock runs on before she taps it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        host.click("Decline")
        await(host) { it.dialog() != null && runCatching { it.find("Post payment request decline dialog title") }.isSuccess }
        host.click("Post payment request decline dialog action positive")
        val requests = { read("current-user/payment-request", token("ann@example.com", "secret-pass1")) }
        await(host) { requests().contains("DECLINED") && listed(host, RequestFilter.DECLINED).contains("Hill fees") }
        assertTrue(requests(), requests().contains("DECLINED"))
        assertTrue(listed(host, RequestFilter.DECLINED).toString(), listed(host, RequestFilter.DECLINED).contains("Hill fees"))
    }

    /** The card's pay, where the padoq takes card payments (GLOBAL_PAYMENTS), goes through the payment confirmation to the
     *  padoq's card payment page; the replacement takes it (personalWallet's own call has it take payments): her request is paid. */
    @Test
    fun shePaysAPaymentRequestFromHerRequestsTab() {
        // She has opened her padoq before (its details, with its provider, are on her device).
        val host = hillFeesInHerRequestsTab("GLOBAL_PAYMENTS") { home ->
            openPadoq(home, "Walkers")
            await(home) { runCatching { it.find("Hill fees") }.isSuccess }
            home.back()
            home.back()
            await(home) { it.current() is MainTileActivity }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        payHillFeesOnTheCardPage(host)
        val sent = "Your payment was sent."
        await(host) { it.current() is PaymentConfirmationActivity && runCatching { it.find(sent) }.isSuccess }
        host.find(sent)
        val requests = read("current-user/payment-request", token("ann@example.com", "secret-pass1"))
        assertTrue(requests, requests.contains("PAID"))
    }

    /** The texts that the requests list's tab of that filter shows. */
    private fun listed(host: AppHost, filter: RequestFilter): List<String> {
        val page = (host.current() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<PaymentRequestsListFragment>()
            .firstOrNull { it.arguments?.getSerializable("FILTER") == filter }?.view ?: return emptyList()
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else listOfNotNull((v as? TextView)?.text?.toString())
        return texts(page)
    }
}
