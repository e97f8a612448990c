/*
 * Shows the try-again alert each time onChanged runs; the Unit value itself carries nothing and is
 * ignored.
 */
package app.wallet.settings

import androidx.lifecycle.Observer
import com.cydador.android.ui.cydador.wallet.settings.CydadorWalletSettingsActivity
import com.vitastudent.my.R

class WalletErrorObserver(val activity: CydadorWalletSettingsActivity) : Observer<Unit> {
    override fun onChanged(it: Unit?) {
        activity.showAlert(R.string.error_try_again)
    }
}
