/*
 * Fills the card section of the wallet settings screen from the latest Route: the card number
 * field shows realm and the expiry field shows path.
 */
package wallet.settings

import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.pay.settings.WalletSettingsActivity
import com.vitastudent.my.R
import app.booking2.Route

/**
 * [Observer] for payment card changes.
 */
class CardObserver(
    val activity: WalletSettingsActivity
) : Observer<Any?> {

    /**
     * The block runs without a null check. So a null card clears both text fields to null, but
     * still recolours the number field with dark_text through b0.b_2.b and relabels the button to
     * the change-card action.
     */
    override fun onChanged(card: Any?) {
        (card as Route?).let {
            (activity.findCachedViewById(R.id.tv_aws_cardNumber) as TextView).text = it?.realm
            (activity.findCachedViewById(R.id.tv_aws_cardNumber) as TextView).setTextColor(b0.b_2.b(
                activity.applicationContext, R.color.dark_text
            ))
            (activity.findCachedViewById(R.id.tv_aws_expirydate) as TextView).text = it?.path
            (activity.findCachedViewById(
                R.id.btn_aws_add_card
            ) as PaletteSolidGradientButton).setText(R.string.wallet_settings_change_card_action)
        }
    }
}
