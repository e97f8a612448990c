package com.cydador.android.ui.cydador.wallet

import backend.Accounts
import backend.BackendServer
import com.cydador.android.ui.cydador.wallet.requests.CydadorPaymentRequestsActivity
import com.cydador.android.ui.cydador.wallet.requests.details.PaymentRequestDetailsActivity
import com.cydador.android.ui.cydador.wallet.settings.treasurer.TransferTreasurerActivity
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.pay.wallets.padoqWallet
import com.cydador.android.ui.pay.wallets.treasurersPadoq
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppRunner

/** The padoq wallet, from the padoq's wallet tab: the padoq's payment requests and the treasurer role. */
@RunWith(AppRunner::class)
class PadoqWalletTest {

    @Before
    fun startBackend() {
        BackendServer.start()
        Accounts.signUp("ann@example.com", "ann", "secret-pass1")
        Accounts.signUp("bob@example.com", "bob", "secret-pass2")
    }

    @After
    fun stopBackend() {
        BackendServer.stop()
    }

    /** The treasurer opens the padoq's payment requests: the one she asked of Bob is outstanding, and opens its details. */
    @Test
    fun theTreasurerOpensHerPadoqsPaymentRequest() {
        val ann = token("ann@example.com", "secret-pass1")
        val bob = token("bob@example.com", "secret-pass2")
        treasurersPadoq(ann, account = false)
        Accounts.send("POST", "cydador/knitting/persona", Accounts.JSON, "{}", bob)
        val him = JsonParser.parseString(read("cydador/knitting/current-persona", bob)).asJsonObject["id"].asString
        Accounts.send("POST", "cydador/knitting/post", Accounts.JSON, "{\"type\":\"PAYMENT_RQ\",\"title\":\"Yarn fees\",\"recipients\":[\"$him\"]," +
            "\"structuredContent\":{\"currencyCode\":\"GBP\",\"amount\":1500}}", ann)
        val host = padoqWallet()
        host.click("iiav_apw_payment_requests")
        await(host) { it.current() is CydadorPaymentRequestsActivity && runCatching { it.find("Yarn fees") }.isSuccess }
        host.click("Yarn fees")
        await(host) { it.current() is PaymentRequestDetailsActivity }
        assertTrue(host.current() is PaymentRequestDetailsActivity)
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
