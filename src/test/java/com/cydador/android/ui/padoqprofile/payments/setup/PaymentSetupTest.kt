package com.cydador.android.ui.padoqprofile.payments.setup

import android.widget.EditText
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.main.me.account.token
import com.cydador.android.ui.pay.wallets.walletSettings
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** The padoq's payments set-up, from the start: the treasurer opens it from the padoq's wallet settings. */
@RunWith(AppRunner::class)
class PaymentSetupTest : AnnSignedUp() {

    /** She has her payment account already: the replacement's "account exists" answer shows as its own message. */
    @Test
    fun anExistingPaymentAccountShowsItsOwnMessage() {
        val host = walletSettings(token("ann@example.com", "secret-pass1"))
        fillPaymentSetup(host)
        host.click("btn_lps_continue")
        await(host) { runCatching { it.find("Payment setup register this payment account exist error") }.isSuccess }
        host.find("Payment setup register this payment account exist error")
    }
}

/** On the padoq's wallet settings, she opens the payments set-up and fills its form: name, email, date of birth. */
internal fun fillPaymentSetup(host: AppHost) {
    host.click("iiav_apws_cydador_fee")
    // The form's countries and its currency's wallet name come with the screen's first load.
    await(host) { it.current() is CydadorAlriMexActivity && (it.find("et_lps_wallet_name") as EditText).text.isNotEmpty() }
    host.type("et_lps_firstname", "Ann")
    host.type("et_lps_surname", "Lee")
    host.type("et_lps_email", "ann@example.com")
    host.click("et_lps_dateofbirth")
    host.click("OK")
    assertTrue(host.find("btn_lps_continue").isEnabled)
}
