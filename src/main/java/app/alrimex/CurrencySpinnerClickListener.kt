/*
 * Shows a single-choice dialog of the three wallet currencies with the current one preselected; a
 * pick updates the currency spinner text and the view model's currency.
 */
package app.alrimex

import android.view.View
import app.booking2.CurrencyOption
import com.afollestad.materialdialogs.MaterialDialog
import com.cydador.android.core.ui.views.spinner.MaterialSpinner
import com.cydador.android.ui.alrimex.AlriMexActivity
import com.vitastudent.my.R

internal class CurrencySpinnerClickListener(
    private val activity: AlriMexActivity
) : View.OnClickListener {
    override fun onClick(p0: View) {
        // Maps the current currency to its row; this when expression must be exhaustive, so these
        // cases cover every CurrencyOption value plus null, which becomes -1.
        val currentCurrency = when (activity.viewModel.currency) {
            CurrencyOption.GBP -> 0
            CurrencyOption.EUR -> 1
            CurrencyOption.USD -> 2
            null -> -1
        }
        // Row order must match both the mapping above and the which mapping in the callback: 0 is
        // GBP, 1 is EUR, 2 is USD.
        val options = listOf(
            activity.getString(CurrencyOption.GBP.displayNameRes),
            activity.getString(CurrencyOption.EUR.displayNameRes),
            activity.getString(CurrencyOption.USD.displayNameRes)
        )
        MaterialDialog.Builder(activity).apply {
            items(options)
            // With no currency set, row 0 (GBP) is preselected; SelectionListenerAdapter wraps the
            // lambda as the dialog callback.
            itemsCallbackSingleChoice(if (currentCurrency >= 0) currentCurrency else 0, SelectionListenerAdapter { dialog, _, which, _ ->
                val defaultCurrency = when (which) {
                    0 -> CurrencyOption.GBP
                    1 -> CurrencyOption.EUR
                    2 -> CurrencyOption.USD
                    else -> throw IllegalStateException("Selected an invalid currency")
                }
                activity.findViewById<MaterialSpinner>(R.id.ms_lps_wallet_currency)
                    .setText(activity.getString(defaultCurrency.displayNameRes))
                activity.viewModel.currency = defaultCurrency
                dialog.dismiss()
                true
            })
        }.show()
    }
}
