/*
 * Writes the selected wallet's description into the select-wallet row; a null record changes
 * nothing, and a null description shows as an empty string.
 */
package app.wallet.settings

import androidx.lifecycle.Observer
import app.booking2.OfferRecord
import com.cydador.android.core.ui.view.InfoItemArrowedView
import com.cydador.android.ui.cydador.wallet.settings.CydadorWalletSettingsActivity
import com.vitastudent.my.R

class WalletSelectObserver(val activity: CydadorWalletSettingsActivity) :
    Observer<OfferRecord> {
    override fun onChanged(it: OfferRecord?) {
        it?.let {
            activity.findViewById<InfoItemArrowedView>(R.id.iiav_apws_select_wallet).value = it.description.orEmpty()
        }
    }
}
