/*
 * Fills the confirmation header from each ConfirmationData and picks the payment flow from the
 * activity's selected choice. It binds the wallet button, shows the fixed amount and builds a
 * styled title from the reference and label. A GlobalPaymentsProvider option hides the wallet and
 * balance widgets and binds the pay button to that provider. When the view model enables it, this
 * branch also binds Google Pay and asks the payments client, asynchronously, whether it is ready.
 * Any other choice hides the alternative payments and binds the pay button to HideKeyboardHandler.
 */
package app.pay.confirm

import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.Observer
import app.calendar.ModelConverters.formatCurrency
import app.color.ColorResolver
import app.model6.Choice
import app.pay.confirm.PaymentConfirmationViewModel.ConfirmationData
import payment.providers.PaymentProvider
import app.payments2.GooglePayConfig
import app.text.applyBoldIgnoreCase
import app.text.applyColorFirst
import app.ui2.setVisible
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.cydador.android.ui.pay.confirmation.PaymentConfirmationActivity
import com.vitastudent.my.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ui.clicks.setDebouncedClickListener

class PaymentInfoObserver<T>(val activity: PaymentConfirmationActivity) : Observer<T> {
    override fun onChanged(data: T) {
        val d = data as ConfirmationData

        // The handler is rebuilt on each change, so it carries the latest ConfirmationData.
        activity.binding.walletButton.setDebouncedClickListener(onClick = OpenWalletsClickHandler(this, d))

        // The amount comes from the view model. The currency is asserted non-null, so a
        // transaction mapped without a currency throws here.
        activity.binding.amountText.text = formatCurrency(activity.viewModel.amount, d.currency!!)

        val builder = SpannableStringBuilder(
            activity.getString(R.string.pay_confirm_request_title_format, d.reference, d.label)
        )
        builder.applyBoldIgnoreCase(d.reference)
        builder.applyColorFirst(ColorResolver.getColor(activity, activity.themeColor.colorRes()), d.label)
        activity.binding.titleText.text = builder

        activity.binding.amountText.setVisible()
        activity.binding.amountInput.visibility = View.GONE
        activity.binding.loadingIndicator.visibility = View.GONE

        // The safe cast yields null for a null choice or one that is not an ExtendedChoice, which
        // takes the else branch.
        val paymentReady = (activity.selectedChoice as? Choice.ExtendedChoice)?.option
        if (paymentReady is PaymentProvider.GlobalPaymentsProvider) {
            activity.binding.walletButton.visibility = View.GONE
            activity.binding.topUpButton.visibility = View.GONE
            activity.binding.walletLoader.visibility = View.GONE

            activity.binding.payButton.setVisible()
            activity.binding.paymentMethodTitle.setVisible()
            activity.binding.paymentMethodSummary.setVisible()
            activity.binding.balanceGroup.visibility = View.GONE
            activity.binding.reviewMessage.visibility = View.GONE

            activity.binding.alternativePaymentsGroup.setVisible()

            activity.binding.payButton.setDebouncedClickListener(onClick = GlobalPaymentsLauncher(this, paymentReady, d))

            // When Google Pay is not enabled, its button is left without a click handler.
            if (activity.viewModel.androidPayEnabled) {
                activity.binding.googlePayLayout.googlePayButton.setDebouncedClickListener(
                    onClick = GooglePayLauncher(this, paymentReady, d)
                )

                //verify viability of Google Pay
                var requestJson: JSONObject? = null
                // If building the JSON throws, requestJson stays null and the readiness check is
                // skipped; the rest of the screen is unaffected.
                try {
                    val baseRequest = GooglePayConfig.baseRequest
                    baseRequest.put("allowedPaymentMethods", JSONArray().put(GooglePayConfig.cardPaymentMethod()))
                    requestJson = baseRequest
                } catch (e: JSONException) {
                    x00.a_2.a.e(e, "Failed to create JSON for request")
                }
                if (requestJson != null) {
                    val request = IsReadyToPayRequest.fromJson(requestJson.toString())
                    if (request != null) {
                        activity.paymentsClient.isReadyToPay(request)
                            .addOnCompleteListener(GooglePayReadinessListener(activity))
                    }
                }
            }
        } else {
            activity.binding.payButton.setDebouncedClickListener(onClick = HideKeyboardHandler(this))
            activity.binding.alternativePaymentsGroup.visibility = View.GONE
        }
    }
}
