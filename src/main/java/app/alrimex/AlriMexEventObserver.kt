/*
 * Renders each SubmitState on the activity: sets the loading indicator, shows an alert when a
 * failure is present, and once done opens the top-up screen if a wallet exists, then closes the
 * activity.
 */
package app.alrimex

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.topupwallet.TopUpWalletActivity
import com.cydador.android.ui.alrimex.AlriMexActivity
import com.cydador.android.ui.alrimex.AlriMexViewModel
import com.vitastudent.my.R
import jumps.ConflictSignal
import jumps.MessageSignal
import jumps.SealSignal

internal class AlriMexEventObserver(private val activity: AlriMexActivity) :
    Observer<AlriMexViewModel.SubmitState> {
    override fun onChanged(t: AlriMexViewModel.SubmitState) {
        activity.setLoading(t.isSubmitting)

        // The failure's type picks the message; any type other than the three matched signals
        // falls back to the internal server error text.
        t.failure?.also {
            activity.showAlert(
                when (it) {
                    is MessageSignal -> R.string.payment_setup_register_some_account_properties_missing_error
                    is ConflictSignal -> R.string.payment_setup_register_user_is_not_authorized_error
                    is SealSignal -> R.string.payment_setup_register_this_payment_account_exist_error
                    else -> R.string.payment_setup_register_internal_server_error
                }
            )
        }

        if (t.isDone) {
            t.wallet?.also { activity.startActivity(TopUpWalletActivity.intentFor(activity, it)) }
            activity.finish()
        }
    }

}
