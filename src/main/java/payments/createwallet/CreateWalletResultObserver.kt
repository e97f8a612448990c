/*
 * Returns the created OfferRecord to the calling activity as the "created_wallet" extra with
 * RESULT_OK, then finishes, so any emission ends the screen.
 */
package payments.createwallet

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import app.booking2.OfferRecord
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletActivity

class CreateWalletResultObserver<T> (private val activity: CreateWalletActivity) : Observer<T> {

    override fun onChanged(t: T) {
        val acount = t as OfferRecord?

        activity.setResult(Activity.RESULT_OK, Intent().putExtra("created_wallet", acount))
        activity.finish()
    }

}
