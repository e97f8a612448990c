package updatecard

import android.widget.EditText
import androidx.lifecycle.Observer
import com.cydador.android.ui.pay.wallets.createwallet.updatecard.UpdateCreditCardActivity
import com.vitastudent.my.R

/**
 * A saved card was chosen: the new-card fields are emptied, since the chosen card is used instead.
 */
class CardFormResetObserver(private val activity: UpdateCreditCardActivity) : Observer<Unit> {
    override fun onChanged(event: Unit?) {
        activity.findViewById<EditText>(R.id.et_aucc_cardnumber).setText("")
        activity.findViewById<EditText>(R.id.et_aucc_expirydate).setText("")
        activity.findViewById<EditText>(R.id.et_aucc_securitycode).setText("")
    }
}
