/*
 * Enables the submit button only while the observed value is true, casting each emitted value to a
 * nullable Boolean before comparing it.
 */
package app.topupwallet.observers

import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.pay.topupwallet.TopUpWalletActivity
import com.vitastudent.my.R

/**
 * Enables (or disables) the submit button based on the observed flag.
 */
class SubmitEnabledObserver<T>(
    val activity: TopUpWalletActivity,
) : Observer<T> {
    override fun onChanged(t: T) {
        val enabled = t as Boolean?
        val submitButton = activity.findCachedViewById(R.id.btn_atuw_submit) as PaletteSolidGradientButton
        // A null emission and false both leave the button disabled.
        submitButton.isEnabled = enabled == true
    }
}
