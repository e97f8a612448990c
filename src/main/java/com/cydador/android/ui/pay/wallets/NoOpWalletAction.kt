/*
 * A wallet handler that ignores its wallet, shared through one companion instance.
 */
package com.cydador.android.ui.pay.wallets

import app.booking2.OfferRecord

class NoOpWalletAction : (OfferRecord) -> Unit {
    override fun invoke(wallet: OfferRecord) {}

    companion object {
        val instance = NoOpWalletAction()
    }
}
