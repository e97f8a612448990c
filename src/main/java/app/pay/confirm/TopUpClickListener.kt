/*
 * Dialog button callback that starts the top-up activity for the current wallet. It asserts that
 * walletState's value and its wallet are non-null, so it throws with no wallet loaded.
 */
package app.pay.confirm

import com.cydador.android.ui.pay.confirmation.PaymentConfirmationActivity
import com.cydador.android.ui.pay.topupwallet.TopUpWalletActivity

class TopUpClickListener(private val activity: PaymentConfirmationActivity) : d3.g_2.f_2 {
    override fun a(dialog: d3.g_2, action: com.afollestad.materialdialogs.DialogAction) {
        TopUpWalletActivity.intentFor(activity,
            activity.viewModel.walletState.value!!.wallet!!).also(activity::startActivity)
    }
}
