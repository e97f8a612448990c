package updatecard

import android.widget.EditText
import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity
import com.vitastudent.my.R
import drawables.setEndIconTintedOptional

/**
 * A valid security code shows the check icon at the end of its field; null or false removes it.
 */
class SecurityCodeValidObserver(private val activity: UpdateCreditCardActivity) : Observer<Boolean> {
    override fun onChanged(valid: Boolean?) {
        activity.findViewById<EditText>(R.id.et_aucc_securitycode)
            .setEndIconTintedOptional(R.drawable.ic_check_theme, null, valid == true)
    }
}
