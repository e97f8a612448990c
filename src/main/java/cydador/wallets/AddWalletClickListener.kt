/*
 * Routes a tap on the add-wallet row to that model's onClick callback, ignoring which view was
 * tapped.
 */
package cydador.wallets

import android.view.View
import cydador.wallets.WalletsAdapter.AddWalletModel

class AddWalletClickListener(
        private val model: AddWalletModel
) : View.OnClickListener {
    override fun onClick(v: View?) {
        model.onClick()
    }
}
