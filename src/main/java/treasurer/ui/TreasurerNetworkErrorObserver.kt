/*
 * On every observed value, whatever it holds, builds an indefinite snackbar in the activity's
 * container with a network-retry action, stores it in activity.infoSnackbar and shows it. Storing
 * it lets TreasurerNetworkRetryClickListener dismiss it later. The trailing let turns the show
 * call's result into the Unit that onChanged returns.
 */
package treasurer.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.cydador.android.ui.cydador.wallet.settings.treasurer.TransferTreasurerActivity
import com.vitastudent.my.R

class TreasurerNetworkErrorObserver<T>(val activity: TransferTreasurerActivity) : Observer<T> {
    override fun onChanged(t: T) =
        activity
            .also {
                it.infoSnackbar = Snackbar.make(
                    activity.findViewById<ConstraintLayout>(R.id.cl_apie_container),
                    R.string.transfer_treasurer_network_error_title,
                    Snackbar.LENGTH_INDEFINITE
                )
                    .setAction(
                        R.string.transfer_treasurer_network_error_action,
                        TreasurerNetworkRetryClickListener(this)
                    )
            }.infoSnackbar
            ?.show()
            .let { Unit }
}
