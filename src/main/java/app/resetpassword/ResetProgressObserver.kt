package app.resetpassword

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.main.me.account.resetpassword.AccountResetPasswordActivity
import com.vitastudent.my.R

class ResetProgressObserver(
    private val activity: AccountResetPasswordActivity
) : Observer<Boolean> {

    /**
     * Updates the UI based on password reset progress state.
     * Shows a loading indicator and hides the reset button when processing.
     */
    override fun onChanged(it: Boolean?) {
        // INVISIBLE keeps the button's space so the layout does not shift, while the progress bar
        // uses GONE. Null counts as not loading.
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_carp_reset)
            .visibility = if (it == true) View.INVISIBLE else View.VISIBLE
        activity.findViewById<ProgressBar>(R.id.pb_carp_changing_in_process).visibility =
            if (it == true) View.VISIBLE else View.GONE
    }
}
