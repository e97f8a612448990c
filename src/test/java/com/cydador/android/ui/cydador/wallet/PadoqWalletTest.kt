package com.cydador.android.ui.cydador.wallet

import backend.Accounts
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.cydador.android.ui.cydador.wallet.requests.CydadorPaymentRequestsActivity
import com.cydador.android.ui.cydador.wallet.requests.details.PaymentRequestDetailsActivity
import com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.SummaryByVelvoDexOfRequiredInfoActivity
import com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.details.RepliesListOnSpecificRequiredQuestionActivity
import com.cydador.android.ui.cydador.wallet.requests.details.requiredinfo.details.paymentdetails.PaymentOrderDetailsActivity
import com.cydador.android.ui.cydador.wallet.settings.treasurer.TransferTreasurerActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.pay.wallets.padoqWallet
import com.cydador.android.ui.pay.wallets.treasurersPadoq
import com.google.gson.JsonParser
import com.vitastudent.my.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** The padoq wallet, from the padoq's wallet tab: the padoq's payment requests and the treasurer role. */
@RunWith(AppRunner::class)
class PadoqWalletTest : AnnSignedUp() {

    @Before
    fun signUpBob() {
        Accounts.signUp("bob@example.com", "bob", "secret-pass2")
    }

    /** The question's replies list Bob with the answer he paid with. */
    @Test
    fun theTreasurerOpensAQuestionsReplies() {
        assertEquals("7", (replies().find("tv_ispr_answer") as TextView).text.toString())
    }

    /** The summary remade (the device turned) lists Bob's reply to the question once, not once more. */
    @Test
    fun theQuestionsRepliesAreListedOnceAfterTheSummaryIsRemade() {
        val host = requiredInfo()
        host.recreate()
        host.click("Shoe size")
        await(host) { it.current() is RepliesListOnSpecificRequiredQuestionActivity && runCatching { it.find("bob") }.isSuccess }
        assertEquals(1, host.current().findViewById<RecyclerView>(R.id.rv_arlsrq_info)!!.adapter!!.itemCount)
    }

    /** Bob's reply opens his order details, headed with his name. */
    @Test
    fun theTreasurerOpensAPayersOrderDetails() {
        val host = replies()
        host.click("bob")
        await(host) { it.current() is PaymentOrderDetailsActivity }
        assertTrue(host.current() is PaymentOrderDetailsActivity)
        assertEquals("bob", host.current().findViewById<Toolbar>(R.id.toolbar_apod)!!.title)
    }

    /** From the request's details, the required info and its question: Bob's reply is listed. */
    private fun replies(): AppHost {
        val host = requiredInfo()
        host.click("Shoe size")
        await(host) { it.current() is RepliesListOnSpecificRequiredQuestionActivity && runCatching { it.find("bob") }.isSuccess }
        host.find("bob")
        return host
    }

    /** Bob pays Ann's request, answering its question; she opens the request's details and its required info. */
    private fun requiredInfo(): AppHost {
        val host = requestDetails()
        host.click("btn_aprd_view_required_info")
        await(host) { it.current() is SummaryByVelvoDexOfRequiredInfoActivity && runCatching { it.find("Shoe size") }.isSuccess }
        host.find("Shoe size")
        return host
    }

    /**
     * Ann, the padoq's treasurer, asks Bob for yarn fees with a required-info question; he pays it (the replacement takes
     * payments), answering it. From the padoq wallet's "Payment requests" she opens its details.
     */
    private fun requestDetails(): AppHost {
        val ann = token("ann@example.com", "secret-pass1")
        val bob = token("bob@example.com", "secret-pass2")
        treasurersPadoq(ann, account = false)
        Accounts.send("POST", "cydador/knitting/persona", Accounts.JSON, "{}", bob)
        val him = JsonParser.parseString(read("cydador/knitting/current-persona", bob)).asJsonObject["id"].asString
        val post = Accounts.send("POST", "cydador/knitting/post", Accounts.JSON, "{\"type\":\"PAYMENT_RQ\",\"title\":\"Yarn fees\",\"recipients\":[\"$him\"]," +
            "\"structuredContent\":{\"currencyCode\":\"GBP\",\"amount\":1500,\"info\":[{\"type\":\"InfoItem\",\"label\":\"Shoe size\"}]}}", ann)
        val postId = JsonParser.parseString(post).asJsonObject["id"].asString
        BackendServer.takePayments()
        Accounts.send("POST", "cydador/knitting/post/$postId/version/1/reply", Accounts.JSON, "{\"type\":\"PAYMENT_RS\",\"refersTo\":\"$postId\"," +
            "\"refersToVersion\":1,\"structuredContent\":{\"amount\":1500,\"currencyCode\":\"GBP\",\"info\":[{\"type\":\"InfoItem\",\"label\":\"Shoe size\",\"answer\":\"7\"}]}}", bob)
        val host = padoqWallet()
        host.click("iiav_apw_payment_requests")
        await(host) { it.current() is CydadorPaymentRequestsActivity && runCatching { it.find("Yarn fees") }.isSuccess }
        host.click("Yarn fees")
        await(host) { it.current() is PaymentRequestDetailsActivity }
        assertTrue(host.current() is PaymentRequestDetailsActivity)
        return host
    }

    /** The treasurer hands her role on: she picks Bob from the padoq's members and confirms; he is its treasurer on the replacement. */
    @Test
    fun theTreasurerHandsHerRoleToBob() {
        val bob = token("bob@example.com", "secret-pass2")
        treasurersPadoq(token("ann@example.com", "secret-pass1"), account = false)
        Accounts.send("POST", "cydador/knitting/persona", Accounts.JSON, "{}", bob)
        val host = padoqWallet()
        host.click("iiav_apw_treasurer")
        await(host) { it.current() is TransferTreasurerActivity && runCatching { it.find("bob") }.isSuccess }
        host.click("bob")
        await(host) { it.dialog() != null }
        host.click("Transfer treasurer continue")
        await(host) { read("cydador/knitting/current-persona", bob).contains("treasurer") }
        assertTrue(read("cydador/knitting/current-persona", bob).contains("treasurer"))
    }
}
