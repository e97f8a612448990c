package com.cydador.android.ui.pay.wallets

import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.cydador.android.ui.cydador.view.CydadorViewActivity
import com.cydador.android.ui.cydador.wallet.CydadorWalletActivity
import com.cydador.android.ui.cydador.wallet.settings.CydadorWalletSettingsActivity
import com.cydador.android.ui.main.me.account.AnnSignedUp
import com.cydador.android.ui.main.me.account.await
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletActivity
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity
import com.cydador.android.ui.main.me.account.createPadoq
import com.cydador.android.ui.main.me.account.home
import com.cydador.android.ui.main.me.account.openPadoq
import com.cydador.android.ui.main.me.account.read
import com.cydador.android.ui.main.me.account.token
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import start.AppHost
import start.AppRunner

/** Her wallets, from the start: the treasurer opens her padoq's wallet settings and picks from the wallets she holds. */
@RunWith(AppRunner::class)
class WalletsTest : AnnSignedUp() {

    @Test
    fun theTreasurerSeesHerWalletsInThePadoqsWalletChoice() {
        val host = walletChoice()
        host.find("Knitting fund")
        host.find("Yarn savings")
    }

    /** Picking the wallet not active makes it her active one: the padoq wallet settings' row shows it (her local wallets updated, not deleted). */
    @Test
    fun theTreasurerChoosesHerActiveWallet() {
        val host = walletChoice()
        host.click("Knitting fund")
        await(host) { it.current() is CydadorWalletSettingsActivity && runCatching { it.find("Knitting fund") }.isSuccess }
        assertTrue(host.current() is CydadorWalletSettingsActivity)
        host.find("Knitting fund")
        assertTrue(read("current-user/account/active-account/wallet/active-wallet", ann).contains("Knitting fund"))
    }

    /**
     * "Add currency wallet", then its add-card link: she picks a currency and adds a card on the card page, whose
     * redirect carries the registration on; the card is registered on the replacement as her active card, and she is
     * back on the wallet creation, which takes the card: the wallet she names is created, and the wallet the screen
     * returns is the new one, her active wallet, which the settings' row shows.
     */
    @Test
    fun theTreasurerCreatesAWalletWithANewCard() {
        val host = walletChoice()
        host.click("Payment wallets add currency wallet")
        // She has no card yet: the screen says the card (with the currencies) could not be loaded.
        await(host) { it.current() is CreateWalletActivity && runCatching { it.find("currencies load error") }.isSuccess }
        host.click("OK")
        await(host) { it.click("ms_acw_currency"); runCatching { it.find("USD") }.isSuccess }
        val usd = host.find("USD")
        (usd.parent as ListView).run { performItemClick(usd, indexOfChild(usd), 0) }
        host.idle()
        host.click("tv_acw_addpayment")
        await(host) { it.current() is UpdateCreditCardActivity && runCatching { it.find("could not be loaded") }.isSuccess }
        host.click("OK")
        host.type("et_aucc_cardnumber", "4111 1111 1111 1111")
        host.type("et_aucc_expirydate", "12/30")
        host.type("et_aucc_securitycode", "123")
        host.click("btn_aucc_update_card")
        await(host) { it.current() is CreateWalletActivity }
        assertTrue(host.current() is CreateWalletActivity)
        val card = read("current-user/account/active-account/wallet/active-wallet/active-payin-card", ann)
        assertTrue(card, card.contains("411111XXXXXX1111") && card.contains("USD"))
        host.type("et_acw_walletdescription", "Quilting fund")
        // Back from the card page, the wallet creation has loaded her new card: create is enabled.
        await(host) { it.find("psgb_acw_create").isEnabled }
        assertTrue(host.find("psgb_acw_create").isEnabled)
        host.click("psgb_acw_create")
        await(host) { it.current() is WalletsActivity && runCatching { it.find("Quilting fund") }.isSuccess }
        assertTrue(read("current-user/account/active-account/wallet/active-wallet", ann).contains("Quilting fund"))
        host.back()
        await(host) { it.current() is CydadorWalletSettingsActivity && runCatching { it.find("Quilting fund") }.isSuccess }
        host.find("Quilting fund")
    }

    private var ann: String? = null

    /** From the start, the treasurer opens her padoq's wallet tab, its settings and "select wallet". */
    private fun walletChoice(): AppHost {
        ann = token("ann@example.com", "secret-pass1")
        val host = walletSettings(ann)
        host.click("iiav_apws_select_wallet")
        await(host) { it.current() is WalletsActivity && runCatching { it.find("Knitting fund") }.isSuccess }
        return host
    }
}

/**
 * From the start, Ann, treasurer of her padoq that takes payments, opens its wallet tab's settings. With [account]
 * she has her payment account and two wallets, made on the payments API the app uses; the one made last is her
 * active one, the other reaches the app only through the wallet sync.
 */
internal fun walletSettings(ann: String?, account: Boolean = true): AppHost {
    treasurersPadoq(ann, account)
    val host = padoqWallet()
    host.click("iiav_apw_settings")
    await(host) { it.current() is CydadorWalletSettingsActivity }
    assertTrue(host.current() is CydadorWalletSettingsActivity)
    return host
}

/** Ann is the treasurer of her padoq that takes payments; with [account] she has her payment account and two wallets. */
internal fun treasurersPadoq(ann: String?, account: Boolean = true) {
    createPadoq("knitting", "Knitting", ann)
    backend.BackendServer.setPadoqPaymentProvider("knitting", "MANGO_PAY")
    backend.Accounts.send("PUT", "cydador/knitting/persona/ann/roles", backend.Accounts.JSON, "{\"roles\":[\"admin\",\"member\",\"treasurer\"]}", ann)
    if (account) {
        backend.Accounts.send("POST", "current-user/account", backend.Accounts.JSON,
            "{\"givenName\":\"Ann\",\"familyName\":\"Lee\",\"dateOfBirth\":\"1990-01-01\",\"emailAddress\":\"ann@example.com\"}", ann)
        backend.Accounts.send("POST", "current-user/account/active-account/wallet", backend.Accounts.JSON,
            "{\"currency\":\"GBP\",\"description\":\"Knitting fund\"}", ann)
        backend.Accounts.send("POST", "current-user/account/active-account/wallet", backend.Accounts.JSON,
            "{\"currency\":\"EUR\",\"description\":\"Yarn savings\"}", ann)
    }
}

/** From the start, the treasurer opens her padoq's wallet tab: the padoq wallet. */
internal fun padoqWallet(): AppHost {
    val host = home()
    openPadoq(host, "Knitting")
    // Her treasurer role and the padoq's provider bring the wallet tab into the padoq's tab row.
    await(host) { it.current() is CydadorViewActivity && (it.find("posts_list") as RecyclerView).adapter?.itemCount == 4 }
    (host.find("posts_list") as RecyclerView).scrollToPosition(2)
    await(host) { runCatching { it.find("Padoq view tab wallet") }.isSuccess }
    host.click("Padoq view tab wallet")
    await(host) { it.current() is CydadorWalletActivity }
    assertTrue(host.current() is CydadorWalletActivity)
    return host
}
