/*
 * Renders each wallet result on the activity. The progress bar is hidden once loading ends. A
 * loaded wallet fills the description, the amount input's currency, the balance and the
 * minimum-amount text; it also presets the amount after layout, wires the plus and minus buttons
 * to the step listeners and reveals the wallet views. An error shows a non-cancelable dialog whose
 * button finishes the activity. The wallet and error branches are independent, so a result
 * carrying both runs both.
 */
package app.topupwallet.observers

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.cydador.android.core.ui.views.button.PaletteSolidGradientButton
import com.cydador.android.core.ui.views.textinput.CurrencyInput
import com.cydador.android.ui.pay.topupwallet.TopUpWalletActivity
import com.cydador.android.ui.pay.topupwallet.TopUpWalletViewModel
import com.vitastudent.my.R
import app.calendar.ModelConverters.formatCurrency
import app.cydador.creation.AppHelper
import app.ui2.ViewUtils.setVisible
import colors.ColorResolver
import dialogs.AlertDialog
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

/**
 * Observer for the wallet ViewState.
 * Populates wallet card views (description, amount input, balance, etc.)
 * when the wallet loads, or shows an error dialog that finishes the activity on error.
 */
class ViewStateObserver<T>(
    val activity: TopUpWalletActivity,
) : Observer<T> {
    override fun onChanged(t: T) {
        val result = t as TopUpWalletViewModel.WalletResult

        // The bar is only ever hidden here; a result that is still loading leaves it as it is.
        if (!result.isLoading) {
            (activity.findCachedViewById(R.id.mpb_atuw_loading) as MaterialProgressBar).visibility =
                View.GONE
        }

        // Each wallet emission reruns this whole block. A later result therefore re-posts the
        // default-amount preset, which resets any amount the user entered, and it replaces the two
        // button listeners rather than adding more.
        result.wallet?.let { walletData ->
            val descriptionTextView = activity.findCachedViewById(R.id.tv_atuw_description) as TextView

            // The title is formatted with the description, and then the same description text is
            // recoloured inside it; a null description is passed to the colouring call as an empty
            // string.
            val spannableDescription = SpannableStringBuilder(
                activity.getString(R.string.top_up_wallet_title, walletData.description),
            )

            AppHelper.applyColor(
                spannableDescription,
                ColorResolver.resolve(activity, R.color.white_background_text),
                walletData.description.orEmpty(),
            )

            descriptionTextView.text = spannableDescription

            (activity.findCachedViewById(R.id.ci_atuw_amount) as CurrencyInput)
                .currency = java.util.Currency.getInstance(walletData.currency)

            (activity.findCachedViewById(R.id.tv_atuw_balance) as TextView).text = activity.getString(
                R.string.top_up_wallet_balance,
                formatCurrency(walletData.amount, walletData.currency!!),
            )

            // Preset the default amount once the input has handled its pending layout
            (activity.findCachedViewById(R.id.ci_atuw_amount) as CurrencyInput).post(
                AmountPresetRunnable(this)
            )

            (activity.findCachedViewById(R.id.ib_atuw_increase) as ImageButton)
                .setOnClickListener(AmountIncrementListener(this, 1.0))

            (activity.findCachedViewById(R.id.ib_atuw_decrease) as ImageButton)
                .setOnClickListener(AmountDecrementListener(this, 1.0))

            (activity.findCachedViewById(R.id.tv_atuw_minimum) as TextView).text = activity.getString(
                R.string.top_up_wallet_amount_to_add,
                formatCurrency(10.0, walletData.currency!!),
            )

            // Show all wallet-specific views
            setVisible(activity.findCachedViewById(R.id.tv_atuw_description) as TextView)
            setVisible(activity.findCachedViewById(R.id.ib_atuw_increase) as ImageButton)
            setVisible(activity.findCachedViewById(R.id.ib_atuw_decrease) as ImageButton)
            setVisible(activity.findCachedViewById(R.id.ci_atuw_amount) as CurrencyInput)
            setVisible(activity.findCachedViewById(R.id.tv_atuw_balance) as TextView)
            setVisible(activity.findCachedViewById(R.id.tv_atuw_minimum) as TextView)
            setVisible(activity.findCachedViewById(R.id.b_atuw_card) as Button)
            setVisible(activity.findCachedViewById(R.id.btn_atuw_submit) as PaletteSolidGradientButton)
            setVisible(activity.findCachedViewById(R.id.iv_atuw_payment_logo) as ImageView)
        }

        // Only the presence of an error matters: its content is never read, and the dialog text is
        // fixed.
        result.error?.let {
            val dialogBuilder = AlertDialog.AlertDialogBuilder(activity)
            dialogBuilder.title(R.string.error)
            dialogBuilder.message(R.string.error_try_again)
            dialogBuilder.positiveButton(R.string.ok)
            // Pressing the dialog button finishes the activity; with cancelable and
            // canceled-on-touch-outside both set false, closing the dialog is left to that button.
            dialogBuilder.buttonListener = FinishOnDismissCallback(activity)
            dialogBuilder.cancelable = false
            dialogBuilder.canceledOnTouchOutside = false
            dialogBuilder.show()
        }
    }
}
