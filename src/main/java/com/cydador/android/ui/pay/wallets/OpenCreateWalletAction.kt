/*
 * Launches CreateWalletActivity. When the owner has a currency, it passes it as "desired_currency"
 * and expects a result under request code 462, which WalletsActivity.onActivityResult handles.
 */
package com.cydador.android.ui.pay.wallets

import android.content.Intent
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletActivity

class OpenCreateWalletAction(private val owner: WalletsActivity) : () -> Unit {
    override fun invoke() {
        if (owner.currency != null) {
            owner.startActivityForResult(Intent(owner, CreateWalletActivity::class.java).apply { putExtra("desired_currency", owner.currency) },
                462)
        } else {
            owner.startActivity(Intent(owner, CreateWalletActivity::class.java))
        }
    }
}
