/*
 * Stores the currency at the picked list index in the host's payment view model, then dismisses
 * the dialog; an index outside currencies throws.
 */
package app.pricing

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import java.util.Currency

class CurrencySelectListener(
    private val host: PaymentRequestFragment,
    private val currencies: List<Currency>
) : MaterialDialog.ListCallbackSingleChoice {

    override fun onSelection(dialog: MaterialDialog, view: View?, which: Int, text: CharSequence?): Boolean {
        with(host) {
            paymentViewModel.currency.value = currencies[which]
        }
        dialog.dismiss()
        return true
    }
}
