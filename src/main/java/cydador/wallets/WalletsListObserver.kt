/*
 * Rebuilds the wallet rows whenever a new wallet list arrives: the add row first, then one row per
 * wallet, then the connect row last, followed by a full refresh.
 */
package cydador.wallets

import androidx.lifecycle.Observer
import app.booking2.OfferRecord
import com.cydador.android.ui.pay.wallets.WalletsActivity
import cydador.wallets.WalletsAdapter.AddWalletModel
import cydador.wallets.WalletsAdapter.ConnectAccountModel

class WalletsListObserver(
        private val activity: WalletsActivity
) : Observer<List<OfferRecord>> {
    override fun onChanged(wallets: List<OfferRecord>?) {
        wallets?.let {
            // The adapter is built on first use, with the screen's currency.
            with(activity.walletsAdapter) {
                // A null or empty list leaves the rows as they are, so a list that becomes empty
                // still shows the previous wallets.
                if (wallets.isNotEmpty()) {
                    // Clearing first keeps a rebuild from stacking on the old rows, and
                    // notifyDataSetChanged is needed because the models are replaced directly.
                    removeAllModels()
                    addModel(AddWalletModel(onAddWalletClick))
                    wallets.forEach {
                        // WalletModel is an inner class, so it is built inside the adapter's scope
                        // given by with and reads that adapter's selectedWalletName.
                        addModel(WalletModel(it, onWalletClick))
                    }
                    addModel(ConnectAccountModel(onConnectClick))
                    notifyDataSetChanged()
                }
            }
        }
    }
}
