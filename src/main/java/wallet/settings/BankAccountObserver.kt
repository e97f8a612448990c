/*
 * Fills the bank account section of the wallet settings screen from the latest FormData: the
 * account number and sort code fields, plus the add button label.
 */
package wallet.settings

import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.pay.settings.WalletSettingsActivity
import com.vitastudent.my.R
import app.booking2.FormData

/**
 * [Observer] for bank account changes.
 */
class BankAccountObserver(
    val activity: WalletSettingsActivity
) : Observer<Any?> {

    /**
     * A null value changes nothing. Otherwise the fourth value becomes the account number, the
     * fifth becomes the sort code, and the button switches to the change-account label.
     */
    override fun onChanged(formData: Any?) {
        (formData as FormData?)?.let {
            (activity.findCachedViewById(R.id.tv_aws_accountnumber) as TextView).text = it.fourth
            (activity.findCachedViewById(R.id.tv_aws_sortcode) as TextView).text = it.fifth
            (activity.findCachedViewById(
                R.id.btn_aws_add_bank_account
            ) as PaletteSolidGradientButton).text = activity.getString(R.string.wallet_settings_change_bank_account_action)
        }
    }
}
