package com.cydador.android.ui.pay

import backend.Accounts
import com.cydador.android.ui.main.homefeed.notifications.NotificationsActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.openPadoq
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.alrimex.addphotoid.AddPhotoIdActivity
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.pay.requests.PaymentRequestsListActivity
import com.cydador.android.ui.posts.details.PostDetailsActivity
import com.cydador.android.ui.pay.settings.WalletSettingsActivity
import com.cydador.android.ui.pay.withdraw.WithdrawActivity
import com.cydador.android.ui.tile.MainTileActivity
import com.cydador.android.ui.pay.withdraw.addbankaccount.AddBankAccountActivity
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** Her personal wallet, from the start: a payment to her padoq's request, tapped in her notifications, opens it. */
@RunWith(AppRunner::class)
class PayWrapperTest : AnnSignedUp() {

    @Before
    fun signUpBob() {
        Accounts.signUp("bob@example.com", "bob", "secret-pass2")
    }

    /** Bob pays her request once the test's own call has the replacement take payments: her wallet shows it, in its balance and its transactions. */
    @Test
    fun aPaymentReceivedOpensHerWalletWithItsBalance() {
        // She has opened her padoq before: her request's post is on her device.
        val host = personalWallet { home ->
            openPadoq(home, "Knitting")
            await(home) { runCatching { it.find("Club kit") }.isSuccess }
            home.back()
            home.back()
            await(home) { it.current() is MainTileActivity }
        }
        await(host) { runCatching { it.find("£30.00") }.isSuccess }
        host.find("£30.00")
        // Her transactions list shows Bob's payment: a row naming him, with its amount and her request's title.
        await(host) { runCatching { it.find("rv_pf_recycler/bob") }.isSuccess }
        host.find("rv_pf_recycler/£30.00")
        host.find("rv_pf_recycler/Club kit")
        // Opening the wallet runs the active payment info sync.
        val sync = { WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag("active_payment_info_sync").get() }
        await(host) { sync().any { work -> work.state == WorkInfo.State.SUCCEEDED } }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), sync().map { it.state })
    }

    /** Her payment requests, from the wallet's requests tab: what Bob's padoq asks of her is listed, and opens its post's details. */
    @Test
    fun herPaymentRequestsTabListsWhatSheIsAsked() {
        val host = hillFeesInHerRequestsTab()
        host.click("Hill fees")
        await(host) { it.current() is PostDetailsActivity && runCatching { it.find("Hill fees") }.isSuccess }
        assertTrue(host.current() is PostDetailsActivity)
    }

    /** A request the padoq's treasurer makes straight to her (not by posting it) lists in her requests tab too. */
    @Test
    fun herDirectPaymentRequestIsListedInHerRequestsTab() {
        val bob = token("bob@example.com", "secret-pass2")
        createPadoq("walkers", "Walkers", bob)
        Accounts.send("POST", "cydador/walkers/persona", Accounts.JSON, "{}", token("ann@example.com", "secret-pass1"))
        Accounts.send("POST", "cydador/walkers/payment", Accounts.JSON, "{\"title\":\"Boots\",\"recipient\":\"ann\"," +
            "\"paymentDetails\":{\"currencyCode\":\"GBP\",\"amount\":900}}", bob)
        val host = personalWallet()
        (host.find("tl_pf_tab_layout") as TabLayout).getTabAt(1)!!.view.performClick()
        await(host) { it.current() is PaymentRequestsListActivity && runCatching { it.find("Boots") }.isSuccess }
        host.find("Boots")
    }

    /** Her wallet settings, from the wallet's settings tab: the bank account she adds there is her active one, and they show it. */
    @Test
    fun herWalletSettingsShowTheBankAccountSheAdds() {
        val host = personalWallet()
        settings(host)
        host.click("btn_aws_add_bank_account")
        addBankAccount(host)
        await(host) { it.current() is WalletSettingsActivity }
        val bank = read("current-user/account/active-account/wallet/active-wallet/active-payout-account", token("ann@example.com", "secret-pass1"))
        assertTrue(bank, bank.contains("Ann Lee"))
        // The settings load her account as they open.
        host.back()
        settings(host)
        await(host) { runCatching { it.find("5678") }.isSuccess }
        host.find("5678")
    }

    /** Withdraw, with the bank account she adds from its page, opened again: the payout reaches the replacement, which pays nothing, as the page says. */
    @Test
    fun herWithdrawalReachesTheReplacementUnpaid() {
        val host = personalWallet()
        host.click("btn_pf_withdraw")
        await(host) { it.current() is WithdrawActivity }
        host.click("btn_wa_add")
        addBankAccount(host)
        // The page loads her account as it opens: she opens it again.
        await(host) { it.current() is WithdrawActivity }
        host.back()
        await(host) { it.current() is PayWrapperActivity }
        host.click("btn_pf_withdraw")
        await(host) { it.current() is WithdrawActivity && runCatching { it.find("5678") }.isSuccess }
        host.type("et_wa_currency_amount", "20")
        await(host) { it.find("btn_wa_withdraw").isEnabled }
        assertTrue(host.find("btn_wa_withdraw").isEnabled)
        host.click("btn_wa_withdraw")
        await(host) { it.dialog() != null }
        host.find("Payments are not taken by this test server")
        val payouts = read("current-user/account/active-account/wallet/active-wallet/transaction", token("ann@example.com", "secret-pass1"))
        assertTrue(payouts, payouts.contains("PAYOUT"))
    }

    /** Photo ID, from her wallet settings: the picture she picks from the gallery is uploaded as her payment account's photo ID. */
    @Test
    fun herPhotoIdIsUploadedFromHerWalletSettings() {
        val host = personalWallet()
        settings(host)
        host.click("btn_aws_add_photo_id_account")
        await(host) { it.current() is AddPhotoIdActivity && runCatching { it.find("rl_fpsapi_appphotoif_action") }.isSuccess }
        val screen = host.current()!!
        shadowOf(screen.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        host.click("rl_fpsapi_appphotoif_action")
        host.click("Photo choose")
        assertEquals(Intent.ACTION_CHOOSER, host.unanswered.last().action)
        // The gallery, outside the app, answers the page's request (323) with her picture.
        val picture = File(screen.cacheDir, "passport.png")
        picture.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        (screen as FragmentActivity).supportFragmentManager.fragments.single().onActivityResult(323, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        host.idle()
        // The picked photo offers its change action: another photo can be picked in its place.
        host.find("tv_fpsapi_changephotoid_action")
        host.click("btn_fpsapi_continue")
        val account = { read("current-user/account/active-account", token("ann@example.com", "secret-pass1")) }
        await(host) { account().contains("VALIDATION_ASKED") }
        assertTrue(account(), account().contains("VALIDATION_ASKED"))
    }

    private fun settings(host: AppHost) {
        await(host) { it.current() is PayWrapperActivity }
        (host.find("tl_pf_tab_layout") as TabLayout).getTabAt(3)!!.view.performClick()
        await(host) { it.current() is WalletSettingsActivity }
    }

    private fun addBankAccount(host: AppHost) {
        await(host) { it.current() is AddBankAccountActivity }
        host.type("et_aaba_accountName", "Ann Lee")
        host.type("et_aaba_sort_code", "123456")
        host.type("et_aaba_account_number", "12345678")
        host.type("et_aaba_street", "1 High Street")
        host.type("et_aaba_city", "York")
        host.type("et_aaba_region", "Yorkshire")
        host.type("et_aaba_postalcode", "YO1 1AA")
        host.click("ms_aaba_country")
        await(host) { it.dialog() != null }
        host.click("United Kingdom")
        await(host) { it.find("btn_aaba_add_bank_account").isEnabled }
        host.click("btn_aaba_add_bank_account")
    }
}

/**
 * Ann, with her payment account and a GBP wallet, asks her padoq for a payment; Bob pays it, paid by the test's own
 * call; from the start she taps "bob sent a payment" in her notifications, which opens her personal wallet.
 */
internal fun personalWallet(first: (AppHost) -> Unit = {}): AppHost {
    val ann = token("ann@example.com", "secret-pass1")
    createPadoq("knitting", "Knitting", ann)
    Accounts.send("POST", "current-user/account", Accounts.JSON,
        "{\"givenName\":\"Ann\",\"familyName\":\"Lee\",\"dateOfBirth\":\"1990-01-01\",\"emailAddress\":\"ann@example.com\"}", ann)
    Accounts.send("POST", "current-user/account/active-account/wallet", Accounts.JSON, "{\"currency\":\"GBP\",\"description\":\"Knitting fund\"}", ann)
    val bob = token("bob@example.com", "secret-pass2")
    Accounts.send("POST", "cydador/knitting/persona", Accounts.JSON, "{}", bob)
    val post = Accounts.send("POST", "cydador/knitting/post", Accounts.JSON, "{\"type\":\"PAYMENT_RQ\",\"title\":\"Club kit\"," +
        "\"structuredContent\":{\"currencyCode\":\"GBP\",\"amount\":3000}}", ann)
    val postId = JsonParser.parseString(post).asJsonObject["id"].asString
    backend.BackendServer.takePayments()
    Accounts.send("POST", "cydador/knitting/post/$postId/version/1/reply", Accounts.JSON, "{\"type\":\"PAYMENT_RS\",\"refersTo\":\"$postId\"," +
        "\"refersToVersion\":1,\"structuredContent\":{\"amount\":3000,\"currencyCode\":\"GBP\"}}", bob)
    val host = home()
    first(host)
    host.click("Notifications")
    await(host) { it.current() is NotificationsActivity && runCatching { it.find("bob sent a payment") }.isSuccess }
    host.click("bob sent a payment")
    await(host) { it.current() is PayWrapperActivity }
    assertTrue(host.current() is PayWrapperActivity)
    return host
}

/**
 * Bob's padoq Walkers, which Ann has joined, asks her for its "Hill fees" (a PAYMENT_RQ post to her persona); from her
 * personal wallet (personalWallet) she opens its requests tab, which lists it. A provider given is the padoq's, as a deployment sets it.
 */
internal fun hillFeesInHerRequestsTab(provider: String? = null, first: (AppHost) -> Unit = {}): AppHost {
    val bob = token("bob@example.com", "secret-pass2")
    val ann = token("ann@example.com", "secret-pass1")
    createPadoq("walkers", "Walkers", bob)
    provider?.let { backend.BackendServer.setPadoqPaymentProvider("walkers", it) }
    Accounts.send("POST", "cydador/walkers/persona", Accounts.JSON, "{}", ann)
    val me = JsonParser.parseString(read("cydador/walkers/current-persona", ann)).asJsonObject["id"].asString
    Accounts.send("POST", "cydador/walkers/post", Accounts.JSON, "{\"type\":\"PAYMENT_RQ\",\"title\":\"Hill fees\",\"recipients\":[\"$me\"]," +
        "\"structuredContent\":{\"currencyCode\":\"GBP\",\"amount\":1500}}", bob)
    val host = personalWallet(first)
    (host.find("tl_pf_tab_layout") as TabLayout).getTabAt(1)!!.view.performClick()
    await(host) { it.current() is PaymentRequestsListActivity && runCatching { it.find("Hill fees") }.isSuccess }
    return host
}
