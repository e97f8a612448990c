/*
 * When the row is tapped, passes the row's own wallet to the row's wallet-click callback.
 */
package cydador.wallets

import android.view.View
import cydador.wallets.WalletsAdapter.WalletModel

class WalletClickListener(
        val model: WalletModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        model.onWalletClick(model.wallet)
    }
}
