/*
 * Renders each ScreenState: an error shows a toast and closes the activity, while an items list
 * fills the country, nationality, currency and wallet name fields and attaches the three picker
 * listeners; the loading flag is applied last in every case.
 */
package app.alrimex

import android.widget.EditText
import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.spinner.MaterialSpinner
import com.cydador.android.ui.alrimex.AlriMexActivity
import com.cydador.android.ui.alrimex.AlriMexViewModel.ScreenState
import com.vitastudent.my.R
import app.drawer.isNetworkError
import app.feedback.showErrorToast

internal class ViewStateObserver(
    private val activity: AlriMexActivity
) : Observer<ScreenState> {
    override fun onChanged(t: ScreenState) {
        t.error?.also {
            // Network errors get the no-internet text and every other error gets the generic
            // try-again text.
            if (it.isNetworkError()) {
                activity.showErrorToast(R.string.no_internet)
            } else {
                activity.showErrorToast(R.string.error_try_again)
            }
            activity.finish()
        }

        // The items list holds the country pairs; the view model's stored indices pick the entries
        // shown in the country and nationality spinners.
        t.items?.also {
            if (activity.viewModel.firstOptionIndex > 0) {
                activity.findViewById<MaterialSpinner>(R.id.ms_lps_country)
                    .setText(activity.formatFullName(it[activity.viewModel.firstOptionIndex]))
            }
            if (activity.viewModel.secondOptionIndex > 0) {
                activity.findViewById<MaterialSpinner>(R.id.ms_lps_nationality)
                    .setText(activity.formatFullName(it[activity.viewModel.secondOptionIndex]))
            }
            // A set currency also refills the wallet name from a format string with its currency
            // code, replacing whatever the field held.
            activity.viewModel.currency?.also { currency ->
                activity.findViewById<MaterialSpinner>(R.id.ms_lps_wallet_currency)
                    .setText(activity.getString(currency.displayNameRes))
                activity.findViewById<EditText>(R.id.et_lps_wallet_name).setText(
                    activity.getString(R.string.payment_setup_register_wallet_name_format, currency.currencyCode)
                )
            }

            // Listeners are attached only once items arrive, so the pickers always receive the
            // loaded list.
            activity.findViewById<MaterialSpinner>(R.id.ms_lps_wallet_currency)
                .setOnClickListener(CurrencySpinnerClickListener(activity))
            activity.findViewById<MaterialSpinner>(R.id.ms_lps_country)
                .setOnClickListener(CountrySpinnerClickListener(activity, it))
            activity.findViewById<MaterialSpinner>(R.id.ms_lps_nationality)
                .setOnClickListener(NationalitySpinnerClickListener(activity, it))
        }
        activity.setLoading(t.loading)
    }
}
