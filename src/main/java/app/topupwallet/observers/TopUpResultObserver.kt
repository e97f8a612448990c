/*
 * Renders each top-up view state on the activity. While loading, it swaps the submit label for a
 * playing loading animation, and it restores the label otherwise. It then raises the amount alert,
 * the server-error alert and the typed error, each on its own check, and finally launches
 * verification when a card is present. The checks are not exclusive, so one state that sets
 * several fields triggers every matching reaction in turn.
 */
package app.topupwallet.observers

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.ui.pay.topupwallet.TopUpWalletActivity
import com.cydador.android.ui.pay.topupwallet.TopUpWalletViewModel
import com.cydador.android.ui.pay.topupwallet.topupverification.TopUpWalletVerificationActivity
import com.vitastudent.my.R
import app.calendar.ModelConverters.formatCurrency
import app.ui2.ViewUtils.setVisible
import dialogs.AlertDialog

/**
 * Observer for the top-up ViewState.
 * Shows loading state, error alerts, and starts verification activity on success.
 */
class TopUpResultObserver<T>(
    val activity: TopUpWalletActivity,
) : Observer<T> {
    override fun onChanged(t: T) {
        val state = t as TopUpWalletViewModel.ViewState

        // Clearing the label leaves the loading animation as the only in-progress indicator.
        if (state.isLoading) {
            (activity.findCachedViewById(R.id.btn_atuw_submit) as PaletteSolidGradientButton).text = ""
            setVisible(activity.findCachedViewById(R.id.ajp_atuw_add_funds_loading) as LottieAnimationView)
            (activity.findCachedViewById(R.id.ajp_atuw_add_funds_loading) as LottieAnimationView).playAnimation()
        } else {
            val addFundsLoadingView = activity.findCachedViewById(R.id.ajp_atuw_add_funds_loading) as LottieAnimationView
            (activity.findCachedViewById(R.id.btn_atuw_submit) as PaletteSolidGradientButton).text =
                activity.getText(R.string.top_up_wallet_add_funds_action)
            addFundsLoadingView.cancelAnimation()
            addFundsLoadingView.visibility = View.GONE
        }

        // The message needs the wallet's currency, so this requires the wallet state to already
        // hold a wallet with a non-null currency; otherwise the !! throws.
        if (state.isAmountInvalid) {
            AlertDialog.AlertDialogBuilder(activity)
                .setMessage(
                    R.string.top_up_wallet_amount_below_minimum,
                    formatCurrency(10.0, activity.viewModel.walletState.value().wallet!!.currency!!),
                )
                .positiveButton(R.string.ok)
                .show()
        }

        if (state.message != null) {
            // Only the presence of a message matters: its text is not shown, and a fixed
            // server-error alert appears instead.
            activity.showAlert(R.string.top_up_wallet_internal_server_error)
        }

        state.errorType?.let { TopUpWalletActivity.showError(activity, it) }

        val card = state.card
        if (card != null) {
            val verificationIntent = Intent(
                activity,
                TopUpWalletVerificationActivity::class.java,
            )
            verificationIntent.putExtra("TOP_UP_VERIFICATION_MODEL", card)
            // The card TextPair travels as the extra, and request code 100 identifies this launch
            // in the activity's result callback.
            activity.startActivityForResult(verificationIntent, 100)
        }
    }
}
