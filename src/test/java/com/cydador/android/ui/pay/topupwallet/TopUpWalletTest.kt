package com.cydador.android.ui.pay.topupwallet

import android.webkit.WebView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.cydador.android.core.work.payments.AfterPaymentSyncWorker
import com.cydador.android.ui.cydador.wallet.settings.CydadorWalletSettingsActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.padoqprofile.payments.setup.fillPaymentSetup
import com.cydador.android.ui.pay.topupwallet.topupverification.TopUpWalletVerificationActivity
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity
import com.cydador.android.ui.pay.wallets.walletSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import java.net.HttpURLConnection
import java.net.URL

/** Top-up, from the start: the treasurer's first payments set-up opens it on her new wallet. */
@RunWith(AppRunner::class)
class TopUpWalletTest : AnnSignedUp() {

    /**
     * Her set-up makes her payment account and wallet and opens the top-up, where she adds a card on the card page;
     * her top-up reaches the replacement, which takes no payment: it holds the top-up as failed, and the app shows
     * its server-error alert. Once the test's own call has the replacement take payments, her next top-up goes
     * through its 3-D Secure page: the wallet is credited, the top-up closes and the after-payment sync runs.
     */
    @Test
    fun herTopUpIsTakenOnlyOnceTheTestSaysPaid() {
        val ann = token("ann@example.com", "secret-pass1")
        val host = walletSettings(ann, account = false)
        // With no payment account yet, her wallet sync fails, as the settings say.
        await(host) { runCatching { it.find("Something went wrong, try again") }.isSuccess }
        host.click("OK")
        fillPaymentSetup(host)
        host.click("btn_lps_continue")
        await(host) { it.current() is TopUpWalletActivity && runCatching { it.find("Pay add details") }.isSuccess }
        host.click("b_atuw_card")
        await(host) { it.current() is UpdateCreditCardActivity && runCatching { it.find("could not be loaded") }.isSuccess }
        host.click("OK")
        host.type("et_aucc_cardnumber", "4111 1111 1111 1111")
        host.type("et_aucc_expirydate", "12/30")
        host.type("et_aucc_securitycode", "123")
        host.click("btn_aucc_update_card")
        // Back on the top-up, her new card is its card: she can pay.
        await(host) { it.current() is TopUpWalletActivity && it.find("btn_atuw_submit").isEnabled }
        assertTrue(host.find("btn_atuw_submit").isEnabled)
        host.click("btn_atuw_submit")
        await(host) { runCatching { it.find("Top up wallet internal server error") }.isSuccess }
        host.find("Top up wallet internal server error")
        val transactions = read("current-user/account/active-account/wallet/active-wallet/transaction", ann)
        assertTrue(transactions, transactions.contains("PAYIN") && transactions.contains("FAILED"))
        host.click("OK")
        backend.BackendServer.takePayments()
        host.click("btn_atuw_submit")
        await(host) { it.current() is TopUpWalletVerificationActivity && shadowOf(it.find("wv_atuwv_screen") as WebView).lastLoadedUrl != null }
        // As the browser does: the 3-D Secure page, passed, sends her on to the top-up's return address.
        val page = host.find("wv_atuwv_screen") as WebView
        val returnAddress = (URL(shadowOf(page).lastLoadedUrl).openConnection() as HttpURLConnection)
            .run { instanceFollowRedirects = false; getHeaderField("Location") }
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, returnAddress)
        host.idle()
        val sync = { WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(AfterPaymentSyncWorker::class.java.name).get() }
        await(host) { it.current() is CydadorWalletSettingsActivity && sync().any { work -> work.state == WorkInfo.State.SUCCEEDED } }
        assertTrue(host.current() is CydadorWalletSettingsActivity)
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), sync().map { it.state })
        val wallet = read("current-user/account/active-account/wallet/active-wallet", ann)
        assertTrue(wallet, wallet.contains("\"balance\":2000"))
    }
}
