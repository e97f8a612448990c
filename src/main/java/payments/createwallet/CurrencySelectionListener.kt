/*
 * A single-choice callback for the currency dialog. It writes the chosen item's text into the
 * currency field, dismisses the dialog, and returns true so the library accepts the selection.
 */
package payments.createwallet

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.ui.pay.wallets.createwallet.CreateWalletActivity
import kotlinx.android.synthetic.main.activity_create_wallet.*

class CurrencySelectionListener(private val activity: CreateWalletActivity, private val items: List<String>) :
    MaterialDialog.ListCallbackSingleChoice {

    override fun onSelection(
        dialog: MaterialDialog,
        itemView: View,
        which: Int,
        text: CharSequence
    ): Boolean {
        activity.ms_acw_currency.setText(text.toString())
        dialog.dismiss()
        return true
    }

}
