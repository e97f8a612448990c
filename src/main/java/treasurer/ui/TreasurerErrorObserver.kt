/*
 * A non-null observed error shows an indefinite snackbar in the activity's container with a retry
 * action. The snackbar is kept in activity.warningSnackbar, where TreasurerRetryClickListener
 * finds it and dismisses it before syncing again. A null error does nothing.
 */
package treasurer.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.cydador.android.ui.cydador.wallet.settings.treasurer.TransferTreasurerActivity
import com.vitastudent.my.R

class TreasurerErrorObserver<T>(val activity: TransferTreasurerActivity) : Observer<T> {
    override fun onChanged(t: T) {

        t as Throwable? ?: return

        activity.warningSnackbar =
            Snackbar.make(
                activity.findViewById<ConstraintLayout>(R.id.cl_apie_container),
                R.string.transfer_treasurer_loading_error_title,
                Snackbar.LENGTH_INDEFINITE
            )
                .setAction(R.string.transfer_treasurer_loading_error_action, TreasurerRetryClickListener(this))

        activity.warningSnackbar?.show()

    }
}
