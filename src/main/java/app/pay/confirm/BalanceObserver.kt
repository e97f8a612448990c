/*
 * Renders the wallet part of the confirmation screen from each WalletState. A loaded wallet wins
 * over the loading and error flags: it fills the balance line, styles and reveals the wallet, pay
 * and top-up buttons, hides the wallet loader and compares the balance with the amount due.
 * Loading, or an error with no wallet, calls disableAndHide instead, and an error also opens an
 * alert. A state with no wallet, no error and loading not true changes nothing.
 */
package app.pay.confirm

import android.view.View
import androidx.lifecycle.Observer
import app.calendar.dpToPxSystem
import app.calendar.ModelConverters.formatCurrency
import app.color.ColorResolver
import app.pay.confirm.PaymentConfirmationViewModel.WalletState
import app.ui2.setVisible
import com.cydador.android.ui.pay.confirmation.PaymentConfirmationActivity
import com.vitastudent.my.R
import drawables.setEndIconTintedOptional
import java.util.Currency

class BalanceObserver<T>(private val activity: PaymentConfirmationActivity) : Observer<T> {
    override fun onChanged(data: T) {
        // The cast is unchecked against T, so any value that is not a WalletState throws
        // ClassCastException here.
        val g = data as WalletState
        when {
            g.wallet != null -> {
                val w = g.wallet
                // The wallet currency is asserted non-null, so a wallet without a currency code
                // throws before anything is shown.
                activity.binding.balanceText.text = activity.getString(R.string.pay_confirm_current_balance_format,
                    formatCurrency(w.amount, w.currency!!))
                activity.binding.balanceText.setVisible()

                // The input takes the wallet's currency only while a direct payment state is
                // present; otherwise its currency is left as it was.
                if (activity.viewModel.directPaymentState.value != null) {
                    //direct payment
                    activity.binding.amountInput.currency = Currency.getInstance(w.currency)
                }

                //bind wallet data to the form
                activity.binding.walletButton.text = w.description
                activity.binding.walletButton.setTextColor(ColorResolver.getColor(activity, activity.themeColor.colorRes()))
                activity.binding.walletButton.setEndIconTintedOptional(R.drawable.chevron, activity.themeColor.colorRes())
                activity.binding.walletButton.setPadding(dpToPxSystem(12), 0, dpToPxSystem(16), 0)

                activity.binding.walletButton.setVisible()
                activity.binding.payButton.setVisible()
                activity.binding.topUpButton.isEnabled = true
                activity.binding.topUpButton.setTextColor(ColorResolver.getColor(activity, R.color.white))
                activity.binding.topUpButton.setVisible()

                activity.binding.walletLoader.visibility = View.GONE

                // For example, a balance of 5.00 against 7.50 due pulses the top-up button and
                // shows the warning, while an equal balance hides the warning.
                if (w.amount < activity.viewModel.amount) {
                    //balance is lower than the amount due - highlight the top-up button
                    activity.binding.topUpButton.post(PulseAnimationRunnable2(activity))
                    activity.binding.balanceWarning.setVisible()
                } else {
                    activity.binding.balanceWarning.visibility = View.GONE
                }
            }
            // Comparing with true treats a null loading flag as not loading.
            g.loading == true -> {
                activity.disableAndHide()
            }
            g.error != null -> {
                activity.disableAndHide()
                activity.showAlertDialog(R.string.pay_confirm_sync_wallet_error)
            }
        }
    }
}
