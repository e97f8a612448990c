package updatecard

import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.vitastudent.my.R

/**
 * The update button takes taps only while the form (a new card, or a chosen one) is valid.
 */
class UpdateButtonEnabledObserver(private val activity: UpdateCreditCardActivity) : Observer<Boolean> {
    override fun onChanged(valid: Boolean?) {
        activity.findViewById<PaletteSolidGradientButton>(R.id.btn_aucc_update_card).isEnabled = valid == true
    }
}
