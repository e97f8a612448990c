package app.pay.confirm

import android.view.View
import app.pay.confirm.PaymentConfirmationViewModel.ConfirmationData
import com.cydador.android.ui.pay.confirmation.PaymentConfirmationActivity
import com.cydador.android.ui.pay.wallets.WalletsActivity

/** Opens the wallets to choose the one to pay from, limited to the payment's currency. */
class OpenWalletsClickHandler(
    private val owner: PaymentInfoObserver<*>,
    private val data: ConfirmationData
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val activity = owner.activity
        activity.startActivityForResult(
            WalletsActivity.createIntent(activity).putExtra("for_currency", data.currency),
            PaymentConfirmationActivity.REQUEST_WALLET
        )
    }
}
