/*
 * On a click, builds a card payment configuration and starts the card payment screen for a result
 * under REQUEST_CARD_PAYMENT. The configuration holds the activity's theme colour, the provider,
 * the view model's amount converted by ModelConverters.majorToMinor for the currency's code, the
 * currency and the reference.
 */
package app.pay.confirm

import android.content.Intent
import android.view.View
import app.calendar.ModelConverters
import app.pay.confirm.PaymentConfirmationViewModel.ConfirmationData
import com.cydador.android.ui.pay.confirmation.PaymentConfirmationActivity
import com.cydador.android.ui.pay.globalpayments.GlobalPaymentsActivity
import payment.providers.PaymentProvider.GlobalPaymentsProvider
import java.util.Currency

/** Opens the card payment page for the amount due; its result comes back to the activity. */
class GlobalPaymentsLauncher(
    private val owner: PaymentInfoObserver<*>,
    private val provider: GlobalPaymentsProvider,
    private val data: ConfirmationData
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val activity = owner.activity
        // Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217,
        // and NullPointerException for null. Either way the click ends before any screen opens.
        val currency = Currency.getInstance(data.currency)
        // A null reference is passed as an empty string.
        val configuration = GlobalPaymentsActivity.PaymentConfiguration(
            activity.themeColor,
            provider,
            ModelConverters.majorToMinor(activity.viewModel.amount, currency.currencyCode),
            currency,
            data.reference.orEmpty()
        )
        activity.startActivityForResult(
            Intent(activity, GlobalPaymentsActivity::class.java)
                .putExtra("arg.globalpayments.configuration", configuration),
            PaymentConfirmationActivity.REQUEST_CARD_PAYMENT
        )
    }
}
