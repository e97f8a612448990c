/*
 * Reacts to a loading flag by toggling the change button and the progress bar of the account email
 * activity, looking both views up again on each call.
 */
package app.account.email

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.main.me.account.email.AccountEmailActivity
import com.vitastudent.my.R

class ChangeButtonObserver<T>(private val activity: AccountEmailActivity) : Observer<T> {
    /** Swaps the change button for the progress bar while the value is true. */
    override fun onChanged(isLoading: T) {
        // INVISIBLE, unlike GONE, keeps the button's space in the layout; a null or false value
        // counts as not loading.
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_cae_change).visibility = if (isLoading == true) View.INVISIBLE else View.VISIBLE
        activity.findViewById<ProgressBar>(R.id.pb_cae_changing_in_process).visibility = if (isLoading == true) View.VISIBLE else View.GONE
    }
}
